/*
 * Tests class loading through NSCosmoClassLoader and the PendingObject hand-off between loaders of
 * one class name. One test holds the first loader's fetch at a latch so that a second loader of
 * the same name has to block. It then checks that both threads end with one Class, that a later
 * loader reuses it, and that clearCaches makes the next load define a new one. Other tests check
 * that failed fetches are tried again rather than waited on, and that doWait returns at once after
 * doNotify.
 */
package vrml;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;

import host.Player;

public class LoaderTest {
    /**
     * The player is started once on the example world before any test runs.
     */
    @BeforeClass
    public static void host() throws Exception {
        Player.start(Path.of("target/examples/world.wrl").toUri().toURL());
    }

    /** A loader on the Netscape path, whose class files the host fetches from url. */
    private static NSCosmoClassLoader loader(URL url) {
        // Each call makes a new loader, so sharing a Class between loaders can only come through
        // the static caches.
        NSCosmoClassLoader loader = new NSCosmoClassLoader();
        loader.url = url;
        loader.bInNav = true;
        return loader;
    }

    @Test(timeout = 20000)
    public void aSecondLoaderWaitsForTheFirstUntilTheCachesAreCleared() throws Exception {
        // Starts from empty caches so that no earlier load of Doubler is reused.
        NSCosmoClassLoader.clearCaches();
        CountDownLatch gate = new CountDownLatch(1);
        // the example's class file, read only once the gate is open
        URL url = new URL(null, "gated:/", new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() {
                    }

                    public InputStream getInputStream() throws IOException {
                        try {
                            // Holds the first fetch here, which keeps Doubler pending until
                            // countDown.
                            gate.await();
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                        return Files.newInputStream(Path.of("target/examples/Doubler.class"));
                    }
                };
            }
        });
        Class<?>[] loaded = new Class<?>[2];
        Thread[] threads = new Thread[2];
        for (int i = 0; i < 2; i++) {
            int k = i;
            threads[k] = new Thread(() -> {
                try {
                    loaded[k] = loader(url).loadClass("Doubler", true);
                } catch (ClassNotFoundException e) {
                }
            });
            threads[k].start();
            // Polls until Doubler is pending. For the second thread it also waits until that
            // thread is in WAITING, so the gate opens only once a second loader is blocked, not
            // while it is still on its way.
            while (!NSCosmoClassLoader.cache.cachePending.containsKey("Doubler") || k == 1 && threads[k].getState() != Thread.State.WAITING)
                Thread.sleep(10);
        }
        gate.countDown();
        for (Thread t : threads)
            t.join();
        // A ClassNotFoundException in a thread leaves its slot null, which fails here.
        assertNotNull(loaded[0]);
        assertSame(loaded[0], loaded[1]);
        // A fresh loader gets the cached Class. After clearCaches, the next load defines a new
        // one.
        assertSame(loaded[0], loader(url).loadClass("Doubler", true));
        NSCosmoClassLoader.clearCaches();
        assertNotSame(loaded[0], loader(url).loadClass("Doubler", true));
    }

    @Test(timeout = 20000)
    public void aClassThatCannotBeFetchedIsTriedAgainNotWaitedFor() throws Exception {
        URL url = Path.of("target/examples/").toUri().toURL();
        // The second call also returns null instead of hanging until the timeout, so a class that
        // could not be fetched is fetched again rather than waited for.
        assertNull(loader(url).loadClass("Nope", true));
        assertNull(loader(url).loadClass("Nope", true));
        // fetched, but not a class
        Path dir = Files.createTempDirectory("classes");
        // Three bytes that are not a class file, so each of the two loads must throw
        // ClassFormatError.
        Files.write(dir.resolve("Broken.class"), new byte[] {1, 2, 3});
        for (int i = 0; i < 2; i++)
            assertThrows(ClassFormatError.class, () -> loader(dir.toUri().toURL()).loadClass("Broken", true));
    }

    @Test(timeout = 5000)
    public void aWaiterAfterTheNotifyDoesNotWait() throws Exception {
        PendingObject pending = new PendingObject();
        Hashtable<String, PendingObject> table = new Hashtable<>();
        table.put("Doubler", pending);
        // The object is notified while it is still in the table, so notified is already true and
        // doWait returns without waiting.
        pending.doNotify();
        pending.doWait(table);
    }
}
