/*
 * Wraps one read-only BaseNode reference held natively: the constructor stores the handle from
 * construct as a CONSTRUCTED field, getValue is native, and finalize releases the handle via
 * freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFNode extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFNode(vrml.BaseNode node) {
	this.identifier = construct(node);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public native vrml.BaseNode
getValue();

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFNode() {}

private native long
construct(vrml.BaseNode x);
};
