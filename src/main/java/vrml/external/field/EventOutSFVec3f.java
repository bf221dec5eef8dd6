/*
 * Three-component vector eventOut returning the float array from the static SFVec3f native;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFVec3f;

public class EventOutSFVec3f extends EventOut {
    public float[] getValue() {
        return SFVec3f.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFVec3f() {}
}
