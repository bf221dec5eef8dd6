/*
 * Two-component vector list eventOut read via static MFVec2f natives: getValue returns all
 * vectors, get1Value the one at index; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.MFVec2f;

public class EventOutMFVec2f extends EventOutMField {
    public float[][] getValue() {
        return MFVec2f.getValue( this );
    }
    public float[] get1Value( int index ) {
        return MFVec2f.getIndexedValue( index, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutMFVec2f() {}
}
