package vrml;

// read-only field base class; the value lives in native code like that of Field
public abstract class ConstField extends Field {
}
