package netscape.security;

/**
 * Stand-in for the web browser's privilege manager, which can't be had here. The stand-in player
 * runs scripts with the rights of the program, so every privilege that is asked for is granted.
 */
public class PrivilegeManager {
    private static final PrivilegeManager manager = new PrivilegeManager();
    private static final Principal system = new Principal();

    public static PrivilegeManager getPrivilegeManager() {
        return manager;
    }

    public static Principal getSystemPrincipal() {
        return system;
    }

    public void enablePrivilege(Target target) {
    }
}
