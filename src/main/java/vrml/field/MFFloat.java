/*
 * Wraps a list of floats kept on the native side under the identifier that construct returns, and
 * each constructor leaves script and scope at 0 and fieldindex at CONSTRUCTED. Whole-list reads
 * and writes and single-element access go through the static helpers in vrml.cosmo.MFFloat, while
 * sized writes, appends and inserts are native. SFFloat and ConstSFFloat overloads unwrap with
 * getValue and forward to the float versions. finalize calls freeResources before the superclass
 * finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFFloat extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFFloat() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFFloat(int i, float[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFFloat(float[] value) {
		identifier = construct(value.length, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(float[] out) {
		float[] tmpValue = vrml.cosmo.MFFloat.getValue(this);
		int length = this.getSize();
		// Copies getSize() entries, so out must be at least that long; any slots past that count
		// are left unchanged.
		for (int i = 0; i < length; i++) {
			out[i] = tmpValue[i];
		}
	}

	public void setValue(float[] in) {
		vrml.cosmo.MFFloat.setValue(in, this);
	}

	public void setValue(int size, float[] in) {
		setValue1(size, in);
	}

	private native void setValue1(int size, float[] in);


	public void setValue(ConstMFFloat in) {
		// Copies in through a temporary array of in.getSize() floats, so 5 values give float[5],
		// then replaces this list with it via setValue(float[]).
		float[] tmpIn = new float[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFFloat in) {
		float[] tmpIn = new float[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public float get1Value(int index) {
		return vrml.cosmo.MFFloat.getIndexedValue(index, this);

	}

	public void set1Value(int index, float value) {
		vrml.cosmo.MFFloat.setIndexedValue(index, value, this);
	}


	public void set1Value(int index, ConstSFFloat in) {
		this.set1Value(index, in.getValue());
	}

	public void set1Value(int index, SFFloat in) {
		this.set1Value(index, in.getValue());
	}


	public native void addValue(float value);

	public void addValue(ConstSFFloat in) {
		this.addValue(in.getValue());
	}

	public void addValue(SFFloat in) {
		this.addValue(in.getValue());
	}


	public native void insertValue(int index, float value);

	public void insertValue(int index, ConstSFFloat in) {
		this.insertValue(index, in.getValue());
	}

	public void insertValue(int index, SFFloat in) {
		this.insertValue(index, in.getValue());
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFFloat(int i) {
	}

	private native long construct(int i, float[] value);
}
