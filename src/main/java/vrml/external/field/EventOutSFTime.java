/*
 * Time eventOut returning a double from the static SFTime native; finalization frees native
 * resources.
 */
package vrml.external.field;

import vrml.cosmo.SFTime;

public class EventOutSFTime extends EventOut {
    public double getValue() {
        return SFTime.getValue( this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFTime() {}
}
