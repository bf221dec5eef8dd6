/*
 * Wraps a read-only list of three-float vectors held natively. Constructors take a flat array, a
 * row array or a size with a flat array, and store the handle from construct or construct2 in
 * identifier as a CONSTRUCTED field. Reads go through vrml.cosmo.MFVec3f or the native getValue1,
 * and finalize releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFVec3f extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFVec3f(float floatArray[]) {
	this.identifier = construct(floatArray.length, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFVec3f(float values[][]) {
	this.identifier = construct2(values);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFVec3f(int size, float floatArray[]) {
	this.identifier = construct(size, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(float values[][]) {
	float data[][] = vrml.cosmo.MFVec3f.getValue(this);
	// Copies getSize() rows of three floats each, so values needs that many rows of length three
	// or an ArrayIndexOutOfBoundsException is thrown.
	int max = this.getSize();
	for (int i = 0; i < max; i++) {
		for (int j = 0; j < 3; j++)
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
	float data[] = vrml.cosmo.MFVec3f.getIndexedValue(index, this);
	for (int i = 0; i < 3; i++)
		values[i] = data[i];
}

/**
 * Fills a fresh three-float buffer through get1Value, then passes it to setValue on the given
 * SFVec3f.
 */
public void
get1Value(int index, vrml.field.SFVec3f vec) {
	float data[] = new float[3];
        this.get1Value(index, data);
	vec.setValue(data);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFVec3f() {}

private native long
construct(int size, float floatArray[]);

private native long
construct2(float values[][]);
};
