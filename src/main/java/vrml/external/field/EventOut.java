/*
 * Base eventOut handle with two ways to register an observer: a native call when
 * Browser.getBrowserType(null) is true, otherwise a Wrapper kept in the shared lookupVector at a
 * running index handed to native code. fireObserver later turns that index back into the Wrapper
 * and calls its observer with the eventOut, the time and the user object.
 */
package vrml.external.field;

import java.util.Vector;

import vrml.cosmo.Browser;

public class EventOut {
    static Vector lookupVector = new Vector( 25, 5 );
    static int index = 1;
    private long identifier; // don't change these
    private long fieldindex; // field names without
    private long scene;      // leading underscore
    private int type;
    static {
        lookupVector.insertElementAt( null, 0 ); // slot 0 stays empty; callback indices start at 1
    }
    /**
     * Any Throwable, such as an empty slot or an out-of-range index, is swallowed so the caller
     * sees no error.
     */
    private static void fireObserver(int index,double time) {
        try {
            Wrapper w = (Wrapper) lookupVector.elementAt( index );
            w.eventOutObserver.callback( w.eventOut, time, w.obj );
        }
        catch( Throwable x ) {
        }
    }
    public int getType() {
        return( type );
    }
    private native void adviseNative( EventOutObserver callbackObject, Object userObject );
    public void advise( EventOutObserver callbackObject, Object userObject ) {
        if( Browser.getBrowserType( null ) )
            adviseNative( callbackObject, userObject );
        else {
            Wrapper w = new Wrapper( callbackObject, this, userObject );
            // First call: index 1, size 1, so setSize(26) pads with nulls, the insert puts the
            // Wrapper at slot 1 (size 27) and index becomes 2; later inserts land above earlier
            // ones, so each Wrapper keeps its slot.
            lookupVector.ensureCapacity( index + 5 );
            if( lookupVector.size() <= index + 1 )
                lookupVector.setSize( index + 25 );

            lookupVector.insertElementAt( w, index );
            // This slot number is what fireObserver later receives.
            adviseNativeIE( index, userObject );
            index++;
        }
    }
    private native void adviseNativeIE( int index, Object userObject );
    protected native void freeResources();
}
