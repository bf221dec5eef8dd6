/*
 * Wraps one read-only two-float vector held natively: the constructor stores the handle from
 * construct as a CONSTRUCTED field, reads go through vrml.cosmo.SFVec2f, and finalize releases it
 * via freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFVec2f extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFVec2f(float x, float y) {
	this.identifier = construct(x, y);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(float values[]) {
	float data[] = vrml.cosmo.SFVec2f.getValue(this);
	for (int i = 0; i < 2; i++)
		values[i] = data[i];
}

/**
 * getX and getY each fetch both components through getValue and keep one, so reading both makes
 * two fetches.
 */
public float
getX() {
	float data[] = new float[2];
	this.getValue(data);
	return data[0];
}

public float
getY() {
	float data[] = new float[2];
	this.getValue(data);
	return data[1];
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFVec2f() {}

private native long
construct(float x, float y);
};
