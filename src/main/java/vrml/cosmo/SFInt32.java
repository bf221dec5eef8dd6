package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written.
 */
public final class SFInt32 {
    static public native int getValue( Object eventOut );
    static public native void setValue( int value, Object eventIn ) throws IllegalArgumentException;
}
