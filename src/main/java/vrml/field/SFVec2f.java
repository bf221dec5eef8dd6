/*
 * Wraps a two-float vector kept behind a native handle. Reads and writes go through static
 * helpers, and the coordinate getters and copy overloads are built on getValue(float[]) and
 * setValue(float[]).
 */
package vrml.field;

public class SFVec2f extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFVec2f(){
	// Both coordinates start at 0.
	identifier = this.construct(0,0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFVec2f(float x0, float y0){
	identifier = this.construct(x0,y0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public void getValue(float [] val){
	// Copies two floats from the helper's result, so val needs a length of at least two.
	float [] v = vrml.cosmo.SFVec2f.getValue(this);
	for (int i=0;i<2; i++)
	    val[i] = v[i];
    }

    /**
     * Each coordinate getter reads the whole pair into a scratch array and returns one slot: x is
     * index 0, y is 1.
     */
    public float getX(){
	float [] v = new float[2];
	this.getValue(v);
	return v[0];
    }

    public float getY(){
	float [] v = new float[2];
	this.getValue(v);
	return v[1];
    }

    public void setValue(float [] val){
	vrml.cosmo.SFVec2f.setValue(val, this);
    }

    public void setValue(float x0, float y0){
	this.setValue(new float[] {x0,y0});
    }

    public void setValue(ConstSFVec2f val){
	// Reads the source pair into a two-float buffer, then writes it here.
	float [] v = new float[2];
	val.getValue(v);
	this.setValue(v);
    }

    public void setValue(SFVec2f val){
	float [] v = new float[2];
	val.getValue(v);
	this.setValue(v);
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(float x0, float y0);
    private SFVec2f(float x0){
    }
}
