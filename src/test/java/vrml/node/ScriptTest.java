/*
 * Runs Script nodes in a small world written to a temp folder, on both settings of Host.netscape.
 * P runs Probe, which reports itself and its events through the static lists here. D runs the
 * example Doubler from its absolute file URI, and the two ROUTEs form a loop, so a value set on
 * P.out arrives doubled at P.in. The tests cover event delivery, Script.mainloadClass, binding of
 * fields to the node's value, and the Browser services a script can call: routes, node creation,
 * world replacement, description, printing and loading a new URL.
 */
package vrml.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Player;
import host.World;
import vrml.BaseNode;
import vrml.Browser;
import vrml.Event;
import vrml.InvalidVRMLSyntaxException;
import vrml.external.exception.InvalidNodeException;
import vrml.field.ConstMFNode;
import vrml.field.ConstMFString;
import vrml.field.ConstSFFloat;
import vrml.field.MFString;
import vrml.field.SFFloat;
import vrml.field.SFInt32;

public class ScriptTest {
    /** What the Probe scripts hand in. */
    public static final List<Script> probes = new CopyOnWriteArrayList<>();
    /**
     * load clears both lists before each world, so counts and last() see only the current world's
     * probes and events.
     */
    public static final List<Event> events = new CopyOnWriteArrayList<>();
    /**
     * The URI is absolute, so D loads Doubler from target/examples even though the world sits in
     * the temp folder.
     */
    static final String DOUBLER = Path.of("target/examples/Doubler.class").toUri().toString();
    /**
     * M names Missing.class, which no test writes. P.out goes to D.value, and D.doubled comes back
     * to P.in.
     */
    static final String WORLD = "#VRML V2.0 utf8\n"
        + "DEF M Script { url \"Missing.class\" }\n"
        + "DEF P Script { url \"Probe.class\" eventIn SFFloat in eventIn MFNode nodes eventOut SFFloat out\n"
        + "  field SFInt32 count 5 }\n"
        + "DEF D Script { url \"" + DOUBLER + "\" eventIn SFFloat value eventOut SFFloat doubled }\n"
        + "ROUTE P.out TO D.value\n"
        + "ROUTE D.doubled TO P.in\n";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private URL world;
    private Script probe;

    private URL file(String name, String text) throws Exception {
        return Files.writeString(dir.getRoot().toPath().resolve(name), text).toUri().toURL();
    }

    private void load(boolean netscape) throws Exception {
        probes.clear();
        events.clear();
        Host.netscape = netscape;
        // Starting the player initializes the Scripts, and P's Probe adds itself to probes, where
        // get(0) takes it.
        Player.start(world = file("world.wrl", WORLD));
        probe = probes.get(0);
    }

    @After
    public void msPath() {
        // Host.netscape is static, so resetting it here keeps the other path from carrying into
        // later tests.
        Host.netscape = false;
    }

    private Event last() {
        // This throws if no event has arrived yet.
        return events.get(events.size() - 1);
    }

    @Test
    public void scriptsLoadFromTheirUrlAndEventsTravelOnBothPaths() throws Exception {
        for (boolean netscape : new boolean[] {false, true}) {
            load(netscape);
            assertEquals(1, probes.size());
            ((SFFloat) probe.getEventOut("out")).setValue(3);
            assertEquals(1, events.size());
            // The checks run on a clone, so clone must keep the name, the time stamp and the
            // value.
            Event event = (Event) last().clone();
            assertEquals("in", event.getName());
            assertTrue(event.getTimeStamp() > 0);
            assertEquals(6, ((ConstSFFloat) event.getValue()).getValue(), 0);
        }
    }

    @Test
    public void mainloadClassResets() throws Exception {
        load(false);
        assertNotNull(Script.loader);
        // The call is made with last argument -1 and then 1, and each time it leaves Script.loader
        // null.
        Script.mainloadClass(DOUBLER, "Doubler", 0, -1);
        assertNull(Script.loader);
        Script.mainloadClass(DOUBLER, "Doubler", 0, 1);
        assertNull(Script.loader);
    }

