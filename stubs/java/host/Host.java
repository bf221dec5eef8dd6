package host;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the VRML browser plug-in (the host) that loads the vrml classes and implements
 * their natives; the plug-in can't be had here. Its native library (stubs/c/cp21_msjava.c) hands
 * each native call to call(), and this class does the work: it holds field values, nodes and
 * events under the identifier that each Java object keeps. World keeps the nodes, routes and
 * scripts.
 */
public final class Host {
    /** The field types, at the type numbers of eventIns and eventOuts. */
    static final List<String> TYPES = List.of("", "SFBool", "SFImage", "SFTime", "SFColor", "MFColor",
        "SFFloat", "MFFloat", "SFInt32", "MFInt32", "SFNode", "MFNode", "SFRotation", "MFRotation",
        "SFString", "MFString", "SFVec2f", "MFVec2f", "SFVec3f", "MFVec3f", "MFTime");
    /** True for the Netscape path (the player's --netscape), false for the MS one. */
    public static boolean netscape;
    static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong next = new AtomicLong();

    /** A value held here: a field made by a constructor, or a field of a node. */
    static final class Slot {
        final String type;
        final long id;
        volatile List<Object> v;
        World.N node;
        String name, kind;
        final List<Object[]> observers = new CopyOnWriteArrayList<>();

        Slot(String type, List<Object> v) {
            this.type = type;
            this.v = v;
            id = put(this);
        }
    }

    static long put(Object o) {
        long id = next.incrementAndGet();
        objects.put(id, o);
        return id;
    }

    /** Class, name, descriptor and Method of every native method of the vrml classes. */
    static Object[] natives() throws Exception {
        Path p = Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Object> l = new ArrayList<>();
        try (Stream<String> s = Files.isDirectory(p) ? Files.walk(p).map(f -> p.relativize(f).toString())
            : new JarFile(p.toFile()).stream().map(JarEntry::getName)) {
            for (String f : s.filter(f -> f.startsWith("vrml/") && f.endsWith(".class")).collect(Collectors.toList())) {
                String name = f.replace(".class", "").replace('/', '.');
                for (Method m : Class.forName(name, false, Host.class.getClassLoader()).getDeclaredMethods())
                    if (Modifier.isNative(m.getModifiers()))
                        l.addAll(List.of(m.getDeclaringClass(), m.getName(),
                            MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString(), m));
            }
        }
        return l.toArray();
    }

    /** Runs native method m on self (its class, if static): primitives come as raw bits. */
    static Object call(Method m, Object self, long[] bits, Object[] refs) throws Throwable {
        Class<?>[] t = m.getParameterTypes();
        Object[] a = new Object[t.length];
        for (int i = 0; i < a.length; i++)
            a[i] = t[i].isPrimitive() ? unbits(t[i], bits[i]) : refs[i];
        Class<?> c = m.getDeclaringClass();
        String name = m.getName();
        Object r;
        if (c == vrml.cosmo.Browser.class)
            r = World.browser(name, a);
        else if (c == vrml.cosmo.FieldString.class)
            r = text(a[0]);
        else if (c.getPackageName().equals("vrml.cosmo"))
            r = bridge(m, a);
        else if (c == vrml.Event.class)
            r = event(name, self);
        else if (self instanceof vrml.Field || self instanceof vrml.external.field.EventIn
            || self instanceof vrml.external.field.EventOut && !name.startsWith("advise"))
            r = field(name, self, a);
        else
            r = World.node(name, self, a);
        if (r instanceof Float)
            return (long) Float.floatToRawIntBits((Float) r);
        if (r instanceof Double)
            return Double.doubleToRawLongBits((Double) r);
        if (r instanceof Boolean)
            return (Boolean) r ? 1L : 0L;
        return r;
    }

    private static Object unbits(Class<?> t, long b) {
        if (t == float.class)
            return Float.intBitsToFloat((int) b);
        if (t == double.class)
            return Double.longBitsToDouble(b);
        if (t == boolean.class)
            return b != 0;
        if (t == long.class)
            return b;
        return (int) b;
    }

