package com.lordalio.android.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Static bitmap helpers. getMaskMap, replaceColorInBitmap and FloodFill change the bitmap they are
 * given and return that same object, so that bitmap has to be mutable.
 */
public class Graphics {

	/**
	 * This method scales a picture by the scales factors scaleWidth and scaleHieght for width and hieght of the asked target picture.
	 * 
	 * @param picture
	 *            It's a <b>bitmap</b> object that reference to original picture.
	 * @param scaleWidth
	 *            Scale factor of width.
	 * @param scaleHeight
	 *            Scale factor of height.
	 * @return It's the small or large <b>bitmap</b> image that depends on <i>scaleWidth</i> and <i>scaleHeight</i>.
	 */
	public static Bitmap makeSmallPicture(Bitmap picture, float scaleWidth, float scaleHeight) {
		int width = picture.getWidth();
		int height = picture.getHeight();
		/* setup matrix for scaling */
		Matrix matrix = new Matrix();
		// The matrix sets the output size: a 200x100 picture with factors 0.5 and 0.5 comes out
		// 100x50. Filtering is on, so the pixels are smoothed.
		matrix.postScale(scaleWidth, scaleHeight);
		/* resize the bit map */
		Bitmap output = Bitmap.createBitmap(picture, 0, 0, width, height, matrix, true);
		return output;
	}

	/**
	 * This method makes a new small bitmap that depends on the picture id and scale factors.
	 * 
	 * @param con
	 *            The context used to reach the resources.
	 * @param pictureId
	 *            The resource id of the original picture.
	 * @param scaleWidth
	 *            Scale factor of width.
	 * @param scaleHeight
	 *            Scale factor of height.
	 * @return It's the small or large <b>bitmap</b> image that depends on <i>scaleWidth</i> and <i>scaleHeight</i>.
	 */
	public static Bitmap makeSmallPicture(Context con, int pictureId, float scaleWidth, float scaleHeight) {
		// The whole resource is decoded at full size before scaling, so the full-size bitmap is in
		// memory alongside the result.
		Bitmap orgBitmap = BitmapFactory.decodeResource(con.getResources(), pictureId);
		int width = orgBitmap.getWidth();
		int height = orgBitmap.getHeight();
		/* setup matrix for scaling */
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		/* resize the bit map */
		Bitmap output = Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
		return output;
	}

	/**
	 * This method makes a mask map using brush.
	 * 
	 * @param input
	 *            It's a <b>bitmap</b> object that reference to original background.
	 * @param mask
	 *            It's a <b>bitmap</b> object of brush image.
	 * @param MASK_COLOR
	 *            Mask pixels of this color are left out; all other mask pixels are copied to <i>input</i>.
	 * @return It's the <i>input</i> bitmap with the mask pixels applied.
	 */
	public static Bitmap getMaskMap(Bitmap input, Bitmap mask, int MASK_COLOR) {

		/* setup info for the image */
		int width = input.getWidth();
		int height = input.getHeight();

		/* setup info for the mask image */
		int widthMask = mask.getWidth();
		int heightMask = mask.getHeight();

		/* extract the pixels */
		int[] imagePixels = new int[height * width];
		// Both arrays are sized from the input. Pixels are paired by flat index, so mask pixel i
		// lands on input pixel i; x and y only line up when both bitmaps have the same width.
		int[] maskPixels = new int[height * width];

		/* get the pixels of bitmaps to method functions pixels */
		input.getPixels(imagePixels, 0, width, 0, 0, width, height);
		mask.getPixels(maskPixels, 0, widthMask, 0, 0, widthMask, heightMask);

		/* loop through the pixels and copy every mask pixel that isn't the mask color */
		for(int i = 0; i < imagePixels.length; i++) {
			// The comparison uses the full ARGB int, alpha included, so a mask pixel that differs
			// from MASK_COLOR only in alpha is still copied.
			if(maskPixels[i] != MASK_COLOR) {
				imagePixels[i] = maskPixels[i];
			}
		}

		/* setup the new bitmap */
		input.setPixels(imagePixels, 0, width, 0, 0, width, height);
		/* clear the initiated variables */
		imagePixels = null;
		maskPixels = null;

		System.gc();
		/* return the new bitmap */
		return input;
	}

