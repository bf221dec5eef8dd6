/*
 * Wraps one read-only double time held natively: the constructor stores the handle from construct
 * as a CONSTRUCTED field, getValue reads through vrml.cosmo.SFTime, and finalize releases it via
 * freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFTime extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFTime(double x) {
	this.identifier = construct(x);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public double
getValue() {
	return vrml.cosmo.SFTime.getValue(this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFTime() {}

private native long
construct(double v);
};
