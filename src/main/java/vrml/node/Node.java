/*
 * Java side of a native scene node: named event and field lookups are native, and the private
 * constructor blocks creation from other Java classes.
 */
package vrml.node;

import vrml.BaseNode;
import vrml.ConstField;
import vrml.Field;
import vrml.cosmo.FieldString;

public class Node extends BaseNode {
    public String toString() {
        return FieldString.toString(this);
    }
    
    public final native Field getEventIn(String s);
    public final native ConstField getEventOut(String s);
    public final native Field getExposedField(String s);
    public void finalize() throws Throwable {
        // Native resources are freed before the superclass finalizer runs.
        freeResources();
        super.finalize();
    }
    private native void freeResources();
    private Node() {
    }
}
