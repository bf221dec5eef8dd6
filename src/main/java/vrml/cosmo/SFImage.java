/*
 * Static natives that write an image (width, height, component count, pixel bytes) into an eventIn
 * and read each part back from an eventOut, with the field object passed last.
 */
package vrml.cosmo;

public final class SFImage {
    static public native void setValue( int width, int height, int numComponents, byte[] imageCode, Object eventIn ) throws IllegalArgumentException;
    static public native int getWidth( Object eventOut );
    static public native int getHeight( Object eventOut );
    static public native int getComponents( Object eventOut );
    static public native byte[] getPixels( Object eventOut );
}
