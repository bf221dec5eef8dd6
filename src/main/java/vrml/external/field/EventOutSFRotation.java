/*
 * Rotation eventOut returning the float array from the static SFRotation native with itself as
 * source; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFRotation;

public class EventOutSFRotation extends EventOut {
    public float[] getValue() {
	return SFRotation.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFRotation() {}
}
