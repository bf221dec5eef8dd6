package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the web browser's JSObject, which can't be had here. It models the page of the
 * stand-in player: the applet's window, whose document.embeds holds the world's
 * vrml.external.Browser, and whose parent.frames holds the frame that the player's --frame option
 * names, with the same document.
 */
public class JSObject {
    private final Map<String, Object> members = new HashMap<>();
    private final Object[] slots;

    private JSObject(Object... slots) {
        this.slots = slots;
    }

    private JSObject with(String name, Object value) {
        members.put(name, value);
        return this;
    }

    public static JSObject getWindow(Applet applet) {
        JSObject document = new JSObject().with("embeds", new JSObject(host.World.embed()));
        JSObject frames = new JSObject().with(host.Player.frame, new JSObject().with("document", document));
        return new JSObject().with("document", document).with("parent", new JSObject().with("frames", frames));
    }

    public Object getMember(String name) {
        return members.get(name);
    }

    public Object getSlot(int index) {
        return slots[index];
    }
}
