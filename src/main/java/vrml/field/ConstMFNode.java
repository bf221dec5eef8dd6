/*
 * Wraps a read-only list of BaseNode references held natively. Constructors store the handle from
 * construct in identifier and mark the field CONSTRUCTED. Both readers are native methods, and
 * finalize releases the handle via freeResources before the superclass finalizer.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFNode extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFNode(vrml.BaseNode nodeArray[]) {
	this.identifier = construct(nodeArray.length, nodeArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFNode(int size, vrml.BaseNode nodeArray[]) {
	this.identifier = construct(size, nodeArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public native void
getValue(vrml.BaseNode nodes[]);

public native vrml.BaseNode
get1Value(int index);

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFNode() {}

private native long
construct(int size, vrml.BaseNode nodeArray[]);
};
