/*
 * Multi-value color eventIn: setValue sends the whole array, set1Value one entry at a position,
 * both through static MFColor natives with this object as target.
 */
package vrml.external.field;

import vrml.cosmo.MFColor;

public class EventInMFColor extends EventIn {
    public void setValue( float[][] color ) throws IllegalArgumentException {
        MFColor.setValue( color, this );
    }
    public void set1Value( int location, float[] color ) throws IllegalArgumentException {
        MFColor.setIndexedValue( location, color, this );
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
    private EventInMFColor() {}
}
