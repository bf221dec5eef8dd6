/*
 * Wraps an image made of width, height, component count and pixel bytes, kept behind a native
 * handle. Getters and setValue go through static helpers, and the copy overloads pull everything
 * from the source, then call the four-argument setValue.
 */
package vrml.field;

public class SFImage extends vrml.Field {
    
    public String toString(){
	return vrml.cosmo.FieldString.toString(this);
    }

    public SFImage(){
	// An empty image: all sizes 0 and no pixel array.
	identifier = this.construct(0,0,0,null);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public SFImage(int width, int height, int comps, byte [] pix){
	identifier = this.construct(width, height,comps,pix);
	script = 0;
	scope = 0;
	fieldindex = CONSTRUCTED;
    }
    
    public int getWidth(){
	return vrml.cosmo.SFImage.getWidth(this);
    }

    public int getHeight(){
	return vrml.cosmo.SFImage.getHeight(this);
    }
    
    public int getComponents(){
	return vrml.cosmo.SFImage.getComponents(this);
    }
    
    public void getPixels(byte [] pixels){
	// Copies every byte the helper returns, so pixels must be at least that long.
	byte [] v = vrml.cosmo.SFImage.getPixels(this);
	for(int i=0;i<v.length;i++)
	    pixels[i]=v[i];
    }
    
    public void setValue(int width, int height, int comps, byte [] pixels){
	vrml.cosmo.SFImage.setValue(width, height, comps, pixels, this);
    }

    public void setValue(ConstSFImage val){
	// The buffer holds width × height × components bytes; a 4×2 image with 3 components gives 24
	// bytes. The source's dimensions are read again for the setValue call.
	byte [] v = new byte[val.getWidth()*val.getHeight()*val.getComponents()];
	val.getPixels(v);
	this.setValue(val.getWidth(), val.getHeight(), val.getComponents(), v);
    }

    public void setValue(SFImage val){
	byte [] v = new byte[val.getWidth()*val.getHeight()*val.getComponents()];
	val.getPixels(v);
	this.setValue(val.getWidth(), val.getHeight(), val.getComponents(), v);
    }

    public void finalize() throws Throwable{
	// Frees the native resources before the superclass finalizer.
	this.freeResources();
	super.finalize();
    }

    private native long construct(int width, int height, int comps, byte [] pixels);
    private SFImage(float x){
    }
}
