/*
 * Three-component vector eventIn passing a float array to the static SFVec3f native, which
 * declares IllegalArgumentException; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.SFVec3f;

public class EventInSFVec3f extends EventIn {
    public void setValue( float[] vec3f ) throws IllegalArgumentException {
        SFVec3f.setValue( vec3f, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventInSFVec3f() {}
}
