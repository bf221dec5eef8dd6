/*
 * Drives the external interface the way an applet would, against a player started on a per-test
 * copy of the example world. Each test gets a fresh world with an extra node V, whose exposed
 * fields cover SFVec3f, MFColor, SFString, SFImage and MFNode. Each test also gets an applet whose
 * stub points at the temp folder. The tests cover events to the Doubler on both settings of
 * Host.netscape, browser lookup, the exceptions for unknown names and bad text, and how eventIn
 * writes show up in eventOut reads.
 */
package vrml.external;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.applet.Applet;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Player;
import host.World;
import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;
import vrml.external.field.EventInMFColor;
import vrml.external.field.EventInMFNode;
import vrml.external.field.EventInSFFloat;
import vrml.external.field.EventInSFImage;
import vrml.external.field.EventInSFString;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOutMFColor;
import vrml.external.field.EventOutMFNode;
import vrml.external.field.EventOutSFFloat;
import vrml.external.field.EventOutSFImage;
import vrml.external.field.EventOutSFString;
import vrml.external.field.EventOutSFVec3f;

public class ExternalTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Applet applet;

    @Before
    public void page() throws Exception {
        // Doubler.class is replaced by its absolute file URI, because the world is written to the
        // temp folder and the class file is not there. V's image is 1 by 1 with 2 components, so
        // its one pixel is two bytes.
        String world = Files.readString(Path.of("target/examples/world.wrl")).replace("Doubler.class",
            Path.of("target/examples/Doubler.class").toUri().toString())
            + "DEF V Values { exposedField SFVec3f v 1 2 3 exposedField MFColor c [ 1 0 0 ]\n"
            + "  exposedField SFString s \"a\" exposedField SFImage i 1 1 2 0xA0B0 exposedField MFNode n [] }\n";
        Player.start(Files.writeString(dir.getRoot().toPath().resolve("world.wrl"), world).toUri().toURL());
        applet = new Applet();
        // The stub's base is the temp folder, and getBrowser on the default path reports that
        // folder as baseUrl.
        applet.setStub(Player.stub(dir.getRoot().toURI().toURL()));
    }

    @After
    public void msPath() {
        // Host.netscape and Player.frame are static, so each test's changes are undone here before
        // the next test starts.
        Host.netscape = false;
        Player.frame = null;
    }

    @Test
    public void theAppletSetsTheScriptsEventInAndIsCalledBackOnBothPaths() throws Exception {
        // Both settings of Host.netscape run in the same world, with a fresh browser and a fresh
        // call list on each pass, so the second assertion sees only its own call.
        for (boolean netscape : new boolean[] {false, true}) {
            Host.netscape = netscape;
            Browser browser = Browser.getBrowser(applet);
            Node doubler = browser.getNode("DOUBLER");
            List<Object> calls = new ArrayList<>();
            // The observer records the value and the userData. The assertion straight after
            // setValue needs the callback to have run by the time setValue returns.
            doubler.getEventOut("doubled").advise((value, time, data) -> calls.add(List.of(((EventOutSFFloat) value).getValue(), data)), "mine");
            ((EventInSFFloat) doubler.getEventIn("value")).setValue(21);
            // 21 doubled gives exactly one call, carrying 42 and the userData that was passed to
            // advise.
            assertEquals(List.of(List.of(42f, "mine")), calls);
            // 42 also reaches RESULT.shown through the world's ROUTE.
            assertEquals(42, ((EventOutSFFloat) browser.getNode("RESULT").getEventOut("shown")).getValue(), 0);
        }
    }

    @Test
    public void getBrowserFindsTheEmbedOrAFrameOrNothing() throws Exception {
        Browser ie = Browser.getBrowser(applet);
        // On the default path the browser's baseUrl is the stub's folder URL.
        assertEquals(dir.getRoot().toURI().toURL().toString(), ie.baseUrl);
        Host.netscape = true;
        // With Host.netscape true and a frame named, both overloads of getBrowser return
        // World.embed().
        Player.frame = "main";
        assertSame(World.embed(), Browser.getBrowser(applet));
        assertSame(World.embed(), Browser.getBrowser(applet, "main", 0));
        // A null applet gives null rather than an exception.
        assertNull(Browser.getBrowser(null));
    }

    @Test
    public void unknownNamesAndBadSyntaxThrow() throws Exception {
        Node v = World.embed().getNode("V");
        assertThrows(InvalidNodeException.class, () -> World.embed().getNode("NONE"));
        assertThrows(InvalidEventInException.class, () -> v.getEventIn("none"));
        assertThrows(InvalidEventOutException.class, () -> v.getEventOut("none"));
        // A lone DEF with no name and no node is rejected.
        assertThrows(InvalidVrmlException.class, () -> World.embed().createVrmlFromString("DEF"));
    }

    @Test
    public void eventInsChangeWhatEventOutsRead() throws Exception {
        Node v = World.embed().getNode("V");
        ((EventInSFVec3f) v.getEventIn("v")).setValue(new float[] {4, 5, 6});
        assertArrayEquals(new float[] {4, 5, 6}, ((EventOutSFVec3f) v.getEventOut("v")).getValue(), 0);
        ((EventInMFColor) v.getEventIn("c")).set1Value(0, new float[] {0, 0, 1});
        EventOutMFColor c = (EventOutMFColor) v.getEventOut("c");
        // set1Value replaced entry 0, the single red colour, with blue.
        assertArrayEquals(new float[] {0, 0, 1}, c.getValue()[0], 0);
        // 5 is MFColor's position in Host.TYPES.
        assertEquals(5, c.getType());
        ((EventInSFString) v.getEventIn("s")).setValue("b");
        assertEquals("b", ((EventOutSFString) v.getEventOut("s")).getValue());
        EventOutSFImage i = (EventOutSFImage) v.getEventOut("i");
        // The one pixel of two components comes back as two bytes, in order.
        assertArrayEquals(new byte[] {(byte) 0xA0, (byte) 0xB0}, i.getPixels());
        ((EventInSFImage) v.getEventIn("i")).setValue(1, 2, 1, new byte[] {7, 8});
        assertEquals(2, i.getHeight());
        Node[] made = World.embed().createVrmlFromString("DEF A Thing { } DEF B Other { }");
        ((EventInMFNode) v.getEventIn("n")).setValue(made);
        EventOutMFNode n = (EventOutMFNode) v.getEventOut("n");
        assertEquals("Other", n.getValue()[1].getType());
        // The MFNode read back keeps its order and returns the same Node objects that were stored.
        assertSame(made[0], n.get1Value(0));
    }
}
