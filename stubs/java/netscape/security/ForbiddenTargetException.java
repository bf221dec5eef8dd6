package netscape.security;

/**
 * Stand-in for the web browser's refusal of a privilege, which can't be had here.
 */
public class ForbiddenTargetException extends RuntimeException {
}
