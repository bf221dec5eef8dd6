/*
 * Wraps one string kept behind a native handle created by construct. Reads and writes go through a
 * static helper, and the copy overloads pass the other field's value to setValue(String).
 */
package vrml.field;

public class SFString extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFString(){
	// With no argument the handle is built from a null string.
	identifier = this.construct(null);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFString(String val){
	identifier = this.construct(val);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public String getValue(){
	return vrml.cosmo.SFString.getValue(this);
    }

    public void setValue(String val){
	vrml.cosmo.SFString.setValue(val, this);
    }

    public void setValue(ConstSFString val){
	this.setValue(val.getValue());
    }

    public void setValue(SFString val){
	this.setValue(val.getValue());
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(String val);
    private SFString(float x){
    }
}
