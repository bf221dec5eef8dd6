package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written.
 */
public final class SFString {
    static public native String getValue( Object eventOut );
    static public native void setValue( String value, Object eventIn ) throws IllegalArgumentException;
}
