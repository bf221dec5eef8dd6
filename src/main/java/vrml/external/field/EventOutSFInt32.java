/*
 * Single-integer eventOut whose getValue asks the static SFInt32 native with itself as source;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFInt32;

public class EventOutSFInt32 extends EventOut {
    public int getValue() {
        return SFInt32.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFInt32() {}
}
