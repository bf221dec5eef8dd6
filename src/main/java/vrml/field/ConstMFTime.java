/*
 * Wraps a read-only list of double time values held natively: constructors store the handle from
 * construct in identifier and mark the field CONSTRUCTED, getters read through vrml.cosmo.MFTime,
 * and finalize releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFTime extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFTime(double doubleArray[]) {
	this.identifier = construct(doubleArray.length, doubleArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFTime(int size, double doubleArray[]) {
	this.identifier = construct(size, doubleArray);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(double values[]) {
	double data[] = vrml.cosmo.MFTime.getValue(this);
	// The copy length is getSize(), not values.length, so a values array shorter than the field
	// throws ArrayIndexOutOfBoundsException.
	int max = this.getSize();
	for (int i = 0; i < max; i++)
		values[i] = data[i];
}

public double
get1Value(int index) {
	return vrml.cosmo.MFTime.getIndexedValue(index, this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFTime() {}

private native long
construct(int size, double doubleArray[]);
};