    /** vrml.cosmo.SF* and MF*: the last argument is the Field, EventIn or EventOut. */
    private static Object bridge(Method m, Object[] a) throws Exception {
        Slot s = slot(a[a.length - 1]);
        List<Object> v = new ArrayList<>(s.v);
        switch (m.getName()) {
        case "getValue":
            if (s.type.startsWith("SF"))
                return out(v.get(0), false);
            Object r = Array.newInstance(m.getReturnType().getComponentType(), v.size());
            for (int i = 0; i < v.size(); i++)
                Array.set(r, i, out(v.get(i), false));
            return r;
        case "getIndexedValue":
            return out(v.get((Integer) a[0]), false);
        case "getWidth": case "getHeight": case "getComponents": case "getPixels":
            Object[] image = (Object[]) v.get(0);
            Object x = image[List.of("getWidth", "getHeight", "getComponents", "getPixels").indexOf(m.getName())];
            return x instanceof byte[] ? ((byte[]) x).clone() : x;
        case "setIndexedValue":
            v.set((Integer) a[0], entry(s.type, a, 1));
            break;
        default:
            v = value(s.type, a);
        }
        World.set(s, v);
        return null;
    }

    /** The natives of vrml.field, of MField and Field, and of the EventIns and EventOuts. */
    private static Object field(String name, Object self, Object[] a) throws Exception {
        boolean ext = !(self instanceof vrml.Field);
        if (name.startsWith("construct")) {
            String type = self.getClass().getSimpleName().replace("Const", "");
            return new Slot(type, value(type, a)).id;
        }
        Slot s = slot(self);
        List<Object> v = new ArrayList<>(s.v);
        switch (name) {
        case "freeResources":
            if ((Long) get(self, "fieldindex") == -1)
                objects.remove(s.id);
            return null;
        case "clone":
            return bind(self.getClass(), new Slot(s.type, copy(v)), -1);
        case "getSize":
            return v.size();
        case "getValue1":
            int k = 0;
            for (Object e : v)
                for (float f : (float[]) e)
                    ((float[]) a[0])[k++] = f;
            return null;
        case "get1Value":
            return out(v.get((Integer) a[0]), ext);
        case "getValue":
            if (s.type.startsWith("SF"))
                return out(v.get(0), ext);
            Object r = a.length == 1 ? a[0] : new vrml.external.Node[v.size()];
            for (int i = 0; i < v.size(); i++)
                Array.set(r, i, out(v.get(i), ext));
            return r;
        case "set1Value":
            v.set((Integer) a[0], entry(s.type, a, 1));
            break;
        case "addValue": case "addValue2":
            v.add(entry(s.type, a, 0));
            break;
        case "insertValue": case "insertValue2":
            v.add((Integer) a[0], entry(s.type, a, 1));
            break;
        default: // setValue, setValue1 and setValue2
            v = value(s.type, a);
        }
        World.set(s, v);
        return null;
    }

    /** The natives of vrml.Event; its identifier holds name, time stamp and value. */
    private static Object event(String name, Object self) throws Exception {
        long id = (Long) get(self, "identifier");
        Object[] e = (Object[]) objects.get(id);
        switch (name) {
        case "getName":
            return e[0];
        case "getTimeStamp":
            return e[1];
        case "getValue":
            return e[2];
        case "clone":
            return World.event(e);
        default:
            objects.remove(id);
            return null;
        }
    }

    /** An object of class c made as the host makes them, through its private constructor. */
    static <T> T make(Class<T> c) throws Exception {
        Constructor<?> k = null;
        for (Constructor<?> d : c.getDeclaredConstructors())
            if (k == null || Modifier.isPrivate(d.getModifiers()))
                k = d;
        k.setAccessible(true);
        Object[] a = new Object[k.getParameterCount()];
        for (int i = 0; i < a.length; i++) {
            Class<?> t = k.getParameterTypes()[i];
            a[i] = t.isPrimitive() ? Array.get(Array.newInstance(t, 1), 0) : null;
        }
        return c.cast(k.newInstance(a));
    }

    /** A field, EventIn or EventOut of class c bound to slot s; fieldindex -1 frees it with it. */
    static Object bind(Class<?> c, Slot s, long fieldindex) throws Exception {
        Object f = make(c);
        set(f, "identifier", s.id);
        set(f, "fieldindex", fieldindex);
        return f;
    }

    static Object get(Object o, String name) throws Exception {
        return reflect(o.getClass(), name).get(o);
    }

    static void set(Object o, String name, Object value) throws Exception {
        reflect(o.getClass(), name).set(o, value);
    }

