/*
 * Wraps a list of BaseNode references kept on the native side under the identifier that construct
 * returns, and each constructor leaves script and scope at 0 and fieldindex at CONSTRUCTED. Unlike
 * the numeric lists, every whole-list read and write, single-element access, append and insert
 * here is a native method of this class. SFNode and ConstSFNode overloads unwrap with getValue and
 * forward to them. finalize calls freeResources before the superclass finalizer.
 */
package vrml.field;

import vrml.BaseNode;
import vrml.MField;
import vrml.cosmo.FieldString;

public class MFNode extends MField {

	// toString (for print)
	public String toString() {
		return FieldString.toString(this);
	}

	// creates the field on the native side, not yet bound to a script
	public MFNode() {
		identifier = construct(0, null);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFNode(BaseNode[] baseNodes) {
		// Uses the array length as the node count, so a null array throws NullPointerException
		// before construct runs.
		identifier = construct(baseNodes.length, baseNodes);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}

	public MFNode(int i, BaseNode[] baseNodes) {
		identifier = construct(i, baseNodes);
		script = 0;
		scope = 0;

		fieldindex = CONSTRUCTED;
	}


	public native void getValue(BaseNode[] out);

	public native void setValue(BaseNode[] in);

	public void setValue(int size, BaseNode[] in) {
		setValue1(size, in);
	}
	private native void setValue1(int size, BaseNode[] in);


	public void setValue(ConstMFNode in) {
		// Copies in through a temporary BaseNode array of in.getSize() slots, then replaces this
		// list with it via the native setValue.
		BaseNode[] tmpIn = new BaseNode[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}

	public void setValue(MFNode in) {
		BaseNode[] tmpIn = new BaseNode[in.getSize()];
		in.getValue(tmpIn);
		this.setValue(tmpIn);
	}


	public native BaseNode get1Value(int index);

	public native void set1Value(int i, BaseNode baseNode);

	public void set1Value(int index, ConstSFNode in) {
		this.set1Value(index, in.getValue());
	}

	public void set1Value(int index, SFNode in) {
		this.set1Value(index, in.getValue());
	}


	public native void addValue(BaseNode baseNode);

	public void addValue(ConstSFNode in) {
		this.addValue(in.getValue());
	}

	public void addValue(SFNode in) {
		this.addValue(in.getValue());
	}


	public native void insertValue(int index, BaseNode baseNode);

	public void insertValue(int index, ConstSFNode in) {
		this.insertValue(index, in.getValue());
	}

	public void insertValue(int index, SFNode in) {
		this.insertValue(index, in.getValue());
	}


	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	private MFNode(float i) {
	}

	private native long construct(int size, BaseNode[] baseNodes);
}
