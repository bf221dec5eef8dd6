/*
 * Checked exception, raised in the tests for VRML text that fails to parse.
 */
package vrml.external.exception;

public class InvalidVrmlException extends Exception {

    public InvalidVrmlException() { }
    public InvalidVrmlException(String s) { super(s); }
}
