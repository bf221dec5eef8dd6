/*
 * Wraps one read-only boolean held natively: the constructor stores the handle from construct as a
 * CONSTRUCTED field, getValue reads through vrml.cosmo.SFBool, and finalize releases it via
 * freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFBool extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFBool(boolean x) {
	this.identifier = construct(x);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public boolean
getValue() {
	return vrml.cosmo.SFBool.getValue(this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFBool() {}

private native long
construct(boolean booleanValue);
};
