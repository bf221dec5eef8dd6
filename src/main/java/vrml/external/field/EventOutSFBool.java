/*
 * Boolean eventOut whose getValue asks the static SFBool native with itself as source;
 * finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFBool;

public class EventOutSFBool extends EventOut {
    public boolean getValue() {
        return SFBool.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFBool() {}
}
