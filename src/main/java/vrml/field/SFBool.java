/*
 * Wraps one boolean kept behind a native handle created by construct. Reads and writes go through
 * a static helper in a sibling package, and the copy overloads read the other field's value, then
 * call setValue(boolean).
 */
package vrml.field;

public class SFBool extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFBool(){
        // With no argument the value starts as false.
        identifier = this.construct(false);
        script = 0;
        scope = 0;
        fieldindex = CONSTRUCTED;
    }

    public SFBool(boolean val){
        identifier = this.construct(val);
        script = 0;
        scope = 0;
        fieldindex = CONSTRUCTED;
    }
    
    public boolean getValue(){
	return vrml.cosmo.SFBool.getValue(this);
    }

    public void setValue(boolean val){
	vrml.cosmo.SFBool.setValue(val, this);
    }

    public void setValue(ConstSFBool val){
	this.setValue(val.getValue());
    }

    public void setValue(SFBool val){
	this.setValue(val.getValue());
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(boolean val);
    private SFBool(float x){
    }
}
