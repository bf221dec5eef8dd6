/*
 * Holds a list of three-float vectors whose storage sits behind a native handle. Each public
 * constructor builds that storage through a native call and keeps the returned long in identifier.
 * Whole-list reads and writes with two-dimensional arrays, and single-element reads and writes, go
 * through static helpers in a sibling package. Flat-array reads and writes, appends and inserts go
 * to private or public natives. The overloads that take another field read its contents into a
 * fresh buffer, then reuse the matching float-based method.
 */
package vrml.field;

public class MFVec3f extends vrml.MField {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public MFVec3f(){
        // An empty list: a size of 0 and no data array.
        identifier = this.construct(0,null);
        script = 0;
        scope = 0;
        // Every public constructor in this package ends with script and scope at 0 and fieldindex
        // at CONSTRUCTED.
        fieldindex = CONSTRUCTED;
    }

    public MFVec3f(float [][] val){
        identifier = this.construct2(val);
        script = 0;
        scope = 0;
        fieldindex = CONSTRUCTED;
    }

    public MFVec3f(float [] val){
        // Passes the whole array length as the size argument; the (size, val) constructor below
        // lets the caller pass a different count.
        identifier = this.construct(val.length,val);
        script = 0;
        scope = 0;
        fieldindex = CONSTRUCTED;
    }

    public MFVec3f(int size, float [] val){
        identifier = this.construct(size,val);
        script = 0;
        scope = 0;
        fieldindex = CONSTRUCTED;
    }

    /**
     * Copies getSize() rows of three floats from the helper's array into the caller's array. The
     * caller must supply at least that many rows, each of length three or more, or Java throws
     * ArrayIndexOutOfBoundsException. For example, a size of 2 writes val[0][0..2] and
     * val[1][0..2].
     */
    public void getValue(float [][] val){
	float [][] v = vrml.cosmo.MFVec3f.getValue(this);
	int size = this.getSize();
	for(int i=0; i < size;i++)
	    for(int j=0; j<3; j++)
		val[i][j] = v[i][j];
    }

    public void getValue(float [] val){
	getValue1(val);
    }

    private native void getValue1(float [] val);

    public void setValue(float [][] val){
	vrml.cosmo.MFVec3f.setValue(val, this);
    }

    public void setValue(float [] val){
	setValue1(val);
    }
    
    private native void setValue1(float [] val);

    public void setValue(int size, float [] val){
	setValue2(size, val);
    }

    private native void setValue2(int size, float [] val);

    public void setValue(ConstMFVec3f val){
	// The buffer is sized [getSize()][3] so the source's getValue fills it exactly before it
	// replaces this list's contents.
	float [][] v = new float[val.getSize()][3];
	val.getValue(v);
	this.setValue(v);
    }

    public void setValue(MFVec3f val){
	float [][] v = new float[val.getSize()][3];
	val.getValue(v);
	this.setValue(v);
    }
    
    public void get1Value(int index, float [] val){
	// Takes the three floats the helper returns for index and copies them into val.
	float [] v = vrml.cosmo.MFVec3f.getIndexedValue(index, this);
	for(int i = 0; i < 3; i++)
	    val[i] = v[i];
    }

    public void get1Value(int index, SFVec3f val){
	float [] v = new float[3];
	val.setValue(vrml.cosmo.MFVec3f.getIndexedValue(index, this));
    }

    public void set1Value(int index, float x, float y, float z){
	// Every single-element write, including the two overloads below, ends here as a new
	// three-float array.
	vrml.cosmo.MFVec3f.setIndexedValue(index, new float [] {x,y,z}, this);

    }

    public void set1Value(int index, ConstSFVec3f val){
	// Unpacks the source vector into x, y and z, then reuses the float overload.
	float [] v = new float[3];
	val.getValue(v);
	this.set1Value(index, v[0], v[1], v[2]);
    }

    public void set1Value(int index, SFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.set1Value(index, v[0], v[1], v[2]);
    }
    
    public native void addValue(float x, float y, float z);

    /**
     * Unpacks the vector, then hands the three floats to the native append.
     */
    public void addValue(ConstSFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.addValue(v[0], v[1], v[2]);
    }
    
    public void addValue(SFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.addValue(v[0], v[1], v[2]);
    }

    public native void insertValue(int index, float x, float y, float z);

    /**
     * Unpacks the vector, then hands index and floats to the native insert.
     */
    public void insertValue(int index, ConstSFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.insertValue(index,v[0], v[1], v[2]);
    }

    public void insertValue(int index, SFVec3f val){
	float [] v = new float[3];
	val.getValue(v);
	this.insertValue(index,v[0], v[1], v[2]);
    }

    public void finalize() throws Throwable{
	// Releases the native resources before the superclass finalizer runs.
	this.freeResources();
	super.finalize();
    }


    private native long construct2(float [][] val);
    private native long construct(int size, float [] val);

    /**
     * Calls no construct method, so no handle is stored in identifier.
     */
    private MFVec3f(int i){
    }
    
}
