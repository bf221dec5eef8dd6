/*
 * Single-float eventOut whose getValue asks the static SFFloat native with itself as source;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFFloat;

public class EventOutSFFloat extends EventOut {
    public float getValue() {
        return SFFloat.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFFloat() {}
}
