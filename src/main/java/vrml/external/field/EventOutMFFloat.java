/*
 * Multi-value float eventOut read through static MFFloat natives: getValue returns the whole
 * array, get1Value one element at index; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.MFFloat;

public class EventOutMFFloat extends EventOutMField {
    public float[] getValue() {
        return MFFloat.getValue( this );
    }
    public float get1Value( int index ) {
        return MFFloat.getIndexedValue( index, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutMFFloat() {}
}
