/*
 * Multi-node eventOut whose whole-array and indexed getters are native; finalization frees native
 * resources.
 */
package vrml.external.field;

import vrml.external.Node;

public class EventOutMFNode extends EventOutMField {
    public native Node[] getValue();
    public native Node get1Value( int index );
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutMFNode() {}
}
