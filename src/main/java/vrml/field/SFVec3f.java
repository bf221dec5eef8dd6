/*
 * Wraps a three-float vector kept behind a native handle. Reads and writes go through static
 * helpers, and the x, y and z getters and copy overloads are built on getValue(float[]) and
 * setValue(float[]).
 */
package vrml.field;

public class SFVec3f extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFVec3f(){
	// All three coordinates start at 0.
	identifier = this.construct(0,0,0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFVec3f(float x0, float y0, float z0){
	identifier = this.construct(x0,y0,z0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public void getValue(float [] val){
	// Copies three floats from the helper's result, so val needs a length of at least three.
	float [] v = vrml.cosmo.SFVec3f.getValue(this);
	for(int i=0; i<3; i++)
	    val[i] = v[i];
    }

    /**
     * Each coordinate getter reads the whole triple into a scratch array and returns one slot: x
     * is index 0, y is 1, z is 2.
     */
    public float getX(){
	float [] v = new float[3];
	this.getValue(v);
	return v[0];
    }

    public float getY(){
	float [] v = new float[3];
	this.getValue(v);
	return v[1];
    }

    public float getZ(){
	float [] v = new float[3];
	this.getValue(v);
	return v[2];
    }

    public void setValue(float [] val){
	vrml.cosmo.SFVec3f.setValue(val, this);
    }

    public void setValue(float x0, float y0, float z0){
	this.setValue(new float[] {x0,y0,z0});
    }

    public void setValue(ConstSFVec3f val){
	// Reads the source vector into a three-float buffer, then writes it here.
	float [] v = new float[3];
	val.getValue(v);
	this.setValue(v);
    }

    public void setValue(SFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.setValue(v);
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(float x0, float y0, float z0);
    private SFVec3f(float x0){
    }
}
