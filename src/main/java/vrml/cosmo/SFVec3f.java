package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written.
 */
public final class SFVec3f {
    static public native float[] getValue( Object eventOut );
    static public native void setValue( float[] value, Object eventIn ) throws IllegalArgumentException;
}
