package vrml.cosmo;

/**
 * Static native helper behind the toString of fields, events, nodes and browsers: a field's value
 * in VRML text.
 */
public final class FieldString {
    static public native String toString( Object object );
}
