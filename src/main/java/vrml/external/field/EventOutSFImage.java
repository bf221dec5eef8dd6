/*
 * Image eventOut whose width, height, component count and pixel bytes are each fetched by a
 * separate static SFImage native call with this object as source, so the four reads are
 * independent; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFImage;

public class EventOutSFImage extends EventOut {
    public int getWidth() {
	return SFImage.getWidth( this );
    }
    public int getHeight() {
	return SFImage.getHeight( this );
    }
    public int getNumComponents() {
	return SFImage.getComponents( this );
    }
    public byte[] getPixels() {
	return SFImage.getPixels( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFImage() {}
}
