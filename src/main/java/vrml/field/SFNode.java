/*
 * Wraps a reference to a node kept behind a native handle. Unlike the other field classes here,
 * reading and writing the value are native methods, and the copy overloads go through them.
 */
package vrml.field;

public class SFNode extends vrml.Field {

    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFNode(){
	// With no argument the handle is built from a null node.
	identifier = this.construct(null);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFNode(vrml.BaseNode val){
	identifier = this.construct(val);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public native vrml.BaseNode getValue();

    public native void setValue(vrml.BaseNode val);

    public void setValue(ConstSFNode val){
	this.setValue(val.getValue());
    }

    public void setValue(SFNode val){
	this.setValue(val.getValue());
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(vrml.BaseNode val);
    private SFNode(float x){
    }
}
