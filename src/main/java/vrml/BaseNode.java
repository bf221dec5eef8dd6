package vrml;

// abstract base class for node subclasses
public abstract class BaseNode {
    private long identifier;
    private long scene;
    private long script;

    public native String getType();
    public native Browser getBrowser ();
}
