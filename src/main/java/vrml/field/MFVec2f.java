/*
 * Wraps a list of two-float vectors kept natively under the identifier that construct or
 * construct2 returns, and each constructor leaves script and scope at 0 and fieldindex at
 * CONSTRUCTED. Nested float[][] reads and writes, and every single-element read and write, go
 * through the static helpers in vrml.cosmo.MFVec2f. Flat-array reads and writes and sized writes
 * are private natives, while appends and inserts are public natives that take x and y. SFVec2f and
 * ConstSFVec2f overloads unpack two floats and forward, and finalize calls freeResources before
 * the superclass finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFVec2f extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFVec2f() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFVec2f(float[][] vec2fs) {
		// Hands the nested array whole to construct2, so each row is one x, y pair.
		identifier = construct2(vec2fs);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	// float[][] kept as a flat float[]
	// flat array, the x y components of each [2] come together
	public MFVec2f(float[] vec2f) {
		// The count passed is the number of floats, not vectors, so three vectors give 6.
		identifier = construct(vec2f.length, vec2f);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFVec2f(int i, float[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(float[][] out) {

		float[][] tmpValue = vrml.cosmo.MFVec2f.getValue(this);

		// copy into the output
		int returnLength = this.getSize();

		// Copies getSize() rows of two floats, so out needs at least that many rows, each of
		// length 2 or more, or ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < returnLength; i++) {
			for (int j = 0; j < 2; j++) {
				out[i][j] = tmpValue[i][j];
			}
		}
	}


	public void getValue(float[] out)
	{
		getValue1(out);
	}

	private native void getValue1(float[] out);


	public void setValue(float[][] in) {
		vrml.cosmo.MFVec2f.setValue(in, this);
	}


	// flat array
	public void setValue(float[] in) {
		setValue1(in);
	}

	private native void setValue1(float[] in);


	public void setValue(int size, float[] in) {
		setValue2(size, in);
	}

	private native void setValue2(int size, float[] in);


	public void setValue(ConstMFVec2f in) {
		// Copies in through a temporary getSize() by 2 array, so 4 vectors give float[4][2], then
		// replaces this list via setValue(float[][]).
		float[][] tmpIn = new float[in.getSize()][2];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFVec2f in) {
		float[][] tmpIn = new float[in.getSize()][2];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public void get1Value(int index, float[] out) {
		float[] tmp = vrml.cosmo.MFVec2f.getIndexedValue(index, this);
		for (int i = 0; i < 2; i++) {
			out[i] = tmp[i];
		}
	}


	public void get1Value(int index, SFVec2f out) {
		out.setValue(vrml.cosmo.MFVec2f.getIndexedValue(index, this));
	}


	public void set1Value(int index, float x, float y) {
		// Every set1Value overload here ends in this static helper call; the SFVec2f and
		// ConstSFVec2f ones first unpack to x and y.
		float[] value = {x, y};
		vrml.cosmo.MFVec2f.setIndexedValue(index, value, this);
	}


	public void set1Value(int index, ConstSFVec2f in) {
		float[] tmpin = new float[2];
		in.getValue(tmpin);
		this.set1Value(index, tmpin[0], tmpin[1]);
	}


	public void set1Value(int index, SFVec2f in) {
		float[] tmpin = new float[2];
		in.getValue(tmpin);
		this.set1Value(index, tmpin[0], tmpin[1]);
	}


	public native void addValue(float x, float y);


	public void addValue(ConstSFVec2f in) {
		float[] tmpIn = new float[2];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1]);
	}

	public void addValue(SFVec2f in) {
		float[] tmpIn = new float[2];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1]);
	}


	public native void insertValue(int index, float x, float y);


	public void insertValue(int index, ConstSFVec2f in) {
		float[] tmpIn = new float[2];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1]);
	}

	public void insertValue(int index, SFVec2f in) {
		float[] tmpIn = new float[2];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1]);
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFVec2f(int i) {
	}

	private native long construct2(float[][] vec2fs);

	private native long construct(int i, float[] value);
}
