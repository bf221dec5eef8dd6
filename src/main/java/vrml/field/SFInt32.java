/*
 * Wraps one int kept behind a native handle created by construct. Reads and writes go through a
 * static helper, and the copy overloads pass the other field's value to setValue(int).
 */
package vrml.field;

public class SFInt32 extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFInt32(){
	// The value starts at 0.
	identifier = this.construct(0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFInt32(int val){
	identifier = this.construct(val);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public int getValue(){
	return vrml.cosmo.SFInt32.getValue(this);
    }

    public void setValue(int val){
	vrml.cosmo.SFInt32.setValue(val, this);
    }

    public void setValue(ConstSFInt32 val){
	this.setValue(val.getValue());
    }

    public void setValue(SFInt32 val){
	this.setValue(val.getValue());
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(int val);
    private SFInt32(float x){
    }
}
