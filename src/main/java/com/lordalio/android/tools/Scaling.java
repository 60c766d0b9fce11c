package com.lordalio.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * Does the same computations as Graphics.scalePicture(Context, int, float) and
 * Graphics.scalePoint.
 */
public class Scaling {

	/**
	 * this method scaling asked resource by \resId, however this method counting original pictures dimensions, and after this counting scaling new size of it.
	 * @param context
	 *            the context used to reach the resources
	 * @param resId
	 *            the resource id of the original picture
	 * @param scale
	 *            the scale factor
	 * @return the scaled bitmap
	 */
	public static Bitmap scalePicture(Context context, int resId, float scale)
	{
	    /* setup pixel values */
	    Resources resources = context.getResources();
	    
	    
	    /*set up drawables and scale them to our custom values using the supplied scaling factor */    
	    BitmapFactory.Options opts = new BitmapFactory.Options();
	    // The first pass reads only the size, and decodeResource returns null here.
	    opts.inJustDecodeBounds = true;
	    
	    Bitmap dest = BitmapFactory.decodeResource(resources, resId, opts);
	    
	    int inHeight = opts.outHeight;
	    int inWidth = opts.outWidth;
	    
	    /*use scaling factor to decide how much to scale the origional images to by calculating a ceiling  */    
	    dest = BitmapFactory.decodeResource(resources, resId);
	    // The size rounds up: 75x40 at 0.5 gives 38x20. A scale of 0 gives a zero size, which
	    // createScaledBitmap rejects.
	    dest = Bitmap.createScaledBitmap(dest, (int) Math.ceil(inWidth * scale), (int) Math.ceil(inHeight * scale), false);
	    
	    /* return the new scaled image */
	    return dest;     
	}

	
	/**
	 * this method return scaled point and this value can be derived from its input.
	 * @param point
	 *            the original point
	 * @param scaleVal
	 *            the scale factor
	 * @return the scaled point
	 */
	public static Point scale(Point point, float scaleVal) {
		// Rounds up: (3, 5) at 0.5 gives (2, 3).
		return new Point((int) Math.ceil(point.x * scaleVal), (int) Math.ceil(point.y * scaleVal));
	}}
