/*
 * Wraps a list of RGB colors kept on the native side and reached through the identifier that a
 * native construct call returns. Constructors build that native list from nothing, from a nested
 * float[][] or from a flat float[], and each one leaves script and scope at 0 and fieldindex at
 * CONSTRUCTED. Whole-list reads and writes with float[][] go through the static helpers in
 * vrml.cosmo.MFColor. Flat-array, sized and single-element writes, appends and inserts go to
 * private native methods. Overloads taking SFColor or ConstSFColor unpack three floats and forward
 * to the float versions, and finalize calls freeResources before the superclass finalizer.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFColor extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFColor() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFColor(float[][] floatarray) {
		// Hands the nested array whole to construct2, so each row is one color.
		identifier = construct2(floatarray);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	// flattened array, each color's r g b components come one after another
	public MFColor(float[] floatarray)
	{
		// The count passed is the number of floats, not colors, so two colors give a length of 6.
		identifier = construct(floatarray.length, floatarray);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFColor(int i, float[] value) {
		identifier = construct(i, value);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public void getValue(float[][] out) {

		float[][] tmpValue = vrml.cosmo.MFColor.getValue(this);

		// copy into the output
		int returnLength = this.getSize();

		// Copies only getSize() rows of three components from the helper's array, so out needs at
		// least that many rows, each of length 3 or more, or the copy throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < returnLength; i++) {
			for (int j = 0; j < 3; j++) {
				out[i][j] = tmpValue[i][j];
			}
		}
	}

	public void getValue(float[] out) {
		getValue1(out);
	}
	private native void getValue1(float[] out);


	public void setValue(float[][] in) {
		vrml.cosmo.MFColor.setValue(in, this);
	}
	public void setValue(float[] in) {
		setValue1(in);
	}
	public native void setValue1(float[] in);

	public void setValue(int size, float[] in) {
		setValue2(size, in);
	}
	private native void setValue2(int size, float[] in);


	public void setValue(ConstMFColor in) {
		// Copies in through a temporary getSize() by 3 array, so 4 colors give float[4][3], then
		// replaces this list with it via setValue(float[][]).
		float[][] tmpIn = new float[in.getSize()][3];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFColor in) {
		float[][] tmpIn = new float[in.getSize()][3];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void get1Value(int index, float[] out) {
		float[] tmp = vrml.cosmo.MFColor.getIndexedValue(index, this);
		for (int i = 0; i < 3; i++) {
			out[i] = tmp[i];
		}
	}

	public void get1Value(int index, SFColor out) {
		float[] tmpout = new float[3];
		this.get1Value(index, tmpout);
		out.setValue(tmpout);
	}


	public void set1Value(int index, ConstSFColor in) {
		float[] tmpin = new float[3];
		in.getValue(tmpin);
		this.set1Value(index, tmpin);
	}

	public void set1Value(int index, SFColor in) {
		float[] tmpin = new float[3];
		in.getValue(tmpin);
		this.set1Value(index, tmpin);
	}


	public void set1Value(int index, float r, float g, float b) {
		// Packs the three components into an array for the private native set1Value, which every
		// set1Value overload here ends in.
		float[] value = {r, g, b};
		this.set1Value(index, value);
	}


	private native void set1Value(int index, float[] in);

	public void addValue(ConstSFColor in) {
		float[] tmpIn = new float[3];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1], tmpIn[2]);
	}

	public void addValue(SFColor in) {
		float[] tmpIn = new float[3];
		in.getValue(tmpIn);
		this.addValue(tmpIn[0], tmpIn[1], tmpIn[2]);
	}

	public void addValue(float r, float g, float b) {
		addValue2(r, g, b);
	}
	private native void addValue2(float r, float g, float b);


	public void insertValue(int index, ConstSFColor in) {
		float[] tmpIn = new float[3];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1], tmpIn[2]);
	}

	public void insertValue(int index, SFColor in) {
		float[] tmpIn = new float[3];
		in.getValue(tmpIn);
		this.insertValue(index, tmpIn[0], tmpIn[1], tmpIn[2]);
	}

	public void insertValue(int index, float r, float g, float b) {
		insertValue2(index, r, g, b);
	}
	private native void insertValue2(int index, float r, float g, float b);


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFColor(int i) {
	}

	private native long construct2(float[][] floatarray);

	private native long construct(int i, float[] value);
}