    private static Field reflect(Class<?> c, String name) throws NoSuchFieldException {
        for (; c.getSuperclass() != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
        throw new NoSuchFieldException(name);
    }

    static Slot slot(Object o) throws Exception {
        return (Slot) objects.get((Long) get(o, "identifier"));
    }

    static World.N node(Object o) throws Exception {
        return (World.N) objects.get((Long) get(o, "identifier"));
    }

    /** Floats an entry: 2 for Vec2f, 3 for Vec3f and Color, 4 for Rotation, else 1. */
    static int width(String type) {
        return type.endsWith("Vec2f") ? 2 : type.endsWith("Rotation") ? 4
            : type.endsWith("Vec3f") || type.endsWith("Color") ? 3 : 1;
    }

    /** One entry of type from a[from] on: w floats, one float[], an image, or a single value. */
    static Object entry(String type, Object[] a, int from) throws Exception {
        int w = width(type);
        if (type.endsWith("Image")) {
            int size = (Integer) a[from] * (Integer) a[from + 1] * (Integer) a[from + 2];
            byte[] p = a[from + 3] == null ? new byte[0] : (byte[]) a[from + 3];
            return new Object[] {a[from], a[from + 1], a[from + 2], Arrays.copyOf(p, size)};
        }
        if (a[from] instanceof float[])
            return Arrays.copyOf((float[]) a[from], w);
        if (w == 1)
            return a[from] instanceof vrml.BaseNode || a[from] instanceof vrml.external.Node ? node(a[from]) : a[from];
        float[] f = new float[w];
        for (int i = 0; i < w; i++)
            f[i] = (Float) a[from + i];
        return f;
    }

    /** The entries in the first size items of an array; in a flat float[] they count floats. */
    static List<Object> list(String type, int size, Object array) throws Exception {
        List<Object> v = new ArrayList<>();
        int w = array instanceof float[] ? width(type) : 1;
        for (int i = 0; i + w <= size; i += w)
            v.add(w == 1 ? entry(type, new Object[] {Array.get(array, i)}, 0) : Arrays.copyOfRange((float[]) array, i, i + w));
        return v;
    }

    /** A whole value of type: one entry for SF, the entries of (size, array) or (array) for MF. */
    static List<Object> value(String type, Object[] a) throws Exception {
        if (type.startsWith("SF"))
            return new ArrayList<>(Collections.singletonList(entry(type, a, 0)));
        return a[0] instanceof Integer ? list(type, (Integer) a[0], a[1]) : list(type, Array.getLength(a[0]), a[0]);
    }

    static List<Object> copy(List<Object> v) {
        return v.stream().map(e -> e instanceof float[] ? ((float[]) e).clone() : e).collect(Collectors.toList());
    }

    /** An entry as the Java code gets it: a node as a vrml.external.Node for ext, else vrml.node.Node. */
    static Object out(Object e, boolean ext) throws Exception {
        if (e instanceof World.N)
            return ext ? ((World.N) e).ext() : ((World.N) e).node();
        return e instanceof float[] ? ((float[]) e).clone() : e;
    }

    /** A field's value, an event, a node or a browser in VRML text. */
    static String text(Object o) throws Exception {
        if (o instanceof vrml.Event)
            return ((vrml.Event) o).getName() + " " + ((vrml.Event) o).getValue();
        if (o instanceof vrml.BaseNode)
            return node(o).type;
        if (!(o instanceof vrml.Field))
            return World.NAME + " " + World.VERSION;
        Slot s = slot(o);
        List<String> l = s.v.stream().map(Host::text1).collect(Collectors.toList());
        return s.type.startsWith("SF") ? l.get(0) : l.isEmpty() ? "[]" : "[ " + String.join(", ", l) + " ]";
    }

    private static String text1(Object e) {
        if (e == null)
            return "NULL";
        if (e instanceof Boolean)
            return (Boolean) e ? "TRUE" : "FALSE";
        if (e instanceof String)
            return '"' + ((String) e).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (e instanceof World.N)
            return ((World.N) e).type;
        List<String> l = new ArrayList<>();
        if (e instanceof float[])
            for (float f : (float[]) e)
                l.add(text1(f));
        else if (e instanceof Object[]) {
            Object[] image = (Object[]) e;
            byte[] p = (byte[]) image[3];
            int c = (Integer) image[2];
            l.addAll(List.of(image[0] + "", image[1] + "", c + ""));
            for (int i = 0; c > 0 && i < p.length; i += c) {
                StringBuilder b = new StringBuilder("0x");
                for (int j = i; j < i + c; j++)
                    b.append(String.format("%02X", p[j] & 255));
                l.add(b.toString());
            }
        } else {
            String n = String.valueOf(e);
            return n.endsWith(".0") ? n.substring(0, n.length() - 2) : n;
        }
        return String.join(" ", l);
    }
}
