/*
 * Wraps one read-only color held natively: the constructor stores the handle from construct in
 * identifier as a CONSTRUCTED field, reads go through vrml.cosmo.SFColor, and finalize releases
 * the handle via freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFColor extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFColor(float red, float green, float blue) {
	this.identifier = construct(red, green, blue);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}


public void
getValue(float values[]) {
	float data[] = vrml.cosmo.SFColor.getValue(this);
	for (int i = 0; i < 3; i++)
		values[i] = data[i];
}

/**
 * Each of getRed, getGreen and getBlue fetches all three components through getValue and keeps
 * one, so reading all three makes three separate fetches.
 */
public float
getRed() {
	float data[] = new float[3];
	this.getValue(data);
	return data[0];
}

public float
getGreen() {
	float data[] = new float[3];
	this.getValue(data);
	return data[1];
}

public float
getBlue() {
	float data[] = new float[3];
	this.getValue(data);
	return data[2];
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFColor() {}

private native long
construct(float red, float green, float blue);
};
