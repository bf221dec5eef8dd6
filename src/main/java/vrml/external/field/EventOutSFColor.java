/*
 * Color eventOut returning the float array from the static SFColor native; finalization frees
 * native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFColor;

public class EventOutSFColor extends EventOut {
    public float[] getValue() {
	return SFColor.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFColor() {}
}
