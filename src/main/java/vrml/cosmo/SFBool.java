package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written.
 */
public final class SFBool {
    static public native boolean getValue( Object eventOut );
    static public native void setValue( boolean value, Object eventIn ) throws IllegalArgumentException;
}
