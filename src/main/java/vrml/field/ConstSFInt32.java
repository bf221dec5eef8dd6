/*
 * Wraps one read-only int held natively: the constructor stores the handle from construct as a
 * CONSTRUCTED field, getValue reads through vrml.cosmo.SFInt32, and finalize releases it via
 * freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFInt32 extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFInt32(int x) {
	this.identifier = construct(x);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public int
getValue() {
	return vrml.cosmo.SFInt32.getValue(this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFInt32() {}

private native long
construct(int v);
};
