package vrml;

import vrml.cosmo.FieldString;

public class Event implements java.lang.Cloneable {
	
	// Internal info...
	// Scene instance... handled in the c code so this is internal.
	private long script;
	private long identifier;
	
	public String toString() {
		return FieldString.toString(this);
	}

	// internal C interfaces. to handle events.

	// getName returns the name of this eventOut
	public native String getName();

	// getTimeStamp returns the time stamp of this event.
	public native double getTimeStamp();
      
	// getValue returns the value of the eventOut
	// that happened. It is always a ConstField subclass
	public native ConstField getValue();     

	// a native clone of this event.
	public native Object clone();

	public void finalize() throws Throwable{
		freeResources();
		super.finalize(); // just for completeness sake.
	}

	// the runtime loader doesn't check for abstract classes only interfaces
	// but it shouldn't be able to be used by users.
	// so we make it private.
	private Event(int a) {}

	// free stuff resources we may have allocated. c leftover stuff
	private native void freeResources();
}
