/*
 * Wraps a read-only int list held natively: constructors store the handle from construct in
 * identifier and mark the field CONSTRUCTED, getters read through vrml.cosmo.MFInt32, and finalize
 * releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFInt32 extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFInt32(int intArray[]) {
	this.identifier = construct(intArray.length, intArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFInt32(int size, int intArray[]) {
	this.identifier = construct(size, intArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(int values[]) {
	int data[] = vrml.cosmo.MFInt32.getValue(this);
	// The copy length is getSize(), not values.length, so a values array shorter than the field
	// throws ArrayIndexOutOfBoundsException.
	int max = this.getSize();
	for (int i = 0; i < max; i++)
		values[i] = data[i];
}

public int
get1Value(int index) {
	return vrml.cosmo.MFInt32.getIndexedValue(index, this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFInt32() {}

private native long
construct(int n, int intArray[]);
};
