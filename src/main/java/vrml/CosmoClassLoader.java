package vrml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

public class CosmoClassLoader extends java.lang.ClassLoader {
    boolean debug = false;

    // define the name (the location of the classes) 
    // and the classes and the cache, in the base class.
    Hashtable cache = new Hashtable();
    URL url;
    Class clazz;
    
    // set on what is called from C
    private long javaLangObj;
    
    // C interface to native interface
    static {
        try {
            System.loadLibrary("cp21_msjava");
        } catch (Throwable e) {
        }
    }
    
    /* 
     * constructors.
     */
    
    // default constructor    
    public CosmoClassLoader() { 
      if (debug)
      System.out.println("Cosmo Class Loader constructor-1");
    }

    public synchronized void setUrl(String u) throws java.net.MalformedURLException {    
      if (debug)
      System.out.println("Cosmo Class Loader setUrl : " + u);
      try {
         url = new URL(u);
      }
      catch (java.net.MalformedURLException e) {
        if (debug)
        System.out.println("Cosmo Class Loader setUrl: new URL threw an exception");
        throw e;
      }
      if (debug)
      System.out.println("Cosmo Class Loader returning");
    }

  // constructor with a url
  public CosmoClassLoader(java.net.URL u) { 
    if (debug)
    System.out.println("Cosmo Class Loader constructor-2");
   this.url = u;
  }

  // constructor with a url
  public CosmoClassLoader(String u) throws java.net.MalformedURLException { 
    if (debug)
    System.out.println("Cosmo Class Loader constructor-3");
   url = new URL(u);
  }
    
  // the main interface to loading a new class
  public synchronized Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {
    if (debug)
    System.out.println("Load class called for -" + className + "-");


    // grab the class from the cache location.
    Class c = (Class) cache.get(className);
    if (debug)
    System.out.println("Load class trying in the cache.");


    // if we only got the call the load class, but didn't need to link/resolve it we are done.
    // if we need to continue executing the search.
    if (c == null)
    {
        
       // try loading this class as a system class....
       // if we find it return it.
       try { c = findSystemClass(className);  } 
       catch (Throwable e) { if (debug)System.out.println("Loading : " + className + " find system class threw exception.");}

      
       // if we haven't found the class, we continue.
       if (c == null)
       {

           try {
              if (debug)
              System.out.println("Loading : " + className + " cache was null.");
              
              // resolve it !! if found
              byte data[] = readClassBytes(className);
              if (debug)
              System.out.println("Loading : " + className + " read class bytes.");
              c = defineClass(null, data, 0, data.length);
              if (debug)
              System.out.println("Loading : " + className + " defined class.");
           }
     
           // try something else.... like check for local class !!
           catch (ClassNotFoundException cf) {
             if (debug)
             System.out.println("Looking for class -" + className + "- in the CLASSPATH" );

             try { c = findSystemClass(className);  } 
             catch (Throwable e) { 
               if (debug)
               System.out.println("Loading : " + className + " find system class threw exception.");
               throw new ClassNotFoundException(className); 
             }
           }
       }

      // put it in the cache.
      cache.put(className, c);
    }

    if (resolveIt) {
      if (debug)
      System.out.println("Loading : " + className + " resolving class.");
      resolveClass(c);
    }

    // return the class, loaded and resolved.
    return c;
  }
  
    /** try to read classes out of the location specified
     * in the constructor previously, or the default directory.
     * can possibly do the download in C code, if it turns out to be slow
     */
  private byte[] readClassBytes(String name)
        throws ClassNotFoundException 
  {
    // Normalize the class name
    if (name.indexOf('.') != -1) {
	   	   name = name.replace('.', '/');
    }

    if (debug)
    System.out.println("Cosmo Class Loader readClassBytes ENTRY: " + name);


    try {
    	if (debug)
	    System.out.println("Cosmo Class Loader readClassBytes : " + name);
	    URL classUrl = new URL(url, name + ".class");

    	if (debug)
	    System.out.println("reading class : " + name + "created URL.");
	    URLConnection uc = classUrl.openConnection();

    	if (debug)
	    System.out.println("reading class : " + name + "opened connection.");	    
	    uc.connect();

    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    try (InputStream is = uc.getInputStream()) {

	    byte[] byteChunk = new byte[2048]; 
	    int n;

	    while ((n = is.read(byteChunk)) > 0) {
	      baos.write(byteChunk,0,n);
	    }
	    }
	    
	    return  baos.toByteArray();
    }
    catch (java.net.MalformedURLException me) {
	    throw new ClassNotFoundException("Bad class name: " + name);
    }
    catch (IOException e) {
	    throw new ClassNotFoundException("Couldn't read class " + name);
    }
  }
}
