/*
 * Rotation eventIn passing a float array to the static SFRotation native, which declares
 * IllegalArgumentException; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFRotation;

public class EventInSFRotation extends EventIn {
    public void setValue( float[] rotation ) throws IllegalArgumentException {
        SFRotation.setValue( rotation, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFRotation() {}
}
