import vrml.Browser;
import vrml.Event;
import vrml.field.ConstSFFloat;
import vrml.field.SFFloat;
import vrml.node.Script;

/**
 * The example Script: each value that reaches its eventIn value leaves, doubled, by its eventOut
 * doubled.
 */
public class Doubler extends Script {
    private SFFloat doubled;

    public void initialize() {
        doubled = (SFFloat) getEventOut("doubled");
        Browser.print("Doubler: loaded by " + getBrowser().getName() + "\n");
    }

    public void processEvent(Event event) {
        float value = ((ConstSFFloat) event.getValue()).getValue();
        Browser.print("Doubler: " + event.getName() + " " + value + ", doubled " + 2 * value + "\n");
        doubled.setValue(2 * value);
    }

    public void shutdown() {
        Browser.print("Doubler: shutdown\n");
    }
}