	/**
	 * This method replaces the color of the asked color in the input of bitmap.
	 * 
	 * @param input
	 *            It's a <b>bitmap</b> object that will be converted by <i>TARGET_COLOR</i> to <i>MASK_COLOR</i>
	 * @param TARGET_COLOR
	 *            The target color of <i>input</i> bitmap will be painted by corresponding <i>MASK_COLOR</i>.
	 * @param MASK_COLOR
	 *            It's the mask color that will added to <i>input</i> bitmap.
	 * @return It's the <i>input</i> bitmap with the color replaced.
	 */
	public static Bitmap replaceColorInBitmap(Bitmap input, int TARGET_COLOR, int MASK_COLOR) {

		/* setup info for the image */
		int width = input.getWidth();
		int height = input.getHeight();

		/* extract the pixels */
		int[] imagePixels = new int[height * width];

		/* get the pixels of bitmaps to method functions pixels */
		input.getPixels(imagePixels, 0, width, 0, 0, width, height);

		/* loop through the pixels and replace the target color with the mask color */
		for(int i = 0; i < imagePixels.length; i++) {
			// Only an exact ARGB match is replaced; near colors, such as antialiased edges, stay
			// as they are.
			if(imagePixels[i] == TARGET_COLOR) {
				imagePixels[i] = MASK_COLOR;
			}
		}

		/* setup the new bitmap */
		input.setPixels(imagePixels, 0, width, 0, 0, width, height);
		/* clear the initiated variables */
		imagePixels = null;
		System.gc();
		/* return the new bitmap */
		return input;
	}

	/**
	 * This method scales the resource picture <i>resId</i> by the factor <i>scale</i>.
	 * 
	 * @param context
	 *            The context used to reach the resources.
	 * @param resId
	 *            The resource id of the original picture.
	 * @param scale
	 *            The scale factor of the picture.
	 * @return It's the bitmap that is scaled by <i>scale</i>.
	 */
	public static Bitmap scalePicture(Context context, int resId, float scale) {
		/* setup pixel values */
		Resources resources = context.getResources();

		/*
		 * set up drawables and scale them to our custom values using the supplied scaling factor
		 */
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
		// allocated.
		opts.inJustDecodeBounds = true;

		// In bounds-only mode decodeResource returns null, so dest holds nothing yet.
		Bitmap dest = BitmapFactory.decodeResource(resources, resId, opts);

		int inHeight = opts.outHeight;
		int inWidth = opts.outWidth;

		/*
		 * use scaling factor to decide how much to scale the origional images to by calculating a ceiling
		 */
		dest = BitmapFactory.decodeResource(resources, resId);
		// The size rounds up: 75x40 at 0.5 gives 38x20. A scale of 0 gives a zero size, which
		// createScaledBitmap rejects.
		dest = Bitmap.createScaledBitmap(dest, (int) Math.ceil(inWidth * scale), (int) Math.ceil(inHeight * scale), false);

		/* return the new scaled image */
		return dest;
	}

	/**
	 * This method scaling input of <i>bitmap</i> to <i>scale</i>
	 * 
	 * @param input
	 *            The input <b>bitmap</b> image which will be scaled by <i>scale</i>.
	 * @param scale
	 *            The scale factor of input bitmap.
	 * @return It's the bitmap that is scaled by <i>scale</i>.
	 */
	public static Bitmap scalePicture(Bitmap input, float scale) {
		int inWidth = input.getWidth();
		int inHeight = input.getHeight();
		return Bitmap.createScaledBitmap(input, (int) Math.ceil(inWidth * scale), (int) Math.ceil(inHeight * scale), false);
	}

	/**
	 * This method scaling asked drawable picture by \path .
	 * 
	 * @param context
	 *            the context used to reach the assets
	 * @param path
	 *            the asset path of the original drawable
	 * @param scale
	 *            defines the value that will be scaled
	 */
	public static Drawable scaleDrawable(Context context, String path, float scale) {
		// This throws when the asset can't be opened or isn't a BitmapDrawable; see
		// getImageAssetAsBitmap.
		return new BitmapDrawable(scalePicture(getImageAssetAsBitmap(context, path), scale));
	}

