/*
 * Wraps one float kept behind a native handle created by construct. Reads and writes go through a
 * static helper, and the copy overloads take the other field's value, then call setValue(float).
 */
package vrml.field;

public class SFFloat extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFFloat(){
	// The value starts at 0.
	identifier = this.construct(0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFFloat(float val){
	identifier = this.construct(val);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public float getValue(){
	return vrml.cosmo.SFFloat.getValue(this);
    }

    public void setValue(float val){
	vrml.cosmo.SFFloat.setValue(val, this);
    }

    public void setValue(ConstSFFloat val){
	// Copies from the read-only form through its own getValue.
	this.setValue(val.getValue());
    }

    public void setValue(SFFloat val){
	// Reads val through the vrml.cosmo helper rather than through val.getValue().
	this.setValue(vrml.cosmo.SFFloat.getValue(val));
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(float val);
    private SFFloat(int x){
    }
}
