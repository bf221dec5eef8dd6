/*
 * Wraps one read-only rotation of x, y, z and angle held natively: the constructor stores the
 * handle from construct as a CONSTRUCTED field, and getValue reads through vrml.cosmo.SFRotation.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFRotation extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFRotation(float x, float y, float z, float angle) {
	this.identifier = construct(x, y, z, angle);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(float rotation[]) {
	// Copies four floats, so rotation must have at least four slots.
	float value[] = vrml.cosmo.SFRotation.getValue(this);
	for (int i = 0; i < 4; i++)
		rotation[i] = value[i];
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFRotation() {}

private native long
construct(float x, float y, float z, float angle);
};
