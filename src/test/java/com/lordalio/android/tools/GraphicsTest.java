/*
 * Checks Graphics and Scaling on tiny bitmaps built pixel by pixel, on the 64x64 first drawable,
 * and on the tile.png asset, using native graphics so that pixel values are real. bitmap() builds
 * images row by row from colour lists and pixels() reads them back the same way, so expected
 * results can be written as flat arrays. Scaling, masking, colour replacement, flipping and all
 * three flood fills are each compared against sizes or pixels worked out by hand.
 */
package com.lordalio.android.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.zalriria.android.fun4kids.kidsconnectdotslite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Graphics and Scaling on small bitmaps, the app's 64x64 dot sprite and the 20x10 test asset
 * tile.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static Bitmap bitmap(int width, int... colors) {
		// The height is colors.length / width, so a list of six colours at width 2 gives three
		// rows.
		Bitmap output = Bitmap.createBitmap(width, colors.length / width, Bitmap.Config.ARGB_8888);
		output.setPixels(colors, 0, width, 0, 0, width, colors.length / width);
		return output;
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] output = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(output, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return output;
	}

	private static void assertSize(int width, int height, Bitmap bitmap) {
		// Compares both sizes as one string, so a failure shows width and height together.
		assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	@Test
	public void scalesResourcesBitmapsAssetsAndPoints() {
		// The 64x64 sprite at 0.5 becomes 32x32, the same through both classes.
		assertSize(32, 32, Graphics.scalePicture(context, R.drawable.first, 0.5f));
		assertSize(32, 32, Scaling.scalePicture(context, R.drawable.first, 0.5f));
		// Width and height scale separately: 64 * 0.25 = 16 and 64 * 0.5 = 32.
		assertSize(16, 32, Graphics.makeSmallPicture(context, R.drawable.first, 0.25f, 0.5f));
		Bitmap wide = Bitmap.createBitmap(10, 4, Bitmap.Config.ARGB_8888);
		assertSize(5, 2, Graphics.scalePicture(wide, 0.5f));
		// 10 * 0.5 = 5 wide and 4 * 0.25 = 1 high.
		assertSize(5, 1, Graphics.makeSmallPicture(wide, 0.5f, 0.25f));

		assertSize(20, 10, Graphics.getImageAssetAsBitmap(context, "tile.png"));
		assertSize(10, 5, ((BitmapDrawable) Graphics.scaleDrawable(context, "tile.png", 0.5f)).getBitmap());
		// A missing asset yields null, not an exception.
		assertNull(Graphics.getImageAsset(context, "missing.png"));

		// (3, 5) at 0.5 is (1.5, 2.5), which comes out as (2, 3): halves round up rather than
		// being truncated.
		assertEquals(new Point(2, 3), Graphics.scalePoint(new Point(3, 5), 0.5f));
		assertEquals(new Point(2, 3), Scaling.scale(new Point(3, 5), 0.5f));
	}

	@Test
	public void masksReplacesColoursAndFlips() {
		Bitmap input = bitmap(2, Color.RED, Color.RED, Color.RED, Color.RED);
		Bitmap mask = bitmap(2, Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT, Color.GREEN);
		// The same bitmap comes back. Each mask pixel that is not the given transparent colour
		// overwrites the input pixel at the same place.
		assertSame(input, Graphics.getMaskMap(input, mask, Color.TRANSPARENT));
		assertArrayEquals(new int[] {Color.RED, Color.BLUE, Color.RED, Color.GREEN}, pixels(input));

		assertSame(input, Graphics.replaceColorInBitmap(input, Color.RED, Color.WHITE));
		assertArrayEquals(new int[] {Color.WHITE, Color.BLUE, Color.WHITE, Color.GREEN}, pixels(input));

		Bitmap row = bitmap(3, Color.RED, Color.BLUE, Color.GREEN);
		// Flips left to right: the single row comes back reversed.
		assertArrayEquals(new int[] {Color.GREEN, Color.BLUE, Color.RED}, pixels(Graphics.flipBitmap(row)));
	}

	@Test
	public void eachFloodFillFillsTheRegionEdgeToEdgeAndNothingBeyond() {
		int w = Color.WHITE, k = Color.BLACK, r = Color.RED;
		// Rows 0 and 1 are the region, from the left edge to the right; row 2 closes it.
		int[] picture = {w, w, w, w, w, w, w, w, w, w, w, w, k, k, k, k, k, k, w, w, w, w, w, w};
		int[] filled = {r, r, r, r, r, r, r, r, r, r, r, r, k, k, k, k, k, k, w, w, w, w, w, w};

		// The bitmap fill takes the start as a Point at x 2, y 0.
		assertArrayEquals(filled, pixels(Graphics.FloodFill(bitmap(6, picture), new Point(2, 0), w, r)));
		Bitmap recursive = bitmap(6, picture);
		Graphics.floodFillRecursive(recursive, 2, 0, w, r);
		assertArrayEquals(filled, pixels(recursive));
		// The array fill takes the start as a flat index, where 2 is x 2 on row 0 at width 6. In
		// all three fills the white row 3 stays white, so the fill does not cross the black row.
		assertArrayEquals(filled, Graphics.FloodFillWithStack(2, picture.clone(), 6, w, r));
	}
}
