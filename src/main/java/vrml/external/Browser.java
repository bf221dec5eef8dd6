/*
 * Handle for the scene browser: each instance method passes its arguments plus this object to the
 * static natives in vrml.cosmo.Browser. Instances come from getBrowser. First, on one JVM vendor,
 * it may load a native library. Then it either fetches an existing object from the page's embeds
 * through JSObject, retrying, or builds a new instance holding the frame name and index. The
 * shared dllLoaded flag is checked by both getBrowser and print, so once set neither tries the
 * load again.
 */
package vrml.external;

import java.applet.Applet;

import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;

public class Browser extends Plugin {
    /**
     * Set after the first load attempt whether or not it succeeded.
     */
    static boolean dllLoaded = false;
    private String frameName;
    private int index;
    /**
     * Holds the applet's code base as text once getBrowser returns this object.
     */
    public String baseUrl;
    public String getName() {
	return vrml.cosmo.Browser.getName( this );
    }
    public String getVersion() {
	return vrml.cosmo.Browser.getVersion( this );
    }
    public float getCurrentSpeed() {
	return vrml.cosmo.Browser.getCurrentSpeed( this );
    }
    public float getCurrentFrameRate() {
	return vrml.cosmo.Browser.getCurrentFrameRate( this );
    }
    public String getWorldURL() {
	return vrml.cosmo.Browser.getWorldURL( this );
    }
    public void replaceWorld( Node[] nodeArray ) throws IllegalArgumentException {
	vrml.cosmo.Browser.replaceWorld( nodeArray, this);
    }
    public void loadURL( String[] url, String[] parameter ) {
	vrml.cosmo.Browser.loadURL( url, parameter, this );
    }
    public void setDescription( String description ) {
	vrml.cosmo.Browser.setDescription( description, this );
    }
    public Node[] createVrmlFromString( String vrmlSyntax ) throws InvalidVrmlException {
	// The native returns Object[]; the cast succeeds only if the runtime array type is Node[] or a
	// subtype of it.
	return (Node[]) vrml.cosmo.Browser.createVrmlFromString( vrmlSyntax, this );
    }
    public void createVrmlFromURL( String[] url, Node node, String event ) {
	vrml.cosmo.Browser.createVrmlFromURL( url, node, event, this );
    }
    public native Node getNode( String nodeName ) throws InvalidNodeException;
    public void addRoute( Node fromNode, String fromEventOutName, Node toNode, String toEventInName ) throws IllegalArgumentException {
        vrml.cosmo.Browser.addRoute( fromNode, fromEventOutName, toNode, toEventInName, this );
    }
    public void deleteRoute( Node fromNode, String fromEventOutName, Node toNode, String toEventInName ) throws IllegalArgumentException {
        vrml.cosmo.Browser.deleteRoute( fromNode, fromEventOutName, toNode, toEventInName, this );
    }
    public static Browser getBrowser( Applet applet ) {
        return getBrowser( applet, "", 0 );
    }
    public static Browser getBrowser( Applet applet, String frameName, int index ) {
        Browser browser = null;
        // A null applet is reported on standard output and yields null before any library load or
        // wait.
        if( applet == null ) {
            System.out.println( "Cosmo Player:Browser:getBrowser: Applet pointer is NULL.\n" );
            return null;
        }
        // A failed load is swallowed yet still sets the flag, so it is not retried.
        if( System.getProperty("java.vendor").startsWith( "Microsoft" ) && !dllLoaded ) {
            try {
		System.loadLibrary( "cp21_msjava" );
                dllLoaded = true;
            }
	    catch( Throwable x ) {
                dllLoaded = true;
            }
        }
        try {
            // Every lookup waits one second first; an interrupt only cuts the wait short.
            Thread.sleep( 1000 );
        }
        catch( InterruptedException x ) {
	}
        if( vrml.cosmo.Browser.getBrowserType( applet ) ) { // Netscape
            // Up to 25 attempts with a 500 ms sleep after each miss, the last included: worst case
            // 1 s + 25 × 0.5 s = 13.5 s.
            for( int i = 0; i < 25; i++ ) {
                try {
                    // An empty name reads window.document.embeds[index]; any other reads
                    // window.parent.frames[frameName].document.embeds[index]. frameName must be
                    // non-null, since equals is called on it.
                    if( frameName.equals("") ) {
                        browser = (Browser) ((JSObject)((JSObject)JSObject.getWindow( applet ).getMember( "document" )).getMember( "embeds" )).getSlot( index );
                    } else {
                        browser = (Browser) ((JSObject)((JSObject)((JSObject)((JSObject)((JSObject)JSObject.getWindow(applet).getMember("parent")).getMember("frames")).getMember(frameName)).getMember("document")).getMember("embeds")).getSlot( index );
                    }
                } catch (Exception x) {
                    // Any exception, including a ClassCastException for a slot holding something
                    // other than a Browser, leaves browser null and counts as a miss.
                    System.out.println("Cosmo Player: Browser::getBrowser: object unavailable retrying.");
                }
                if( browser == null ) {
                    try {
                        Thread.sleep( 500 );
                    } catch(InterruptedException x) {
                    }
                } else {
                    break;
                }
            }
            if( browser == null ) {
                System.out.println( "Cosmo Player: Browser::getBrowser: Failed to get browser pointer from Netscape 25 times, giving up..." );
                return( null );
            }
        } else // Internet Explorer
            browser = new Browser( frameName, index );
        // Both paths record the applet's code base.
        browser.baseUrl = applet.getCodeBase().toString();
        return browser;
    }
    /**
     * Repeats getBrowser's library load because this static method can run before any browser
     * exists; the other print overloads funnel through here via String.valueOf.
     */
    public static synchronized void print(String string) {
        if( System.getProperty("java.vendor").startsWith("Microsoft") && !dllLoaded ) {
            try {
                System.loadLibrary("cp21_msjava");
		dllLoaded = true;
            }
            catch( Throwable x ) {
                dllLoaded = true;
            }
        }
        vrml.cosmo.Browser.print( string );
    }
    public static void print(char c) {
        print( String.valueOf( c ) );
    }
    public static void print(int i) {
        print( String.valueOf( i ) );
    }
    public static void print(long l) {
        print( String.valueOf( l ) );
    }
    public static void print(float f) {
        print( String.valueOf( f ) );
    }
    public static void print(double d) {
        print( String.valueOf( d ) );
    }
    public static void print(boolean b) {
        print( b ? "true" : "false" );
    }
    /**
     * Private, so other Java classes get instances only through getBrowser.
     */
    private Browser( String frameName, int index ) {
        this.frameName = frameName;
        this.index = index;
	baseUrl = null;
    }
}
