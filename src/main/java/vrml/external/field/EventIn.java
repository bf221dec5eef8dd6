package vrml.external.field;

public class EventIn {
    private long identifier; // don't change these
    private long fieldindex; // fields names without
    private long scene;      // leading underscore
    /**
     * Never assigned in Java; getType returns what native code stored, or 0.
     */
    private int type;
    public int getType() {
        return( type );
    }
    protected native void freeResources();
}
