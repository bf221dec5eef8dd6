/*
 * Checked exception, raised in the tests for an unknown node name.
 */
package vrml.external.exception;

public class InvalidNodeException extends Exception {

    public InvalidNodeException() { }
    public InvalidNodeException(String s) { super(s); }
}
