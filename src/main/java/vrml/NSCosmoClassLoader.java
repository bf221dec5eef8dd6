package vrml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import netscape.security.ForbiddenTargetException;
import netscape.security.Principal;
import netscape.security.PrivilegeManager;
import netscape.security.Target;

public class NSCosmoClassLoader extends java.lang.ClassLoader implements Runnable {
    // this is used only for debugging.
    static boolean debug = false;
    static CacheObject cache = new CacheObject();

    boolean bInNav = false;
    
    // ths resources are used to store the name of the url and of the classes loaded...
    URL url;
    // a place to store the class loaded for the async lookup method.
    Class clazz;
    String urlName;
    Thread thread;
    private String className;

    private long javaLangObj;

    public static void clearCaches() {
      if (debug)
      System.out.println("Clearing caches");


      // clear the old caches.
      cache.clearCaches();
    }

    public void debugp(String debugInfo) {
      if (debug) System.out.println(debugInfo);
    }
    /* constructors. */
    
    // default constructor    
    public NSCosmoClassLoader() { 
      if (debug)
      System.out.println("NS Cosmo Class Loader constructor-1");
    }

    public synchronized void setUrl(String u) throws java.net.MalformedURLException {    
      urlName = new String(u);
      if (debug)
      System.out.println("NS Cosmo Class Loader setUrl : " + u);
      try {
         url = new URL(u);
      }
      catch (java.net.MalformedURLException e) {
         if (debug)
	 System.out.println("NS Cosmo Class Loader setUrl: new URL threw an exception");
	 throw e;
      }
      if (debug)
      System.out.println("NS Cosmo Class Loader returning - " + u);
   }

    // constructor with a url
    public NSCosmoClassLoader(java.net.URL u) { 
    	if (debug)
        System.out.println("NS Cosmo Class Loader constructor-2");
	    this.url = u;
    }

    // constructor with a url
    public NSCosmoClassLoader(String u) throws java.net.MalformedURLException { 
        if (debug)
        System.out.println("NS Cosmo Class Loader constructor-3");
        url = new URL(u);
    }
    
    public void startLoadClass(String className) {
        // Do some Java 1.1 vs Java 1.2 checking here
        // if we are in the 1.1 javavm.
        
        if (System.getProperty("java.version").startsWith("1.1")) {
            bInNav = false;
            this.className = className;
            
            thread = new Thread(this, "loadclass");
            thread.start();
        }
        else {
            startLoadClassInNav(className);
        }
    }
    
    public void startLoadClassInNav(String className) {
        bInNav = true;
        
        this.className = className;
        
        thread = Thread.currentThread();

        if (debug)
        System.out.println("Start Load Class for " + this.className);
        
        this.run();
    }
    
    public void stop() {
        if (thread != null)
            thread.stop();
        
        thread = null;
    }

    public void run() {
        Thread currentThread = Thread.currentThread();
        if (currentThread == thread) { // run as another thread
            if (debug)
            System.out.println("Run - Start Load Class for " + this.className);
            
            try {
                clazz = loadClass(this.className, true); // async load this class
            }
            catch (ClassNotFoundException e) { 
                if (debug)
                System.out.println("Could not load class " + this.className);
            }

            if (clazz != null) {
                if (debug)
                System.out.println("LOADED CLASS for " + this.className);
                loadFinished(clazz, clazz.getName());
            }
            else {
                loadFinished(null, null);
            }
        }
    }
    
    // helper function to call back into the browser.
    private native void loadFinished(Class c, String className);
    private native byte[] fetchURL(String u) throws IllegalArgumentException;
    
