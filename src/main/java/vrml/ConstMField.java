package vrml;

// read-only multi-valued field base class
public abstract class ConstMField extends ConstField {
	public native int getSize();
}
