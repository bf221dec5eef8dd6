/*
 * Wraps one read-only float held natively: the constructor stores the handle from construct as a
 * CONSTRUCTED field, getValue reads through vrml.cosmo.SFFloat, and finalize releases it via
 * freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFFloat extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFFloat(float x) {
	this.identifier = construct(x);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public float
getValue() {
	return vrml.cosmo.SFFloat.getValue(this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFFloat() {}

private native long
construct(float v);
};
