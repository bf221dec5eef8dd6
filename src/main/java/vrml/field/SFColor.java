/*
 * Wraps a three-float color kept behind a native handle. Reads and writes go through static
 * helpers, and the per-channel getters and copy overloads are built on getValue(float[]) and
 * setValue(float[]).
 */
package vrml.field;

public class SFColor extends vrml.Field {
    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFColor(){
	// Every component starts at 0.
	identifier = this.construct(0,0,0);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFColor(float x, float y, float z){
	identifier = this.construct(x,y,z);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public void getValue(float [] val){
	// Copies the first three floats from the helper's result, so val needs a length of at least
	// three.
	float [] v = vrml.cosmo.SFColor.getValue(this);
	for(int i=0;i<3;i++)
	    val[i]=v[i];
    }

    /**
     * Each channel getter fetches the whole triple into a scratch array and returns one slot: red
     * is index 0, green 1, blue 2.
     */
    public float getRed(){
	float [] v = new float[3];
	this.getValue(v);
	return v[0];
    }

    public float getGreen(){
	float [] v = new float[3];
	this.getValue(v);
	return v[1];
    }
    
    public float getBlue(){
	float [] v = new float[3];
	this.getValue(v);
	return v[2];
    }
    
    public void setValue(float [] val){
	vrml.cosmo.SFColor.setValue(val, this);
    }

    public void setValue(float x, float y, float z){
	// Packs the components into a new array for the array overload.
	this.setValue(new float [] {x,y,z});
    }

    public void setValue(ConstSFColor val){
	// Reads the source color into a three-float buffer, then writes that buffer here.
	float [] v = new float[3];
	val.getValue(v);
	this.setValue(v);
    }

    public void setValue(SFColor val){
	float [] v = new float[3];
	val.getValue(v);
	this.setValue(v);
    }

    public void finalize() throws Throwable{
	this.freeResources();
	super.finalize();
    }

    private native long construct(float x, float y, float z);
    private SFColor(float x){
    }
}
