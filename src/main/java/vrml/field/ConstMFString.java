/*
 * Wraps a read-only list of strings held natively: constructors store the handle from construct in
 * identifier and mark the field CONSTRUCTED, getters read through vrml.cosmo.MFString, and
 * finalize releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFString extends ConstMField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstMFString(java.lang.String strings[]) {
	this.identifier = construct(strings.length, strings);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public
ConstMFString(int size, java.lang.String strings[]) {
	this.identifier = construct(size, strings);
	this.script = 0L;
	this.scope = 0L;
	this.fieldindex = CONSTRUCTED;
}

public void
getValue(String values[]) {
	java.lang.String data[] = vrml.cosmo.MFString.getValue(this);
	// Copies getSize() references into values, so values must hold at least that many entries or
	// an ArrayIndexOutOfBoundsException is thrown.
	int max = this.getSize();
	for (int i = 0; i < max; i++)
		values[i] = data[i];
}

public String
get1Value(int index) {
	return vrml.cosmo.MFString.getIndexedValue(index, this);
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstMFString() {}

private native long
construct(int size, java.lang.String strings[]);
};
