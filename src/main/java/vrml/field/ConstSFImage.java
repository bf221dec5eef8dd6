/*
 * Wraps one read-only image held natively: the constructor passes width, height, components and
 * pixel bytes to construct and keeps the handle as a CONSTRUCTED field. Getters read through
 * vrml.cosmo.SFImage, and finalize releases the handle via freeResources.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFImage extends ConstField {

public String
toString() {
	return FieldString.toString(this);
}

public
ConstSFImage(int width, int height, int components,
	byte pixelArray[]) {

	this.identifier = construct(width, height, components, pixelArray);
	this.script = 0;
	this.scope = 0;
	this.fieldindex = CONSTRUCTED;
}

public int
getWidth() {
	return vrml.cosmo.SFImage.getWidth(this);
}

public int
getHeight() {
	return vrml.cosmo.SFImage.getHeight(this);
}

public int
getComponents() {
	return vrml.cosmo.SFImage.getComponents(this);
}

public void
getPixels(byte pixels[]) {
        // The copy length is the returned array's length, so pixels must be at least that long or
        // an ArrayIndexOutOfBoundsException is thrown.
        byte source[] = vrml.cosmo.SFImage.getPixels(this);
	for (int i = 0; i < source.length; i++)
		pixels[i] = source[i];
}

public void finalize() throws Throwable {
	this.freeResources();
	super.finalize();
}

private
ConstSFImage() {}

private native long
construct(int width, int height, int components,
	byte pixelArray[]);
};
