package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

/**
 * The stand-in player: the part of the VRML browser plug-in (the host) that loads a world, loads
 * its scripts and runs an applet on the same page; the plug-in can't be had here.
 *
 * Usage: host.Player WORLD [--applet CLASSFILE] [--netscape] [--frame NAME]
 */
public final class Player {
    /** The name of the page's frame whose document also embeds the world (--frame). */
    public static String frame;

    public static void main(String[] args) throws Exception {
        String world = null, applet = null;
        for (int i = 0; i < args.length; i++)
            switch (args[i]) {
            case "--applet":
                applet = args[++i];
                break;
            case "--frame":
                frame = args[++i];
                break;
            case "--netscape":
                Host.netscape = true;
                break;
            default:
                world = args[i];
            }
        if (world == null) {
            System.err.println("Usage: host.Player WORLD [--applet CLASSFILE] [--netscape] [--frame NAME]");
            System.exit(2);
        }
        start(Path.of(world).toUri().toURL());
        if (applet != null) {
            Path file = Path.of(applet).toAbsolutePath();
            URL base = file.getParent().toUri().toURL();
            String name = file.getFileName().toString().replaceFirst("\\.class$", "");
            Applet a = (Applet) new URLClassLoader(new URL[] {base}).loadClass(name).getDeclaredConstructor().newInstance();
            a.setStub(stub(base));
            a.init();
            a.start();
            a.stop();
            a.destroy();
        }
        World.shutdown();
        System.exit(0);
    }

    /** Loads the host's native library, as the plug-in does, then the world at url. */
    public static void start(URL url) throws Exception {
        System.loadLibrary("cp21_msjava");
        World.load(url);
    }

    /** What the page gives an applet whose code base is base. */
    public static AppletStub stub(URL base) {
        return new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return World.url;
            }

            public URL getCodeBase() {
                return base;
            }

            public String getParameter(String name) {
                return null;
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        };
    }
}
