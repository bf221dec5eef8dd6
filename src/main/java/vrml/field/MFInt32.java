/*
 * Wraps a list of ints kept on the native side under the identifier that construct returns, and
 * each constructor leaves script and scope at 0 and fieldindex at CONSTRUCTED. Whole-list reads
 * and writes and single-element access go through the static helpers in vrml.cosmo.MFInt32, while
 * sized writes, appends and inserts are native. SFInt32 and ConstSFInt32 overloads unwrap with
 * getValue and forward to the int versions. finalize calls freeResources before the superclass
 * finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFInt32 extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFInt32() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFInt32(int size, int[] value) {
		identifier = construct(size, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFInt32(int[] value) {
		identifier = construct(value.length, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(int[] out) {
		int[] tmpValue = vrml.cosmo.MFInt32.getValue(this);
		int length = this.getSize();
		// Copies getSize() entries, so out must be at least that long; any slots past that count
		// are left unchanged.
		for (int i = 0; i < length; i++) {
			out[i] = tmpValue[i];
		}
	}

	public void setValue(int[] in) {
		vrml.cosmo.MFInt32.setValue(in, this);
	}

	public void setValue(int size, int[] in) {
		setValue1(size, in);
	}

	private native void setValue1(int size, int[] in);


	public void setValue(ConstMFInt32 in) {
		// Copies in through a temporary array of in.getSize() ints, so 5 values give int[5], then
		// replaces this list with it via setValue(int[]).
		int[] tmpIn = new int[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFInt32 in) {
		int[] tmpIn = new int[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public int get1Value(int index) {
		return vrml.cosmo.MFInt32.getIndexedValue(index, this);

	}

	public void set1Value(int index, int value) {
		vrml.cosmo.MFInt32.setIndexedValue(index, value, this);
	}


	public void set1Value(int index, ConstSFInt32 in) {
		this.set1Value(index, in.getValue());
	}

	public void set1Value(int index, SFInt32 in) {
		this.set1Value(index, in.getValue());
	}


	public native void addValue(int value);

	public void addValue(ConstSFInt32 in) {
		this.addValue(in.getValue());
	}

	public void addValue(SFInt32 in) {
		this.addValue(in.getValue());
	}


	public native void insertValue(int index, int value);

	public void insertValue(int index, ConstSFInt32 in) {
		this.insertValue(index, in.getValue());
	}

	public void insertValue(int index, SFInt32 in) {
		this.insertValue(index, in.getValue());
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFInt32(float i) {
	}

	private native long construct(int size, int[] value);
}
