package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written, whole or one entry at index.
 */
public final class MFTime {
    static public native double[] getValue( Object eventOut );
    static public native void setValue( double[] value, Object eventIn ) throws IllegalArgumentException;
    static public native double getIndexedValue( int index, Object eventOut );
    static public native void setIndexedValue( int index, double value, Object eventIn ) throws IllegalArgumentException;
}
