/*
 * Two-component vector eventOut returning the float array from the static SFVec2f native;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFVec2f;

public class EventOutSFVec2f extends EventOut {
    public float[] getValue() {
        return SFVec2f.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFVec2f() {}
}
