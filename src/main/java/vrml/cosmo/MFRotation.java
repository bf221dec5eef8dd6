package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written, whole or one entry at index.
 */
public final class MFRotation {
    static public native float[][] getValue( Object eventOut );
    static public native void setValue( float[][] value, Object eventIn ) throws IllegalArgumentException;
    static public native float[] getIndexedValue( int index, Object eventOut );
    static public native void setIndexedValue( int index, float[] value, Object eventIn ) throws IllegalArgumentException;
}
