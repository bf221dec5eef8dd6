/*
 * Checked exception whose message is the optional string given to its constructor.
 */
package vrml;

public class InvalidVRMLSyntaxException extends Exception {

    public InvalidVRMLSyntaxException() { };
    public InvalidVRMLSyntaxException(String s) { super(s); }

    public String getMessage() {
	    return super.getMessage();
    }
}
