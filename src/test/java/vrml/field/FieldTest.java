/*
 * Checks the vrml.field classes against the host: construction, indexed reads and writes, inserts
 * and appends, copies and clones, and the VRML text that toString gives. Multi-valued types built
 * from flat float arrays count floats rather than entries. A count that is not a whole number of
 * entries drops the leftover floats, as do floats beyond the count.
 */
package vrml.field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

import host.Player;

public class FieldTest {
    /**
     * Started once, so that the native constructors and accessors of these fields have a host to
     * serve them.
     */
    @BeforeClass
    public static void host() throws Exception {
        Player.start(Path.of("target/examples/world.wrl").toUri().toURL());
    }

    @Test
    public void mfVec3fIsBuiltInsertedIntoAndPrinted() {
        MFVec3f v = new MFVec3f(new float[][] {{1, 2, 3}, {4, 5, 6}});
        // Inserting at index 1 moves {4, 5, 6} to index 2, giving three entries.
        v.insertValue(1, 7, 8, 9);
        float[] entry = new float[3];
        v.get1Value(1, entry);
        assertEquals(3, v.getSize());
        assertArrayEquals(new float[] {7, 8, 9}, entry, 0);
        assertEquals("[ 1 2 3, 7 8 9, 4 5 6 ]", v.toString());
    }

    @Test
    public void flatArraysCountFloats() {
        // 6 floats at 3 per colour make 2 entries. The seventh float lies past the count and is
        // dropped.
        assertEquals(2, new MFColor(6, new float[] {1, 0, 0, 0, 1, 0, 9}).getSize());
        MFRotation r = new MFRotation(new float[] {0, 0, 1, 0.5f, 1, 0, 0, 1});
        // Eight floats make two rotations of four. Whole numbers print without a fraction, while
        // 0.5 keeps its digits.
        assertEquals("[ 0 0 1 0.5, 1 0 0 1 ]", r.toString());
        MFVec2f v = new MFVec2f();
        // A count of 4 takes {1, 2} and {3, 4} and ignores 5. addValue then appends {6, 7} as the
        // third entry.
        v.setValue(4, new float[] {1, 2, 3, 4, 5});
        v.addValue(6, 7);
        float[] flat = new float[6];
        // The flat read writes all three entries, two floats each, into the six slots.
        v.getValue(flat);
        assertArrayEquals(new float[] {1, 2, 3, 4, 6, 7}, flat, 0);
    }

    @Test
    public void sfImageKeepsItsBytes() {
        // 2 by 1 pixels with 3 components need 6 bytes.
        SFImage image = new SFImage(2, 1, 3, new byte[] {1, 2, 3, 4, 5, 6});
        SFImage copy = new SFImage();
        copy.setValue(image);
        byte[] pixels = new byte[6];
        copy.getPixels(pixels);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, pixels);
        // Width, height and components come first, then each pixel prints as 0x followed by its
        // three component bytes in hex.
        assertEquals("2 1 3 0x010203 0x040506", copy.toString());
    }

    @Test
    public void mfStringAddAndInsertKeepOrder() {
        MFString s = new MFString(new String[] {"a"});
        s.addValue("d");
        s.insertValue(1, "b");
        s.insertValue(2, new SFString("c"));
        // The order is now a, b, c, d, and entry 0 is replaced by a string that contains quotes.
        s.set1Value(0, "\"z\"");
        String[] all = new String[4];
        s.getValue(all);
        assertArrayEquals(new String[] {"\"z\"", "b", "c", "d"}, all);
        // toString wraps each string in quotes and escapes the inner quotes with backslashes.
        assertEquals("[ \"\\\"z\\\"\", \"b\", \"c\", \"d\" ]", s.toString());
    }

    @Test
    public void copiesAndClonesAreIndependent() {
        SFVec3f v = new SFVec3f(1, 2, 3);
        SFVec3f copy = new SFVec3f();
        copy.setValue(v);
        SFVec3f clone = (SFVec3f) v.clone();
        v.setValue(0, 0, 0);
        // copy and clone still read 1 2 3 after v was zeroed, so neither shares v's value.
        assertEquals("1 2 3", copy.toString());
        assertEquals("1 2 3", clone.toString());
        MFFloat f = new MFFloat(new float[] {1, 2});
        MFFloat g = (MFFloat) f.clone();
        g.set1Value(0, 5);
        MFFloat h = new MFFloat();
        h.setValue(new ConstMFFloat(new float[] {8, 9}));
        assertEquals("[ 1, 2 ]", f.toString());
        // Changing the clone g left f unchanged.
        assertEquals("[ 5, 2 ]", g.toString());
        // h takes its entries from a constant field.
        assertEquals(9, h.get1Value(1), 0);
    }

    @Test
    public void booleanIntegerAndTimeValues() {
        SFBool b = new SFBool(true);
        b.setValue(new ConstSFBool(false));
        MFInt32 i = new MFInt32(new int[] {2});
        // Inserting 1 at index 0 puts it ahead of 2.
        i.insertValue(0, 1);
        MFTime t = new MFTime(new double[] {0.25});
        t.addValue(new SFTime(1e10));
        assertEquals("FALSE", b.toString());
        assertEquals(1, i.get1Value(0));
        assertEquals("[ 1, 2 ]", i.toString());
        assertEquals(1e10, t.get1Value(1), 0);
        assertEquals(0.25, new ConstSFTime(0.25).getValue(), 0);
        assertEquals(-7, new SFInt32(-7).getValue());
    }
}
