/*
 * Wraps a read-only list of four-float rotations held natively. Constructors take a flat array, a
 * row array or a size with a flat array, and store the handle from construct or construct2 in
 * identifier as a CONSTRUCTED field. Reads go through vrml.cosmo.MFRotation or the native
 * getValue1, and finalize releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFRotation extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFRotation(float floatArray[]) {
	this.identifier = construct(floatArray.length, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFRotation(float values[][]) {
	this.identifier = construct2(values);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFRotation(int size, float floatArray[]) {
	this.identifier = construct(size, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

/**
 * Copies getSize() rows of four floats each, so values needs that many rows of length four or an
 * ArrayIndexOutOfBoundsException is thrown.
 */
public void
getValue(float values[][]) {
	float data[][] = vrml.cosmo.MFRotation.getValue(this);
	int max = this.getSize();
	for (int i = 0; i < max; i++) {
		for (int j = 0; j < 4; j++)
			values[i][j] = data[i][j];
	}
}

public void
getValue(float values[]) {
	this.getValue1(values);
}
private native void
getValue1(float values[]);

public void
get1Value(int index, float values[]) {
	float data[] = vrml.cosmo.MFRotation.getIndexedValue(index, this);
	for (int i = 0; i < 4; i++)
		values[i] = data[i];
}

/**
 * Fills a fresh four-float buffer through get1Value, then passes it to setValue on the given
 * SFRotation.
 */
public void
get1Value(int index, vrml.field.SFRotation rotation) {
	float data[] = new float[4];
        this.get1Value(index, data);
	rotation.setValue(data);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFRotation() {}

private native long
construct(int n, float floatArray[]);

private native long
construct2(float values[][]);
};
