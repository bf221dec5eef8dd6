/*
 * Wraps one double kept behind a native handle created by construct. Reads and writes go through a
 * static helper, and the copy overloads pass the other field's value to setValue(double).
 */
package vrml.field;

public class SFTime extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFTime(){
	// The value starts at 0.
	identifier = this.construct(0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFTime(double val){
	identifier = this.construct(val);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public double getValue(){
	return vrml.cosmo.SFTime.getValue(this);
    }

    public void setValue(double val){
	vrml.cosmo.SFTime.setValue(val, this);
    }

    public void setValue(ConstSFTime val){
	this.setValue(val.getValue());
    }

    public void setValue(SFTime val){
	this.setValue(val.getValue());
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(double val);
    private SFTime(float x){
    }
}
