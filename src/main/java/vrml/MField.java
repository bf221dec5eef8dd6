package vrml;

// multi-valued field base class
public abstract class MField extends Field {
	public native int getSize();
}
