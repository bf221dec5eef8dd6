/*
 * Wraps one read-only three-float vector held natively: the constructor stores the handle from
 * construct as a CONSTRUCTED field, reads go through vrml.cosmo.SFVec3f, and finalize releases it
 * via freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFVec3f extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFVec3f(float x, float y, float z) {
	this.identifier = construct(x, y, z);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(float values[]) {
	float data[] = vrml.cosmo.SFVec3f.getValue(this); 
	for (int i = 0; i < 3; i++)
		values[i] = data[i];
}

/**
 * getX, getY and getZ each fetch all three components through getValue and keep one, so reading
 * all three makes three separate fetches.
 */
public float
getX() {
	float data[] = new float[3];
	this.getValue(data);
	return data[0];
}

public float
getY() {
	float data[] = new float[3];
	this.getValue(data);
	return data[1];
}

public float
getZ() {
	float data[] = new float[3];
	this.getValue(data);
	return data[2];
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFVec3f() {}

private native long
construct(float x, float y, float z);
};
