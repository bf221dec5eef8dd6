/*
 * Gives scripts a browser handle whose instance methods each pass their arguments, followed by
 * this instance, to the same-named static method of vrml.cosmo.Browser and return that method's
 * result unchanged. The static print overloads turn a value into text and hand it to that class's
 * print. No Java code here assigns the identifier or scene fields.
 */
package vrml;

import vrml.cosmo.FieldString;

// definition of the browser class:

public class Browser
{
    // Internal info...
    // Scene instance...
    private long identifier;
    private long scene;

    public String toString() {
        return FieldString.toString(this);
    }

    // wrapper stuff for calling the c Cosmo Player browser API.
    private Browser() {}
    
    public String getName() {
        return vrml.cosmo.Browser.getName(this);
    }
    
    public String getVersion() {
        return vrml.cosmo.Browser.getVersion(this);
    }
    
    public float getCurrentSpeed() {
        return vrml.cosmo.Browser.getCurrentSpeed(this);
    }
    
    public float getCurrentFrameRate() {
        return vrml.cosmo.Browser.getCurrentFrameRate(this);
    }
    
    public String getWorldURL() {
        return vrml.cosmo.Browser.getWorldURL(this);
    }
    
    public void replaceWorld(BaseNode[] nodes){
        vrml.cosmo.Browser.replaceWorld(nodes, this);
    }
    
    /**
     * The cast throws ClassCastException if the helper returns an array that is not a BaseNode
     * array, while a null result passes through as null.
     */
    public BaseNode[] createVrmlFromString(String vrmlSyntax) throws InvalidVRMLSyntaxException {
        return (BaseNode[]) vrml.cosmo.Browser.createVrmlFromString(vrmlSyntax, this);
    }

    public void createVrmlFromURL(String[] url, BaseNode node, String event) throws InvalidVRMLSyntaxException {
        vrml.cosmo.Browser.createVrmlFromURL(url, node, event, this);
    }

    public void addRoute(BaseNode fromNode, String fromEventOut, BaseNode toNode, String toEventIn) {
        vrml.cosmo.Browser.addRoute(fromNode, fromEventOut, toNode, toEventIn, this);
    }
    
    public void deleteRoute(BaseNode fromNode, String fromEventOut, BaseNode toNode, String toEventIn) {
        vrml.cosmo.Browser.deleteRoute(fromNode, fromEventOut, toNode, toEventIn, this);
    }
    
    public void loadURL(String[] url, String[] parameter) throws InvalidVRMLSyntaxException {
        vrml.cosmo.Browser.loadURL(url, parameter, this);
    }

    public void setDescription(String description){
        vrml.cosmo.Browser.setDescription(description, this);
    }
    
    /**
     * Only this String overload is synchronized on the Browser class; the other overloads call the
     * helper directly rather than through this method.
     */
    public static synchronized void print(String s) {
        vrml.cosmo.Browser.print(s);
    }
    
    /**
     * Each overload below converts its argument with String.valueOf, so a float 1.5f prints as
     * 1.5.
     */
    public static void print(char c) {
        vrml.cosmo.Browser.print(String.valueOf(c));
    }
    
    public static void print(int i) {
        vrml.cosmo.Browser.print(String.valueOf(i));
    }
    
    public static void print(long l) {
        vrml.cosmo.Browser.print(String.valueOf(l));
    }
    
    public static void print(float f) {
        vrml.cosmo.Browser.print(String.valueOf(f));
    }
    
    public static void print(double d) {
        vrml.cosmo.Browser.print(String.valueOf(d));
    }
    
    /**
     * Gives the same text as String.valueOf would for a boolean.
     */
    public static void print(boolean b) {
        vrml.cosmo.Browser.print(b ? "true" : "false");
    }
}
