package vrml;

public abstract class Field implements Cloneable{
	protected static final int CONSTRUCTED = -1;
	// Internal variables set by C
	protected long script;
	protected long identifier;
	// if the latter is CONSTRUCTED that means it was
	// constructed by hand. (from user) otherwise it is
	// mapped to an eventOut
	protected long fieldindex;
	protected long scene;
	protected long scope;
    
	public native Object clone(); // for objects need to cast to appropriate own type.
	
	protected native void freeResources(); // don't need internals but in case we need to free any memory.
}
