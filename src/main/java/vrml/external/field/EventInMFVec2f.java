/*
 * Two-component vector list eventIn: setValue sends the whole array, set1Value one vector at a
 * position, via static MFVec2f natives with this object as target.
 */
package vrml.external.field;

import vrml.cosmo.MFVec2f;

public class EventInMFVec2f extends EventIn {
    public void setValue( float[][] vec2f ) throws IllegalArgumentException {
        MFVec2f.setValue( vec2f, this );
    }
    public void set1Value( int location, float[] vec2f ) throws IllegalArgumentException {
        MFVec2f.setIndexedValue( location, vec2f, this );
    }
    /**
     * Frees native resources on collection, then runs the inherited finalizer.
     */
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    /**
     * Private, so other Java code cannot construct these objects.
     */
    private EventInMFVec2f() {}
}
