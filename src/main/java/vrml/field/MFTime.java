/*
 * Wraps a list of double time values kept on the native side under the identifier that construct
 * returns, and each constructor leaves script and scope at 0 and fieldindex at CONSTRUCTED.
 * Whole-list reads and writes and single-element access go through the static helpers in
 * vrml.cosmo.MFTime, while sized writes, appends and inserts are native. SFTime and ConstSFTime
 * overloads unwrap with getValue and forward to the double versions. finalize calls freeResources
 * before the superclass finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFTime extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFTime() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFTime(double[] value) {
		identifier = construct(value.length, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFTime(int i, double[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(double[] out) {
		double[] tmpValue = vrml.cosmo.MFTime.getValue(this);
		int length = this.getSize();
		// Copies getSize() entries, so out must be at least that long; any slots past that count
		// are left unchanged.
		for (int i = 0; i < length; i++) {
			out[i] = tmpValue[i];
		}
	}

	public void setValue(double[] in) {
		vrml.cosmo.MFTime.setValue(in, this);
	}

	public void setValue(int size, double[] in) {
		setValue1(size, in);
	}

	private native void setValue1(int size, double[] in);


	public void setValue(ConstMFTime in) {
		// Copies in through a temporary array of in.getSize() doubles, so 3 times give double[3],
		// then replaces this list with it via setValue(double[]).
		double[] tmpIn = new double[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFTime in) {
		double[] tmpIn = new double[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public double get1Value(int index) {
		return vrml.cosmo.MFTime.getIndexedValue(index, this);

	}

	public void set1Value(int index, double value) {
		vrml.cosmo.MFTime.setIndexedValue(index, value, this);
	}


	public void set1Value(int index, ConstSFTime in) {
		this.set1Value(index, in.getValue());
	}

	public void set1Value(int index, SFTime in) {
		this.set1Value(index, in.getValue());
	}


	public native void addValue(double value);

	public void addValue(ConstSFTime in) {
		this.addValue(in.getValue());
	}

	public void addValue(SFTime in) {
		this.addValue(in.getValue());
	}


	public native void insertValue(int index, double value);

	public void insertValue(int index, ConstSFTime in) {
		this.insertValue(index, in.getValue());
	}

	public void insertValue(int index, SFTime in) {
		this.insertValue(index, in.getValue());
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFTime(int i) {
	}

	private native long construct(int size, double[] value);
}
