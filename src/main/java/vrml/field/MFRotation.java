/*
 * Wraps a list of rotations of four floats each, kept natively under the identifier that construct
 * or construct2 returns, and each constructor leaves script and scope at 0 and fieldindex at
 * CONSTRUCTED. Nested float[][] reads and writes, and every single-element read and write, go
 * through the static helpers in vrml.cosmo.MFRotation. Flat-array reads and writes, sized writes,
 * appends and inserts are private natives. SFRotation and ConstSFRotation overloads unpack four
 * floats and forward, and finalize calls freeResources before the superclass finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFRotation extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFRotation() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFRotation(float[][] rotations) {
		identifier = construct2(rotations);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	// float[][] kept as a flat float[]
	// each rotation's x y z axis and angle come one after another
	public MFRotation(float[] rotation) {
		// The count passed is the number of floats, not rotations, so two rotations give 8.
		identifier = construct(rotation.length, rotation);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFRotation(int i, float[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(float[][] out) {

		float[][] tmpValue = vrml.cosmo.MFRotation.getValue(this);

		// copy into the output
		int returnLength = this.getSize();

		// Copies getSize() rows of four floats, so out needs at least that many rows, each of
		// length 4 or more, or ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < returnLength; i++) {
			for (int j = 0; j < 4; j++) {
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
		vrml.cosmo.MFRotation.setValue(in, this);
	}


	public void setValue(float[] in) {
		setValue1(in);
	}

	private native void setValue1(float[] in);


	public void setValue(int size, float[] in) {
		setValue2(size, in);
	}

	private native void setValue2(int size, float[] in);


	public void setValue(ConstMFRotation in) {
		// Copies in through a temporary getSize() by 4 array, so 3 rotations give float[3][4],
		// then replaces this list via setValue(float[][]).
		float[][] tmpIn = new float[in.getSize()][4];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFRotation in) {
		float[][] tmpIn = new float[in.getSize()][4];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void get1Value(int index, float[] out) {
		float[] tmp = vrml.cosmo.MFRotation.getIndexedValue(index, this);
		for (int i = 0; i < 4; i++) {
			out[i] = tmp[i];
		}
	}


	public void get1Value(int index, SFRotation out) {
		// Passes the helper's array straight to out.setValue, without the four-element copy that
		// the float[] overload makes.
		out.setValue(vrml.cosmo.MFRotation.getIndexedValue(index, this));
	}


	public void set1Value(int index, ConstSFRotation in) {
		float[] tmpin = new float[4];
		in.getValue(tmpin);
		// Goes straight to the static helper; every set1Value overload here ends in that helper,
		// and none of them uses a native call.
		vrml.cosmo.MFRotation.setIndexedValue(index, tmpin, this);
	}


	public void set1Value(int index, SFRotation in) {
		float[] tmpin = new float[4];
		in.getValue(tmpin);
		vrml.cosmo.MFRotation.setIndexedValue(index, tmpin, this);
	}


	public void set1Value(int index, float r1, float r2, float r3, float a) {
		float[] value = {r1, r2, r3, a};
		vrml.cosmo.MFRotation.setIndexedValue(index, value, this);
	}


	public void addValue(ConstSFRotation in) {
		float[] tmpIn = new float[4];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1], tmpIn[2], tmpIn[3]);
	}

	public void addValue(SFRotation in) {
		float[] tmpIn = new float[4];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1], tmpIn[2], tmpIn[3]);
	}

	public void addValue(float r1, float r2, float r3, float a) {
		addValue2(r1, r2, r3, a);
	}

	private native void addValue2(float r1, float r2, float r3, float a);


	public void insertValue(int index, ConstSFRotation in) {
		float[] tmpIn = new float[4];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1], tmpIn[2], tmpIn[3]);
	}

	public void insertValue(int index, SFRotation in) {
		float[] tmpIn = new float[4];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1], tmpIn[2], tmpIn[3]);
	}


	public void insertValue(int index, float r1, float r2, float r3, float a) {
		insertValue2(index, r1, r2, r3, a);
	}

	private native void insertValue2(int index, float r1, float r2, float r3, float a);


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFRotation(int i) {
	}

	private native long construct2(float[][] rotations);

	private native long construct(int i, float[] rotations);
}
