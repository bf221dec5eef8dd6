/*
 * Wraps a rotation of four floats kept behind a native handle. Reads and writes go through static
 * helpers, and the copy overloads fill a four-float buffer from the source, then call
 * setValue(float[]).
 */
package vrml.field;

public class SFRotation extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFRotation(){
	// All four values start at 0.
	identifier = this.construct(0,0,0,0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFRotation(float x0, float y0, float z0, float t0){
	identifier = this.construct(x0,y0,z0,t0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public void getValue(float [] val){
	// Copies four floats from the helper's result, so val needs a length of at least four.
	float [] v = vrml.cosmo.SFRotation.getValue(this);
	for(int i=0; i<4; i++)
	    val[i] = v[i];
    }

    public void setValue(float [] val){
	vrml.cosmo.SFRotation.setValue(val, this);
    }

    public void setValue(float x0, float y0, float z0, float t0){
	// Packs x0, y0, z0 and t0 in that order, matching the indices getValue fills.
	this.setValue(new float[] {x0,y0,z0,t0});
    }

    public void setValue(ConstSFRotation val){
	float [] v = new float [4];
	val.getValue(v);
	this.setValue(v);
    }

    public void setValue(SFRotation val){
	float [] v = new float [4];
	val.getValue(v);
	this.setValue(v);
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(float x0, float y0, float z0, float t0);
    private SFRotation(float x0){
    }
}
