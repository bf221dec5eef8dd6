/*
 * Image eventIn: setValue passes width, height, component count and pixel bytes unchanged to
 * SFImage.setValue, which declares IllegalArgumentException; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFImage;

public class EventInSFImage extends EventIn {
    public void setValue( int width, int height, int numComponents, byte[] imageCode ) throws IllegalArgumentException {
	SFImage.setValue( width, height, numComponents, imageCode, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFImage() {}
}
