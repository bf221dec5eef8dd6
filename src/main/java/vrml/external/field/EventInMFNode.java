/*
 * Multi-node eventIn whose whole-array and single-position setters are native methods on the
 * object itself, not static forwards.
 */
package vrml.external.field;

import vrml.external.Node;

public class EventInMFNode extends EventIn {
    public native void setValue( Node[] node ) throws IllegalArgumentException;
    public native void set1Value( int location, Node node ) throws IllegalArgumentException;
    /**
     * Native resources are released before the superclass finalizer.
     */
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInMFNode() {}
}
