/*
 * Checked exception, raised in the tests for an unknown eventOut name.
 */
package vrml.external.exception;

public class InvalidEventOutException extends Exception {

    public InvalidEventOutException() { }
    public InvalidEventOutException(String s) { super(s); }
}
