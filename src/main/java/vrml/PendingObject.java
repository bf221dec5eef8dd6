package vrml;

import java.util.Hashtable;

// a class that one loader is loading; other loaders of it wait here until it is in the cache or its load failed.
public class PendingObject {
  private boolean notified = false;

  // waits until doNotify, unless the load was finished (or the caches cleared) before we came.
  public synchronized void doWait(Hashtable pending) throws InterruptedException {
    while (!notified && pending.contains(this))
      wait();
  }

  public synchronized void doNotify() {
    notified = true;
    notifyAll();
  }
}
