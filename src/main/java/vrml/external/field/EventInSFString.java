/*
 * Single-string eventIn forwarding each value to the static SFString native with itself as target;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFString;

public class EventInSFString extends EventIn {
    public void setValue( String string ) {
        SFString.setValue( string, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFString(){}
}
