/*
 * Handle for a scene node whose type name and eventIn/eventOut lookups are native; its native
 * resources are released when the collector finalizes it.
 */
package vrml.external;

import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.field.EventIn;
import vrml.external.field.EventOut;

public class Node {
    private long identifier = 0;
    private long scene = 0;
    public native String getType();
    public native EventIn getEventIn( String eventIn ) throws InvalidEventInException;
    public native EventOut getEventOut( String eventOut ) throws InvalidEventOutException;
    protected native void freeResources();
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
