/*
 * Single-integer eventIn forwarding each value to the static SFInt32 native with itself as target;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFInt32;

public class EventInSFInt32 extends EventIn {
    public void setValue( int i ) {
        SFInt32.setValue( i, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFInt32() {}
}
