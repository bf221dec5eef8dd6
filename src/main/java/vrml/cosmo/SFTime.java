package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written.
 */
public final class SFTime {
    static public native double getValue( Object eventOut );
    static public native void setValue( double value, Object eventIn ) throws IllegalArgumentException;
}