    @Test
    public void fieldsAreBoundToTheNodesValue() throws Throwable {
        load(false);
        SFInt32 count = (SFInt32) probe.getField("count");
        count.setValue(6);
        // Finalizing the Java object of a node's field must not drop the node's value, so a fresh
        // getField still reads 6. In Host, freeResources removes a slot only when fieldindex is
        // -1.
        count.finalize();
        assertEquals(6, ((SFInt32) probe.getField("count")).getValue());
        assertTrue(probe.getEventIn("in") instanceof SFFloat);
        // For a node made at run time, an addValue through its eventIn is seen through its
        // eventOut.
        Node node = (Node) probe.getBrowser().createVrmlFromString("Thing { exposedField MFString s [\"a\"] }")[0];
        ((MFString) node.getEventIn("s")).addValue("b");
        assertEquals("Thing", node.getType());
        assertEquals("[ \"a\", \"b\" ]", ((ConstMFString) node.getEventOut("s")).toString());
        assertThrows(IllegalArgumentException.class, () -> probe.getField("none"));
    }

    @Test
    public void browserServices() throws Exception {
        load(false);
        Browser browser = probe.getBrowser();
        assertTrue(browser.getName().length() > 0 && browser.getVersion().length() > 0);
        // The speed and the frame rate must add up to 0.
        assertEquals(0, browser.getCurrentSpeed() + browser.getCurrentFrameRate(), 0);
        assertEquals(world.toString(), browser.getWorldURL());

        BaseNode[] made = browser.createVrmlFromString("DEF N Thing { exposedField SFFloat f 1 }");
        Node node = (Node) made[0];
        browser.addRoute(node, "f", probe, "in");
        ((SFFloat) node.getExposedField("f")).setValue(2);
        // With the route in place, setting N.f to 2 reaches probe's in.
        assertEquals(2, ((ConstSFFloat) last().getValue()).getValue(), 0);
        browser.deleteRoute(node, "f", probe, "in");
        ((SFFloat) node.getExposedField("f")).setValue(4);
        // After deleteRoute, setting f to 4 sends nothing, which leaves only the one event from
        // the value 2.
        assertEquals(1, events.size());
        assertThrows(IllegalArgumentException.class, () -> browser.addRoute(node, "none", probe, "in"));
        assertThrows(InvalidVRMLSyntaxException.class, () -> browser.createVrmlFromString("DEF N Thing { field"));

        // The nodes read from the URL arrive on probe's nodes as an MFNode event, in file order.
        browser.createVrmlFromURL(new String[] {file("nodes.wrl", "A { } B { }").toString()}, probe, "nodes");
        assertEquals("nodes", last().getName());
        assertEquals("B", ((ConstMFNode) last().getValue()).get1Value(1).getType());

        // The world now holds only N, so the name P no longer resolves.
        browser.replaceWorld(made);
        assertEquals("Thing", World.embed().getNode("N").getType());
        assertThrows(InvalidNodeException.class, () -> World.embed().getNode("P"));

        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // setDescription and print write to System.out. It is captured here and restored in
        // finally, even if a call throws.
        System.setOut(new PrintStream(console, true));
        try {
            browser.setDescription("about");
            Browser.print(1.5f);
        } finally {
            System.setOut(out);
        }
        // print adds no line break after 1.5.
        assertTrue(console.toString().contains("about") && console.toString().endsWith("1.5"));

        file("other.wrl", "DEF O Thing { }");
        // The relative name resolves against the current world's folder, which is where other.wrl
        // was written.
        browser.loadURL(new String[] {"other.wrl"}, null);
        assertTrue(browser.getWorldURL().endsWith("other.wrl"));
        assertEquals("Thing", World.embed().getNode("O").getType());
    }
}
