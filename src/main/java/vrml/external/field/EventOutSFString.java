/*
 * Single-string eventOut whose getValue asks the static SFString native with itself as source;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFString;

public class EventOutSFString extends EventOut {
    public String getValue() {
        return SFString.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFString() {}
}
