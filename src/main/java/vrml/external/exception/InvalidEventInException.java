/*
 * Checked exception, raised in the tests for an unknown eventIn name.
 */
package vrml.external.exception;

public class InvalidEventInException extends Exception {

    public InvalidEventInException() { }
    public InvalidEventInException(String s) { super(s); }
}