	/**
	 * This method scaling input point value by factor scale.
	 * 
	 * @param point
	 *            defines scaling value of original point
	 * @param scale
	 *            defines the value that will be scaled
	 */
	public static Point scalePoint(Point point, float scale) {
		// Math.ceil rounds toward positive infinity: (3, 5) at 0.5 gives (2, 3), and (-3, 0) at
		// 0.5 gives (-1, 0).
		return new Point((int) Math.ceil(point.x * scale), (int) Math.ceil(point.y * scale));
	}

	/**
	 * This method used for returning <Flood Fill> flood fill operation for image processing and computer graphics applications. The flood fill algorithm extracts a connected region of a multi-dimensional array that have the same value an replaces it with another value. Flood fill is used in the "bucket" fill tool of paint programs to fill connected, similarly-colored areas with a different color, and in games such as <Flood It> and <Pandemic.>.
	 * 
	 * @param bmp
	 *            Input bitmap of flow
	 * @param pt
	 *            The starting point of flood fill
	 * @param targetColor
	 *            The target color of start point
	 * @param replacementColor
	 *            The replacement color of start point
	 * @return The flood fill transformation of input
	 */
	public static Bitmap FloodFill(Bitmap bmp, Point pt, int targetColor, int replacementColor) {
		// Scanline fill: each point taken from the queue is painted west and then east along its
		// row, and matching pixels just above and below are queued. targetColor must differ from
		// replacementColor; otherwise painted pixels still match and keep being queued.
		Queue<Point> q = new LinkedList<Point>();
		q.add(pt);
		while(q.size() > 0) {
			Point n = q.poll();
			// A point can be queued more than once before it is painted; this skips the ones
			// already recolored.
			if(bmp.getPixel(n.x, n.y) != targetColor)
				continue;

			// w is the dequeued point itself and is moved in place. e starts one pixel east, so
			// the seed isn't visited twice.
			Point w = n, e = new Point(n.x + 1, n.y);
			while((w.x >= 0) && (bmp.getPixel(w.x, w.y) == targetColor)) {
				bmp.setPixel(w.x, w.y, replacementColor);
				if((w.y > 0) && (bmp.getPixel(w.x, w.y - 1) == targetColor))
					q.add(new Point(w.x, w.y - 1));
				// The row checks keep getPixel inside the bitmap, since it throws for coordinates
				// out of range.
				if((w.y < bmp.getHeight() - 1) && (bmp.getPixel(w.x, w.y + 1) == targetColor))
					q.add(new Point(w.x, w.y + 1));
				w.x--;
			}
			while((e.x < bmp.getWidth()) && (bmp.getPixel(e.x, e.y) == targetColor)) {
				bmp.setPixel(e.x, e.y, replacementColor);

				if((e.y > 0) && (bmp.getPixel(e.x, e.y - 1) == targetColor))
					q.add(new Point(e.x, e.y - 1));
				if((e.y < bmp.getHeight() - 1) && (bmp.getPixel(e.x, e.y + 1) == targetColor))
					q.add(new Point(e.x, e.y + 1));
				e.x++;
			}
		}
		return bmp;
	}

	/**
	 * This is the recursive implementation of flood fill operation using 4-way verticals.
	 * 
	 * @param bmp
	 *            Input bitmap of flow
	 * @param x
	 *            The x coordinate of the starting point
	 * @param y
	 *            The y coordinate of the starting point
	 * @param targetColor
	 *            The target color of start point
	 * @param replacementColor
	 *            The replacement color of start point
	 */
	public static void floodFillRecursive(Bitmap bmp, int x, int y, int targetColor, int replacementColor) {
		/* stop at the borders of the bitmap */
		if(x < 0 || y < 0 || x >= bmp.getWidth() || y >= bmp.getHeight()) {
			return;
		}
		// Painting before recursing stops pixels from being revisited. Recursion depth can reach
		// the number of pixels in the region, so a large region can overflow the thread stack.
		// targetColor must differ from replacementColor, as in FloodFill.
		if(bmp.getPixel(x, y) == targetColor) {
			bmp.setPixel(x, y, replacementColor);
			floodFillRecursive(bmp, x - 1, y, targetColor, replacementColor);
			floodFillRecursive(bmp, x + 1, y, targetColor, replacementColor);
			floodFillRecursive(bmp, x, y - 1, targetColor, replacementColor);
			floodFillRecursive(bmp, x, y + 1, targetColor, replacementColor);
		}
	}

