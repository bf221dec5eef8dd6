/*
 * Wraps a list of strings kept on the native side under the identifier that construct returns, and
 * each constructor leaves script and scope at 0 and fieldindex at CONSTRUCTED. Whole-list reads
 * and writes and single-element access go through the static helpers in vrml.cosmo.MFString, while
 * sized writes, appends and inserts are native. SFString and ConstSFString overloads unwrap with
 * getValue and forward to the String versions. finalize calls freeResources before the superclass
 * finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFString extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFString() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	// constructor taking a String array
	public MFString(String[] value) {
		// Uses value.length as the count, so a null array throws NullPointerException before
		// construct is reached.
		identifier = construct(value.length, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFString(int i, String[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(String[] out) {
		String[] tmpValue = vrml.cosmo.MFString.getValue(this);
		int length = this.getSize();
		// Copies string references into out, which must have at least getSize() slots; any slots
		// past that count are left unchanged.
		for (int i = 0; i < length; i++) {
			out[i] = tmpValue[i];
		}
	}

	public void setValue(String[] in) {
		vrml.cosmo.MFString.setValue(in, this);
	}

	public void setValue(int size, String[] in) {
		setValue1(size, in);
	}

	private native void setValue1(int size, String[] in);


	public void setValue(ConstMFString in) {
		// Fills a temporary array of in.getSize() strings from in, then replaces this list with it
		// via setValue(String[]).
		String[] tmpIn = new String[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFString in) {
		String[] tmpIn = new String[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public String get1Value(int index) {
		return vrml.cosmo.MFString.getIndexedValue(index, this);

	}

	public void set1Value(int index, String value) {
		vrml.cosmo.MFString.setIndexedValue(index, value, this);
	}


	public void set1Value(int index, ConstSFString in) {
		this.set1Value(index, in.getValue());
	}

	public void set1Value(int index, SFString in) {
		this.set1Value(index, in.getValue());
	}


	public native void addValue(String value);

	public void addValue(ConstSFString in) {
		this.addValue(in.getValue());
	}

	public void addValue(SFString in) {
		this.addValue(in.getValue());
	}


	public native void insertValue(int index, String value);

	public void insertValue(int index, ConstSFString in) {
		this.insertValue(index, in.getValue());
	}

	public void insertValue(int index, SFString in) {
		this.insertValue(index, in.getValue());
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFString(float i) {
	}

	private native long construct(int size, String[] value);
}