    // the main interface to loading a new class
    public synchronized Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {

    // Normalize the class name
    if (className.indexOf('.') != -1) {
	    className = className.replace('.', '/');
    }
    
    // grab the class from the cache location.
    debugp ("Calling getCache for " + className + " on " + Thread.currentThread());
    Class  c = cache.getCache(className);
    debugp ("returned from getCache for " + className + " on " + Thread.currentThread() + " c = " + c);

    // if we didn't find one to return. We need to put this one in a the pending queue.
    if (c == null)
    {
      // grab the pending object..... if they are already there loading.
      debugp ("Calling checkPendingCache for " + className + " on " + Thread.currentThread());
      PendingObject o = cache.checkPendingCache(className);
      
      // if it wasn't in the cache it will return null, but it will put it in there for subsequent waiters.
      if (o != null)
      {
	// it was in the cache, wait for the cache to finish loading this class.
        try {
          debugp("Waiting for "+ className + " on " + Thread.currentThread());
          o.doWait(cache.cachePending);
        }
        catch (InterruptedException e) { 
          debugp("InterruptedException while waiting on thread " + Thread.currentThread() + " exception = " + e);
        }
        catch (IllegalMonitorStateException e) {
          debugp("IllegalMonitorStateException when calling wait on " + className + " on object " + o + " on thread " + Thread.currentThread() + " exception = " + e);
        }

        // if the waiting ended, lets try grab it from the cache now.
        debugp("End of wait, calling getCache for "+ className + " on " + Thread.currentThread());
        c = cache.getCache(className);
      }
    }
      
    if (c == null) { // we need to load the thing properly. it was in neither the cache or the pending.
	// so we are loading it.
        try { 

          debugp ("Calling findSystemClass for " + className + " on " + Thread.currentThread());
          c = findSystemClass(className.replace('/', '.'));  
        }
	catch (Throwable e) { 
          debugp("NS Loading : " + className + " find system class threw exception.");
        }
         
        // if we can't load it on the system, then try load it locally.
        if (c == null)
        {
          try { 

              debugp("Checking the PrivilegeManager");
              PrivilegeManager privManager = null;
              Principal  p = null;
              
              try {
                privManager = PrivilegeManager.getPrivilegeManager();
                p = PrivilegeManager.getSystemPrincipal();
                privManager.enablePrivilege(Target.findTarget("UniversalConnect", p));
                privManager.enablePrivilege(Target.findTarget("UniversalFileRead", p));
                privManager.enablePrivilege(Target.findTarget("UniversalThreadAccess", p));
              }
              catch (ForbiddenTargetException e1) {
                debugp("NS Privilege request Failed !");
              }
              catch (Exception e2) {
                debugp("NS Unknown exception while enabling privileges.");
              }
              
            debugp ("Calling readClassBytes for " + className + " on " + Thread.currentThread());
            // resolve it !! if found
            byte data[] = null;


            if (bInNav) {
              try { 
                debugp ("Calling fetchURL for " + className + " on " + Thread.currentThread());
                data = fetchURL(className + ".class"); 
                debugp ("Returned from fetchURL for " + className + " on " + Thread.currentThread());
              }
              catch (IllegalArgumentException e) { 
                debugp ("Could not get the class IOException " + e); 
                return loadFailed(className);
              }
            }
            else {
               // try to read the class, if we can't then it is not 
               // defined locally either so we return null, no class is defined.
               try { 
                 data = readClassBytes(className); 
               }
               catch (IllegalArgumentException e) { 
                 debugp("readClassBytes threw an exception " + e); 
                 return loadFailed(className);
               }
            }
              
            if (data == null) return loadFailed(className);  
	    
            debugp ("Returned from readClassBytes length = " + data.length);
            c = defineClass (null, data, 0,  data.length);
              
            if (c == null) {
                debugp ("Define class returned null");
                return loadFailed(className);
            }
	    
            debugp ("Defined class");
          }
          // try something else.... like check for local class !!
          catch (ClassNotFoundException cf) {
              if (c == null) { debugp ("Trying to load class threw an exception " + cf); return loadFailed(className);}
          }
          // the bytes could not be defined, or a class that they need could not be loaded.
          catch (LinkageError le) { cache.removePending(className); throw le; }
	}

        // put it in the cache.  wake up all other threads that are sitting and 
        // waiting !. 
        debugp ("Calling putCache for " + className + " on " + Thread.currentThread());
        cache.putCache(className, c);
      
    } // in the cache already
    else {
      debugp ("GOT FROM CACHE...:-)) class " + c + " " + Thread.currentThread());
      // if we are returning a class. We need to know where it came from. if it
      // was in the pending or cache, or if it was loaded.
      // we need to track this some how.
    }
      
    // resolve the class if asked to.
    if (resolveIt) {
        resolveClass(c);
    }


    debugp ("Returning class -" + className + "- from loadClass" + Thread.currentThread());
    // return the class, loaded and resolved.
    return c;
  }
  
  // the class could not be loaded: wake up the loaders that wait for it.
  private Class loadFailed(String className) {
    cache.removePending(className);
    return null;
  }

    /** try to read classes out of the location specified
     * in the constructor previously, or the default directory.
     * can possibly do the download in C code, if it turns out to be slow
     */
  private byte[] readClassBytes(String name) throws ClassNotFoundException 
  {
    debugp("In readClassBytes");
    try {
	    URL classUrl = new URL(url, name + ".class");
    	debugp("NS reading class : " + name + "created URL.");
	    URLConnection uc = classUrl.openConnection();

    	debugp("NS reading class : " + name + "opened connection.");	    
	    uc.connect();

    	debugp("NS reading class : " + name + "connected.");	    
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    try (InputStream is = uc.getInputStream()) {

	    byte[] byteChunk = new byte[2048]; 
	    int n;

	    while ((n = is.read(byteChunk)) > 0) {
	      baos.write(byteChunk,0,n); 
	    }
	    }
	    
	    return baos.toByteArray();
    }
    catch (java.net.MalformedURLException me) {
	    debugp("MalformedURLException");
	    throw new ClassNotFoundException("Bad class name: " + name);
    }
    catch (IOException e) {
	    debugp("IOException");
	    throw new ClassNotFoundException("Couldn't read class " + name);
    }
  }
}
