/*
 * Multi-value string eventIn: setValue sends the whole array, set1Value one string at a position,
 * both through static MFString natives with this object as target.
 */
package vrml.external.field;

import vrml.cosmo.MFString;

public class EventInMFString extends EventIn {
    public void setValue( String[] string ) throws IllegalArgumentException {
        MFString.setValue( string, this );
    }
    public void set1Value( int location, String string ) throws IllegalArgumentException {
        MFString.setIndexedValue( location, string, this );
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
    private EventInMFString() {}
}
