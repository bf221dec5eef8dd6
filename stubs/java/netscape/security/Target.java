package netscape.security;

/**
 * Stand-in for the web browser's privilege target, which can't be had here: a plain class.
 */
public class Target {
    public static Target findTarget(String name, Principal principal) {
        return new Target();
    }
}