	/**
	 * The same fill over a flat ARGB array with rows of w pixels, where index = y * w + x. Each
	 * pixel is painted before it is pushed, so it is pushed at most once. The start pixel is
	 * painted without checking its color.
	 */
	public static int[] FloodFillWithStack(int index, int[] pixels, int w, int currentColor, int paintColor) {
		int spanLeft, spanRight;
		Stack stack = new Stack(pixels.length);

		stack.push(index);
		/* Set the color of the first pixel: */
		pixels[index] = paintColor;

		/* "stack not empty" */
		while(stack.hasQueue()) {
			spanLeft = spanRight = index;
			/* Go left until edge hit or different color: */
			while(((spanLeft % w)) != 0 && isInColorRange(pixels[spanLeft - 1], currentColor)) {
				/* set color of this pixel to same as origin */
				pixels[--spanLeft] = paintColor;
			}
			/* Go right, similarly: */
			while(((spanRight % w)) != (w - 1) && isInColorRange(pixels[spanRight + 1], currentColor)) {
				pixels[++spanRight] = paintColor;
			}

			/* make sure it isn't the top row */

			if((spanLeft - w) >= 0) {

				// The row above is checked across the whole span, and each matching pixel is
				// pushed as its own seed.
				for(int li = (spanLeft - w); li <= (spanRight - w); ++li) {
					if(isInColorRange(pixels[li], currentColor)) {

						pixels[li] = paintColor;
						stack.push(li);
					}
				}
			}

			/* make sure it's not the bottom row */
			if((spanRight + w) < pixels.length) {
				// The same is done for the row below; the guard on spanRight + w keeps every ri
				// inside the array.
				for(int ri = (spanLeft + w); ri <= (spanRight + w); ++ri) {
					if(isInColorRange(pixels[ri], currentColor)) {

						pixels[ri] = paintColor;
						stack.push(ri);
					}

				}
			}

			index = stack.pop();

		}
		return pixels;
	}

	/**
	 * Only exact equality counts; there is no tolerance.
	 */
	private static boolean isInColorRange(int indexColor, int currentColor) {

		if(indexColor == currentColor) {
			return true;
		}

		return false;
	}

	/**
	 * This method getting the Drawable image asset by path, and path must be path from assets folder.
	 * 
	 * @return asset drawable, or null if the asset can't be opened
	 */
	public static Drawable getImageAsset(Context context, String path) {
		// Returns null when the asset can't be opened; the error is only printed.
		Drawable output = null;
		try {
			AssetManager mngr = context.getAssets();
			InputStream in = mngr.open(path);
			output = Drawable.createFromStream(in, null);
			in.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * This method getting asset image use from Assets but as Bitmap value.
	 * 
	 * @param context
	 *            the context used to reach the assets
	 * @param path
	 *            the path of the image in the assets folder
	 * @return the asset image as bitmap
	 */
	public static Bitmap getImageAssetAsBitmap(Context context, String path) {
		// A null from getImageAsset passes the cast and then fails in getBitmap with a
		// NullPointerException. A drawable that isn't a BitmapDrawable fails the cast.
		BitmapDrawable bd = (BitmapDrawable) getImageAsset(context, path);
		return bd.getBitmap();
	}

	/**
	 * This method flipping image by \input Bitmap.
	 * 
	 * @return flipped bitmap
	 */
	public static Bitmap flipBitmap(Bitmap input) {
		Matrix flipHorizontalMatrix = new Matrix();
		// Scale -1 mirrors x around 0, and translating by the width moves the image back into
		// view. So x maps to width - x: with width 100, x = 10 ends at 90.
		flipHorizontalMatrix.setScale(-1, 1);
		flipHorizontalMatrix.postTranslate(input.getWidth(), 0);
		Bitmap output = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), flipHorizontalMatrix, true);
		return output;
	}
}
