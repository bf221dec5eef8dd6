/*
 * Single-node eventOut with a native getValue; finalization frees native resources.
 */
package vrml.external.field;

import vrml.external.Node;

public class EventOutSFNode extends EventOut {
    public native Node getValue();
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutSFNode() {}
}
