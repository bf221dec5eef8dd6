/*
 * Static native bridge for browser-level operations: the query, world, description, VRML creation
 * and route methods take the target browser object as their last argument and hand the work to
 * native code. The external Browser class forwards its instance calls here with itself as that
 * argument. getBrowserType's result picks which lookup and callback path that class and EventOut
 * take.
 */
package vrml.cosmo;

import java.applet.Applet;

public final class Browser {
    static private long version = 0x000000D2;
    static public native String getName( Object browser );
    static public native String getVersion( Object browser );
    static public native float  getCurrentSpeed( Object browser );
    static public native float  getCurrentFrameRate( Object browser );
    static public native String getWorldURL( Object  browser );
    static public native void replaceWorld( Object[] nodes, Object browser ) throws IllegalArgumentException;
    static public native void loadURL( String url[], String parameter[], Object browser );
    static public native void setDescription( String description, Object browser );
    static public native Object[] createVrmlFromString( String vrmlSyntax, Object browser ) throws RuntimeException;
    static public native void createVrmlFromURL( String url[], Object node, String event, Object browser );
    static public native void addRoute( Object fromNode, String fromEventOut, Object toNode, String toEventIn, Object browser ) throws IllegalArgumentException;
    static public native void deleteRoute( Object fromNode, String fromEventOut, Object toNode, String toEventIn, Object browser ) throws IllegalArgumentException;
    static public native boolean getBrowserType( Applet applet );
    /**
     * Turns a null argument into the text "null" before printConsole, so the native side never
     * receives null; being synchronized, concurrent calls reach the console one at a time.
     */
    static public synchronized void print( String string ) {
        if( string == null )
            string = "null";
        printConsole( string );
    }
    static public native void printConsole( String string );
}
