package vrml;

public class CacheObject extends java.util.Hashtable {
  boolean debug = false;
  public java.util.Hashtable cachePending = new java.util.Hashtable();
  
  public void clearCaches() {
    clear();
    cachePending.clear();
  }

  // some synchronization help.
  public synchronized void putCache(String name, Class c) {
 
    put(name,c); // put the cache. 
    
    if (debug)
    System.out.println("Put the class " + name + " on thread " + Thread.currentThread());

    // now we have to check for someone waiting on this object.
    PendingObject p = (PendingObject) cachePending.get(name);
    if (p != null) {
      if (debug)
      System.out.println("Calling notify on " + name + " on object " + p + " on thread " + Thread.currentThread());

      // if we got someone who is waiting. wake them up.
      try {
        p.doNotify();

        // we could wake ALL waiters up for this class.
        // if that is done. we need to remove it also.
        // as the cache has it, or if we are unable to find it, well it has not loaded properly.
        cachePending.remove(name);  
      }
      catch (IllegalMonitorStateException e) {
	if (debug)
        System.out.println("IllegalMonitorStateException when calling notify on " + name + " on object " + p + " on thread " + Thread.currentThread() + " exception = " + e);
      }
    }
    else {
      if (debug)
      System.out.println("Something is really wrong, we put class but there was no pending object for " + name + " on thread " + Thread.currentThread());
    }
  }

  // a load failed: wake up whoever waits for this class, so that they try it themselves.
  public synchronized void removePending(String name) {
    PendingObject p = (PendingObject) cachePending.remove(name);
    if (p != null)
      p.doNotify();
  }

  public synchronized Class getCache(String name) {
    if (debug)
    System.out.println("get cache for " + name + " on thread " + Thread.currentThread());


    Class c = (Class) get(name);

    // if we got the class. we should really return it.
    if (c != null) { 
        if (debug)
        System.out.println("Got the class " + name + " on thread " + Thread.currentThread());

        return c;
    }
    
    return null;
  }

  // this method synchronizes access to the cache.
  // if there already is an entry for that class in the pending table,
  // the load is in progress and we return that entry.
  // otherwise we put a new entry for the class we are about to load
  // into the pending table and return null.
  // the caller of this code must then simply wait on the wait call,
  // in the PendingObject, until the class is loaded or its load failed.
  public synchronized PendingObject checkPendingCache(String name) {

    PendingObject o = null;


    // check every time in code to see what is going on.
    o = (PendingObject) cachePending.get(name);

    // if it is in the pending cache. We need to wait on it.
    if (o != null) {
        
        if (debug)
        System.out.println("Waiting on " + name + " on thread " + Thread.currentThread());
        
        return o;
    }
    else { // insert the fact that it is being loaded.
      if (debug)
      System.out.println("Inserting pending object for " + name + " on thread " + Thread.currentThread());

      o = new PendingObject();
      cachePending.put(name,o);
      return null;
    }
  }
}
