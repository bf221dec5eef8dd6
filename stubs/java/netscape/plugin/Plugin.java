package netscape.plugin;

/**
 * Stand-in for the web browser's plug-in base class, which can't be had here: a plain base class.
 */
public class Plugin {
}
