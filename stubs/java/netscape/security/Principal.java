package netscape.security;

/**
 * Stand-in for the web browser's security principal, which can't be had here: a plain class.
 */
public class Principal {
}
