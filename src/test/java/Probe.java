import vrml.Event;
import vrml.node.Script;
import vrml.node.ScriptTest;

/**
 * A Script for the tests, in the default package as the player loads scripts by their class name:
 * it hands itself and each event that it gets to ScriptTest.
 */
public class Probe extends Script {
    public void initialize() {
        ScriptTest.probes.add(this);
    }

    public void processEvent(Event event) {
        ScriptTest.events.add(event);
    }
}
