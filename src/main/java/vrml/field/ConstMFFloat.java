/*
 * Wraps a read-only float list held natively: constructors store the handle from construct in
 * identifier and mark the field CONSTRUCTED, getters read through vrml.cosmo.MFFloat, and finalize
 * releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFFloat extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFFloat(float floatArray[]) {
	this.identifier = construct(floatArray.length, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFFloat(int size, float floatArray[]) {
	this.identifier = construct(size, floatArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(float values[]) {
	float data[] = vrml.cosmo.MFFloat.getValue(this);
	// The copy length is getSize(), not values.length, so a values array shorter than the field
	// throws ArrayIndexOutOfBoundsException.
	int max = this.getSize();
	for (int i = 0; i < max; i++)
		values[i] = data[i];
}

public float
get1Value(int index) {
	return vrml.cosmo.MFFloat.getIndexedValue(index, this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFFloat() {}

private native long
construct(int n, float floatArray[]);
};
