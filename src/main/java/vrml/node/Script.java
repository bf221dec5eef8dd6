/*
 * Base class for scripts loaded at run time. mainloadClass loads a named class from a URL through
 * one shared static loader, creates an instance and reports it to native code with its object ID.
 * Subclasses override the empty lifecycle hooks, and processEvents feeds events to processEvent
 * one at a time under the instance lock.
 */
package vrml.node;

import vrml.BaseNode;
import vrml.CosmoClassLoader;
import vrml.Event;
import vrml.Field;
import vrml.cosmo.FieldString;

public abstract class Script extends BaseNode {
 static ClassLoader loader = null;

    // reset: -1 discards the shared loader, 1 skips loading, anything else loads the class
    public static void mainloadClass(String url, String className,
                                     int objectID, int reset) {
	try {
	    boolean noLoad = false;
	    if (reset == 1) {
		noLoad = true;
	    } else 	if (reset == -1) {
	    		loader = null;
	    		return;
		}
	    Class scriptClass = null;
	    // The loader is created on the first real load and then reused, with only its URL reset on
	    // each later call.
	    if ((loader == null) && (!noLoad)) {
		loader = new CosmoClassLoader();
	    }
	    if (loader == null) return;

	    if (!noLoad) {
		((CosmoClassLoader) loader).setUrl(url);
		scriptClass =((CosmoClassLoader) loader).loadClass(className, true);
	    }
	    // With reset 1, scriptClass stays null, so that mode returns here and never creates an
	    // instance.
	    if (scriptClass == null) return;
	    // The loaded class needs an accessible no-argument constructor and must extend Script; any
	    // failure is printed.
	    Script scriptObject = (Script)scriptClass.newInstance();
	    scriptObject.objectReady(objectID, scriptClass.getName());
	} catch (Throwable t) {
	    t.printStackTrace();
	}
    }
    public static void main(String args[]) {
	System.out.println("You are using Cosmo Player 2.1 java classes with an older version of Cosmo Player. Please upgrade to the latest version of Cosmo Player");
    }
   native void objectReady(int objectID, String className);

    public String toString() {
        return FieldString.toString(this);
    }
    
    public void initialize() {
    }
    
    protected final native Field getField(String s);
    protected final native Field getEventOut(String s);
    protected final native Field getEventIn(String s);
    
    public synchronized void processEvents(int arraysize, Event[] events) {
        // Only the first arraysize entries are handled; a count above events.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < arraysize; i++)
            processEvent(events[i]);
    }

    public void processEvent(Event event) {
    }
    
    public void eventsProcessed() {
    }
    
    public void shutdown() {
    }
}
