package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written, whole or one entry at index.
 */
public final class MFInt32 {
    static public native int[] getValue( Object eventOut );
    static public native void setValue( int[] value, Object eventIn ) throws IllegalArgumentException;
    static public native int getIndexedValue( int index, Object eventOut );
    static public native void setIndexedValue( int index, int value, Object eventIn ) throws IllegalArgumentException;
}
