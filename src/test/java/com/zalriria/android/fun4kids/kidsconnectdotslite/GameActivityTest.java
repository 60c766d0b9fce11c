/*
 * Opens the game from the real menu button, plays the first numeric puzzle to its end and checks
 * the spoken labels, praise, picture sound and picture pixels. It also steps between puzzles and
 * checks the start dot and first labels for all three game types. The 800x480 screen keeps the dot
 * coordinates at their authored values. Touches go straight into the view, and the main looper is
 * idled so the actions run.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lordalio.android.tools.Scaling;
import com.telrelor.gameviews.ConnectTheDotsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * Plays puzzles opened from the menu's buttons, on an 800x480 landscape screen, so the dot
 * coordinates keep their values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	/**
	 * Indexed by game type: 0 numbers, 1 capital letters, 2 small letters.
	 */
	private static final int[] BUTTONS = {R.id.button_NumericGame, R.id.buttonCapitalLetterGame, R.id.buttonSmallLetterGame};

	@Before
	public void recordSounds() {
		Sounds.record();
	}

	/** Opens the game as the menu's button for gameType does. */
	private static GameActivity openGame(int gameType) {
		ConnectTheDotsActivity menu = Robolectric.setupActivity(ConnectTheDotsActivity.class);
		menu.findViewById(BUTTONS[gameType]).performClick();
		// Starts GameActivity with the exact intent the menu fired, so its GAME_TYPE extra comes
		// through.
		return Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static void touch(ConnectTheDotsView view, Point dot) {
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dot.x + 5, dot.y + 5, 0));
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dot.x + 5, dot.y + 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int pixelAt(ConnectTheDotsView view, int x, int y) {
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		// Draws the whole view into a fresh 800x480 bitmap and reads back a single pixel.
		view.draw(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	@Test
	public void playsAPuzzleFromTheMenuAndMovesBetweenPuzzles() {
		GameActivity game = openGame(0);
		ConnectTheDotsView view = (ConnectTheDotsView) game.findViewById(R.id.connectTheDotsView);
		Point[] dots = view.getDots();
		assertEquals(14, dots.length);

		// The next dot is index 1, so touching index 2 is a mistake and plays one of the two
		// wrong-touch clips.
		touch(view, dots[2]);
		assertTrue(Sounds.playing(R.raw.not_quite) != null || Sounds.playing(R.raw.keep_on_trying) != null);

		int[] labels = {R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven, R.raw.eight,
				R.raw.nine, R.raw.ten, R.raw.eleven, R.raw.twelve, R.raw.thirteen, R.raw.fourteen};
		for (int i = 1; i < dots.length; i++) {
			assertFalse(view.getIsGameFinished());
			touch(view, dots[i]);
			// Touching dot i plays the sound for label i + 1, so dots[1] speaks two and dots[13]
			// speaks fourteen.
			assertNotNull("label " + (i + 1), Sounds.playing(labels[i - 1]));
		}
		assertTrue(view.getIsGameFinished());

		ShadowMediaPlayer praise = Sounds.playing(R.raw.good_job);
		praise = praise != null ? praise : Sounds.playing(R.raw.great);
		assertNotNull(praise);
		// The praise is random, so whichever clip is playing is completed; the puzzle's crab sound
		// follows it.
		praise.invokeCompletionListener();
		assertNotNull(Sounds.playing(R.raw.crab));

		// The picture's centre, placed at the top left of the dots' area, covers what lay there.
		Bitmap picture = BitmapFactory.decodeResource(game.getResources(), R.drawable.img_18);
		int centreColour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		// Starting at 800 and 480 is enough, because every dot lies on the screen.
		int left = 800, top = 480;
		for (Point dot : dots) {
			left = Math.min(left, dot.x);
			top = Math.min(top, dot.y);
		}
		// The centre is the dots' top-left corner plus half the picture's size at the view's
		// scale.
		int centreX = left + (int) (picture.getWidth() * view.getScale() / 2);
		int centreY = top + (int) (picture.getHeight() * view.getScale() / 2);
		assertEquals(centreColour, pixelAt(view, centreX, centreY));

		game.findViewById(R.id.next).performClick();
		assertEquals(14, view.getDotCount());
		// After moving to the next puzzle, the picture is no longer drawn at that point.
		assertFalse(centreColour == pixelAt(view, centreX, centreY));
		game.findViewById(R.id.previous).performClick();
		game.findViewById(R.id.previous).performClick();
		// Next goes from 0 to 1; two steps back go to 0 and then wrap to the last puzzle, index
		// 12, which has 10 dots.
		assertEquals(ConnectTheDotsActivity.gamesTemplates[12].getCoordinates().length, view.getDotCount());
		assertEquals(10, view.getDotCount());
	}

	@Test
	public void theNextPuzzlesFirstRightDotSpeaksAfterNextInMidGame() {
		GameActivity game = openGame(0);
		ConnectTheDotsView view = (ConnectTheDotsView) game.findViewById(R.id.connectTheDotsView);
		touch(view, view.getDots()[1]);
		Sounds.playing(R.raw.two).invokeCompletionListener();

		game.findViewById(R.id.next).performClick();
		// After next, the first right dot of the new puzzle brings the counter back to 1 and
		// speaks two again.
		touch(view, view.getDots()[1]);
		assertEquals(1, view.getDotCounter());
		assertNotNull(Sounds.playing(R.raw.two));
	}

	@Test
	public void eachGameTypeLabelsTheStartDotFirst() throws Exception {
		String[][] firstLabels = {{"1", "2"}, {"A", "B"}, {"a", "b"}};
		// dotTexts is private, so it is read by reflection.
		Field dotTexts = ConnectTheDotsView.class.getDeclaredField("dotTexts");
		dotTexts.setAccessible(true);
		for (int type = 0; type < 3; type++) {
			GameActivity game = openGame(type);
			ConnectTheDotsView view = (ConnectTheDotsView) game.findViewById(R.id.connectTheDotsView);
			Point[] coordinates = ConnectTheDotsActivity.gamesTemplates[0].getCoordinates();
			int start = ConnectTheDotsActivity.GAME_START_DOT_INFORMATION[type][0][0];
			String[] texts = (String[]) dotTexts.get(view);
			// The view holds scaled points, so the expected values are scaled too.
			// coordinates[start + 1] has no wraparound, which assumes the start is not the last
			// coordinate.
			assertEquals(Scaling.scale(coordinates[start], view.getScale()), view.getDots()[0]);
			assertEquals(firstLabels[type][0], texts[0]);
			assertEquals(Scaling.scale(coordinates[start + 1], view.getScale()), view.getDots()[1]);
			assertEquals(firstLabels[type][1], texts[1]);
		}
	}
}
