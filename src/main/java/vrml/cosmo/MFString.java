package vrml.cosmo;

/**
 * Static native accessors; the last argument is the Field, EventIn or EventOut whose value is read
 * or written, whole or one entry at index.
 */
public final class MFString {
    static public native String[] getValue( Object eventOut );
    static public native void setValue( String[] value, Object eventIn ) throws IllegalArgumentException;
    static public native String getIndexedValue( int index, Object eventOut );
    static public native void setIndexedValue( int index, String value, Object eventIn ) throws IllegalArgumentException;
}
