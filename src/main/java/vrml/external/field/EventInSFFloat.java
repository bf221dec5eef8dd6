/*
 * Single-float eventIn forwarding each value to the static SFFloat native with itself as target;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFFloat;

public class EventInSFFloat extends EventIn {
    public void setValue( float f ) {
        SFFloat.setValue( f, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFFloat(){}
}
