/*
 * Three-component vector list eventIn: setValue sends the whole array, set1Value one vector at a
 * position, via static MFVec3f natives with this object as target.
 */
package vrml.external.field;

import vrml.cosmo.MFVec3f;

public class EventInMFVec3f extends EventIn {
    public void setValue( float[][] vec3f ) throws IllegalArgumentException {
        MFVec3f.setValue( vec3f, this );
    }
    public void set1Value( int location, float[] vec3f ) throws IllegalArgumentException {
        MFVec3f.setIndexedValue( location, vec3f, this );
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
    private EventInMFVec3f() {}
}
