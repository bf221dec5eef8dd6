/*
 * Wraps one read-only string held natively: the constructor stores the handle from construct in
 * identifier as a CONSTRUCTED field, getValue reads through vrml.cosmo.SFString, and finalize
 * releases it via freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFString extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFString(java.lang.String stringValue) {
	this.identifier = construct(stringValue);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public java.lang.String
getValue() {
	return vrml.cosmo.SFString.getValue(this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFString() {}

private native long
construct(java.lang.String v);
};
