/*
 * Builds a small world from text and keeps it in static state: the DEF nodes in defs, ROUTE pairs
 * of slots in routes, and nodes whose script loaded in scripts. load() first shuts down the old
 * scripts and clears routes and defs. parse() then tokenizes the text, builds the nodes and their
 * fields, adds the routes, and only after that loads and initializes each Script's class. set()
 * stores a value and passes it on: to a script's eventIn as an event, or else along the matching
 * routes and to the observers. browser() and node() answer the browser and node operations by
 * name.
 */
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Host.Slot;
import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;

/**
 * Part of the stand-in host: the world that the stand-in player loads, in the plainest subset of
 * VRML97 (DEF nodes with declared fields, a Script's url, ROUTEs), its scripts, the events and
 * routes between them, and the browser and node services.
 */
public final class World {
    static final String NAME = "VRML97 stand-in player", VERSION = "1.0";
    private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|#[^\\n]*|[\\[\\]{}]|[^\\s,\\[\\]{}\"#]+");
    private static final List<String> KINDS = List.of("eventIn", "eventOut", "field", "exposedField");
    static URL url;
    static final Map<String, N> defs = new ConcurrentHashMap<>();
    static final List<Slot[]> routes = new CopyOnWriteArrayList<>();
    static final List<N> scripts = new CopyOnWriteArrayList<>();
    private static vrml.Browser browser;
    private static vrml.external.Browser embed;

    /** A node: its type, DEF name and fields, and the script that a Script node loaded. */
    static final class N {
        final long id = Host.put(this);
        String type, name, url;
        final Map<String, Slot> fields = new LinkedHashMap<>();
        vrml.node.Script script;
        private vrml.node.Node node;
        private vrml.external.Node ext;

        synchronized vrml.node.Node node() throws Exception {
            if (node == null) {
                node = Host.make(vrml.node.Node.class);
                Host.set(node, "identifier", id);
            }
            return node;
        }

        synchronized vrml.external.Node ext() throws Exception {
            if (ext == null) {
                ext = Host.make(vrml.external.Node.class);
                Host.set(ext, "identifier", id);
            }
            return ext;
        }
    }

