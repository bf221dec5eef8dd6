/*
 * Multi-value color eventOut read through static MFColor natives: getValue returns all entries,
 * get1Value the entry at index; finalization frees native resources.
 */
package vrml.external.field;

import vrml.cosmo.MFColor;

public class EventOutMFColor extends EventOutMField {
    public float[][] getValue() {
        return MFColor.getValue( this );
    }
    public float[] get1Value( int index ) {
        return MFColor.getIndexedValue( index, this );
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
    private EventOutMFColor() {}
}