    /** The world's vrml.external.Browser, that the page's embeds hold. */
    public static synchronized vrml.external.Browser embed() {
        try {
            if (embed == null)
                embed = Host.make(vrml.external.Browser.class);
            return embed;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the world at u in place of the current one. */
    public static void load(URL u) throws Exception {
        shutdown();
        routes.clear();
        defs.clear();
        url = u;
        for (N n : parse(read(u), u))
            if (n.name != null)
                defs.put(n.name, n);
    }

    /** Each loaded script gets shutdown(). */
    public static void shutdown() {
        for (N n : scripts)
            n.script.shutdown();
        scripts.clear();
    }

    private static byte[] bytes(URL u) throws IOException {
        try (InputStream in = u.openStream()) {
            return in.readAllBytes();
        }
    }

    private static String read(URL u) throws IOException {
        return new String(bytes(u), StandardCharsets.UTF_8);
    }

    /** The top-level nodes of text; their ROUTEs are added and their scripts loaded from base. */
    static List<N> parse(String text, URL base) throws Exception {
        Deque<String> t = new ArrayDeque<>();
        for (Matcher m = TOKEN.matcher(text); m.find(); )
            if (!m.group().startsWith("#"))
                t.add(m.group());
        List<N> nodes = new ArrayList<>();
        Map<String, N> names = new HashMap<>(defs);
        List<Slot[]> added = new ArrayList<>();
        while (!t.isEmpty()) {
            if (t.peek().equals("ROUTE")) {
                t.poll();
                String[] from = take(t).split("\\.", 2);
                if (!take(t).equals("TO"))
                    throw new IllegalArgumentException("ROUTE without TO");
                String[] to = take(t).split("\\.", 2);
                added.add(new Slot[] {field(names.get(from[0]), from[from.length - 1]), field(names.get(to[0]), to[to.length - 1])});
                continue;
            }
            N n = new N();
            if (t.peek().equals("DEF")) {
                t.poll();
                names.put(n.name = take(t), n);
            }
            n.type = take(t);
            if (!take(t).equals("{"))
                throw new IllegalArgumentException("no { after " + n.type);
            for (String k = take(t); !k.equals("}"); k = take(t)) {
                if (k.equals("url")) {
                    n.url = (String) value("MFString", t).get(0);
                    continue;
                }
                String type = take(t), name = take(t);
                if (!KINDS.contains(k) || Host.TYPES.indexOf(type) < 1)
                    throw new IllegalArgumentException("unexpected " + k + " " + type);
                Slot s = new Slot(type, k.endsWith("ield") ? value(type, t) : zero(type));
                s.node = n;
                s.kind = k;
                n.fields.put(s.name = name, s);
            }
            nodes.add(n);
        }
        routes.addAll(added);
        for (N n : nodes)
            if (n.url != null)
                script(n, new URL(base, n.url));
        return nodes;
    }

    private static String take(Deque<String> t) {
        if (t.isEmpty())
            throw new IllegalArgumentException("unexpected end");
        return t.poll();
    }

    private static List<Object> value(String type, Deque<String> t) {
        List<Object> v = new ArrayList<>();
        boolean list = type.startsWith("MF") && "[".equals(t.peek());
        if (list)
            t.poll();
        while (list ? !"]".equals(t.peek()) : v.isEmpty())
            v.add(entry(type, t));
        if (list)
            t.poll();
        return v;
    }

    private static Object entry(String type, Deque<String> t) {
        String x = take(t);
        switch (type.substring(2)) {
        case "Bool":
            if (!x.equals("TRUE") && !x.equals("FALSE"))
                throw new IllegalArgumentException("not a boolean: " + x);
            return x.equals("TRUE");
        case "String":
            if (!x.startsWith("\""))
                throw new IllegalArgumentException("not a string: " + x);
            return x.substring(1, x.length() - 1).replaceAll("\\\\(.)", "$1");
        case "Node":
            if (!x.equals("NULL"))
                throw new IllegalArgumentException("not NULL: " + x);
            return null;
        case "Int32":
            return Integer.decode(x);
        case "Time":
            return Double.parseDouble(x);
        case "Float":
            return Float.parseFloat(x);
        case "Image":
            int w = Integer.parseInt(x), h = Integer.parseInt(take(t)), c = Integer.parseInt(take(t));
            byte[] p = new byte[w * h * c];
            for (int i = 0; i < w * h; i++) {
                long pixel = Long.decode(take(t));
                for (int j = 0; j < c; j++)
                    p[i * c + j] = (byte) (pixel >> 8 * (c - 1 - j));
            }
            return new Object[] {w, h, c, p};
        default:
            float[] f = new float[Host.width(type)];
            f[0] = Float.parseFloat(x);
            for (int i = 1; i < f.length; i++)
                f[i] = Float.parseFloat(take(t));
            return f;
        }
    }

    /** The value of an eventIn or eventOut before its first event. */
    private static List<Object> zero(String type) {
        String text = type.startsWith("MF") ? "[ ]" : type.equals("SFBool") ? "FALSE"
            : type.equals("SFString") ? "\"\"" : type.equals("SFNode") ? "NULL" : "0 0 0 0";
        return value(type, new ArrayDeque<>(List.of(text.split(" "))));
    }

    /** Loads the script of node n from u, on the path that the player was started on. */
    private static void script(N n, URL u) throws Exception {
        String file = u.getPath(), name = file.substring(file.lastIndexOf('/') + 1).replaceFirst("\\.class$", "");
        if (Host.netscape) {
            vrml.NSCosmoClassLoader loader = new vrml.NSCosmoClassLoader();
            Host.set(loader, "javaLangObj", n.id);
            loader.setUrl(u.toString());
            loader.startLoadClass(name);
        } else
            vrml.node.Script.mainloadClass(u.toString(), name, (int) n.id, 0);
        if (n.script == null) {
            System.out.println("Script " + n.url + " was not loaded.");
            return;
        }
        scripts.add(n);
        n.script.initialize();
    }

    private static Slot field(N n, Object name) {
        Slot s = n == null ? null : n.fields.get(name);
        if (s == null)
            throw new IllegalArgumentException("no field " + name);
        return s;
    }

    private static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    static vrml.Event event(Object[] record) throws Exception {
        vrml.Event e = Host.make(vrml.Event.class);
        Host.set(e, "identifier", Host.put(record));
        return e;
    }

    /**
     * A new value of s: a Script's eventIn gets it as an event, an eventOut or exposedField sends
     * it along its ROUTEs and to its observers.
     */
    static void set(Slot s, List<Object> v) throws Exception {
        s.v = v;
        if (s.node == null || s.kind.equals("field"))
            return;
        double time = now();
        if (s.node.script != null && s.kind.equals("eventIn")) {
            Class<?> c = Class.forName("vrml.field.Const" + s.type);
            vrml.Event e = event(new Object[] {s.name, time, Host.bind(c, new Slot(s.type, Host.copy(v)), -1)});
            s.node.script.processEvents(1, new vrml.Event[] {e});
            s.node.script.eventsProcessed();
            return;
        }
        for (Slot[] r : routes)
            if (r[0] == s)
                set(r[1], Host.copy(v));
        for (Object[] o : s.observers)
            if (o.length == 1) {
                Method fire = EventOut.class.getDeclaredMethod("fireObserver", int.class, double.class);
                fire.setAccessible(true);
                fire.invoke(null, o[0], time);
            } else
                ((EventOutObserver) o[1]).callback((EventOut) o[0], time, o[2]);
    }

    /** vrml.cosmo.Browser: the browser is the last argument. */
    static Object browser(String name, Object[] a) throws Exception {
        boolean ext = a.length > 0 && a[a.length - 1] instanceof vrml.external.Browser;
        switch (name) {
        case "getName":
            return NAME;
        case "getVersion":
            return VERSION;
        case "getCurrentSpeed": case "getCurrentFrameRate":
            return 0f; // the stand-in neither moves nor renders
        case "getWorldURL":
            return url.toString();
        // replaceWorld here only swaps the DEF table, so the old world's routes and loaded scripts
        // stay in place. The VRML97 Browser replaces the whole current world.
        case "replaceWorld":
            defs.clear();
            for (Object o : (Object[]) a[0]) {
                N n = Host.node(o);
                if (n.name != null)
                    defs.put(n.name, n);
            }
            return null;
        // This stub tries only the first URL and ignores the parameter array. VRML97 loadURL tries
        // its URLs in order of preference and uses parameters such as a target frame.
        case "loadURL":
            load(new URL(url, ((String[]) a[0])[0]));
            return null;
        case "setDescription":
            System.out.println("Description: " + a[0]);
            return null;
        // Both calls parse at once on the calling thread. For createVrmlFromURL, the nodes are
        // sent to the given eventIn before the call returns, whereas VRML97 loads that URL
        // asynchronously.
        case "createVrmlFromString": case "createVrmlFromURL":
            URL base = name.endsWith("URL") ? new URL(url, ((String[]) a[0])[0]) : url;
            List<N> l;
            try {
                l = parse(name.endsWith("URL") ? read(base) : (String) a[0], base);
            } catch (IllegalArgumentException x) {
                throw ext ? new InvalidVrmlException(x.getMessage()) : new vrml.InvalidVRMLSyntaxException(x.getMessage());
            }
            if (name.endsWith("URL")) {
                set(field(Host.node(a[1]), a[2]), new ArrayList<>(l));
                return null;
            }
            Object[] r = ext ? new vrml.external.Node[l.size()] : new vrml.node.Node[l.size()];
            for (int i = 0; i < r.length; i++)
                r[i] = ext ? l.get(i).ext() : l.get(i).node();
            return r;
        case "addRoute":
            routes.add(new Slot[] {field(Host.node(a[0]), a[1]), field(Host.node(a[2]), a[3])});
            return null;
        case "deleteRoute":
            Slot from = field(Host.node(a[0]), a[1]), to = field(Host.node(a[2]), a[3]);
            routes.removeIf(x -> x[0] == from && x[1] == to);
            return null;
        case "getBrowserType":
            return Host.netscape;
        default: // printConsole
            System.out.print(a[0]);
            System.out.flush();
            return null;
        }
    }

    /** The natives of the nodes, Script, the class loader, external Browser and EventOut.advise. */
    static Object node(String name, Object self, Object[] a) throws Exception {
        switch (name) {
        case "objectReady":
            tie((N) Host.objects.get((long) (Integer) a[0]), self);
            return null;
        case "loadFinished":
            if (a[0] != null)
                tie((N) Host.objects.get(Host.get(self, "javaLangObj")), ((Class<?>) a[0]).getDeclaredConstructor().newInstance());
            return null;
        case "fetchURL":
            try {
                return bytes(new URL((URL) Host.get(self, "url"), (String) a[0]));
            } catch (IOException x) {
                throw new IllegalArgumentException(x.toString());
            }
        case "getNode":
            N d = defs.get(a[0]);
            if (d == null)
                throw new InvalidNodeException((String) a[0]);
            return d.ext();
        case "adviseNative": case "adviseNativeIE":
            Host.slot(self).observers.add(name.endsWith("IE") ? new Object[] {a[0]} : new Object[] {self, a[0], a[1]});
            return null;
        case "getBrowser":
            synchronized (World.class) {
                if (browser == null)
                    browser = Host.make(vrml.Browser.class);
                return browser;
            }
        case "freeResources":
            return null;
        }
        N n = Host.node(self);
        if (name.equals("getType"))
            return n.type;
        Slot s = n.fields.get(a[0]);
        boolean ext = self instanceof vrml.external.Node, in = name.equals("getEventIn");
        if (s == null && ext)
            throw in ? new InvalidEventInException((String) a[0]) : new InvalidEventOutException((String) a[0]);
        s = field(n, a[0]);
        if (!ext)
            return Host.bind(Class.forName("vrml.field." + (self instanceof vrml.node.Node && name.equals("getEventOut") ? "Const" : "") + s.type), s, s.id);
        String kind = "vrml.external.field." + (in ? "EventIn" : "EventOut");
        Class<?> c;
        try {
            c = Class.forName(kind + s.type);
        } catch (ClassNotFoundException x) {
            c = Class.forName(kind);
        }
        Object f = Host.bind(c, s, s.id);
        Host.set(f, "type", Host.TYPES.indexOf(s.type));
        return f;
    }

    /** Ties a script instance to its Script node. */
    private static void tie(N n, Object script) throws Exception {
        Host.set(script, "identifier", n.id);
        n.script = (vrml.node.Script) script;
    }
}
