/*
 * Drives ConnectTheDotsView by hand on an 800x480 landscape configuration. Synthetic touches go
 * into onTouchEvent, and onDraw draws into a Canvas subclass that records labels, sprites and
 * lines as strings in events. The true and false actions write to the same list, so drawing and
 * touch results can be checked in one order. newView lays out up to ten dots on a grid of five per
 * row, and every test that starts the clue or the replay calls stopActivity at the end.
 */
package com.telrelor.gameviews;

import static com.zalriria.android.fun4kids.kidsconnectdotslite.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalriria.android.fun4kids.kidsconnectdotslite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The view's calls beyond the app's own use: the clue, a random start and the end-of-game replay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ConnectTheDotsViewTest {
	/**
	 * Shared by the recorder and the touch actions; draw() clears it before each pass.
	 */
	private final List<String> events = new ArrayList<>();

	/** Keeps what onDraw draws: "text x" for labels, "bitmap x,y" for sprites, "line" for segments. */
	private final Canvas recorder = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			events.add(text + " " + (int) x);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			events.add("bitmap " + (int) left + "," + (int) top);
		}

		@Override
		public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
			events.add("line");
		}
	};

	/**
	 * Dots sit 140 apart, five to a row, with rows 200 apart. Dot 7, for example, is at (330,
	 * 300).
	 */
	private ConnectTheDotsView newView(int dotCount) {
		ConnectTheDotsView view = new ConnectTheDotsView(Robolectric.setupActivity(Activity.class));
		Point[] dots = new Point[dotCount];
		String[] texts = new String[dotCount];
		for (int i = 0; i < dotCount; i++) {
			dots[i] = new Point(50 + 140 * (i % 5), 100 + 200 * (i / 5));
			texts[i] = String.valueOf(i + 1);
		}
		view.setDots(dots);
		view.setDotTexts(texts);
		view.setTextPadding(5, 20);
		view.setDotsBackgrounds(R.drawable.first, R.drawable.last);
		view.setTrueAction(() -> events.add("true"));
		view.setFalseAction(() -> events.add("false"));
		return view;
	}

	private List<String> draw(ConnectTheDotsView view) {
		events.clear();
		view.onDraw(recorder);
		return new ArrayList<>(events);
	}

	private void touch(ConnectTheDotsView view, Point dot) {
		long now = SystemClock.uptimeMillis();
		// Presses 5 pixels inside the dot, then idles the looper so posted actions run before the
		// test goes on.
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dot.x + 5, dot.y + 5, 0));
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dot.x + 5, dot.y + 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void clueShowsOnTheNextDotAfterThePeriodAndHides() throws InterruptedException {
		ConnectTheDotsView view = newView(5);
		view.setClueBackground(R.drawable.clue);
		// No dot has been touched yet, so the next dot is index 1.
		view.setClue(true, 1, 1);
		Point next = view.getDots()[1];
		String atNext = "bitmap " + next.x + "," + next.y;
		// While the clue shows, its sprite is drawn over the dot's own sprite, so two bitmaps
		// share that position; when it hides there is one again.
		waitFor(() -> draw(view).stream().filter(atNext::equals).count() == 2);
		waitFor(() -> draw(view).stream().filter(atNext::equals).count() == 1);
		view.stopActivity();
	}

	@Test
	public void randomStartLabelsARandomDotFirstAndPlayFollowsFromIt() {
		ConnectTheDotsView view = newView(10);
		Point[] dots = view.getDots();
		do {
			view.setRandomStartPointActive(true);
		} while (view.gameOrder == 0 || view.gameOrder == dots.length - 1);
		int start = view.gameOrder;

		// Each label sits at its dot, padded once when two characters long and twice otherwise.
		List<String> drawn = draw(view);
		for (int i = 0; i < dots.length; i++) {
			String label = String.valueOf(i + 1);
			Point dot = dots[(start + i) % dots.length];
			// With padding 5, "10" is drawn at the dot's x + 5 and a single-digit label at x + 10.
			assertTrue(label, drawn.contains(label + " " + (dot.x + (label.length() == 2 ? 5 : 10))));
		}

		// The dot after the start in turn order is the first right touch, so the counter reaches
		// 1.
		touch(view, dots[start + 1]);
		assertEquals(1, view.getDotCounter());
		// Raw dot 1 is out of turn here, whatever its index: touching it is a mistake.
		touch(view, dots[1]);
		assertEquals(1, view.getDotCounter());
		assertEquals(List.of("true", "false"), events.subList(events.size() - 2, events.size()));
	}

	@Test
	public void replayAtTheEndRunsThePreExecOnceThenAStepPerDot() throws InterruptedException {
		ConnectTheDotsView view = newView(3);
		view.showAllDotsInOrderAtTheEndOfGame(true);
		view.setPreExecRunnable(() -> events.add("pre"));
		view.setShowAllDotsInOrderRunnable(() -> events.add("step"));
		draw(view);
		touch(view, view.getDots()[1]);
		touch(view, view.getDots()[2]);
		assertTrue(view.getIsGameFinished());
		events.clear();
		// Three dots give one pre-exec event and three steps.
		waitFor(() -> events.size() == 4);
		// The steps draw nothing themselves: onDraw draws the segments they reached.
		assertEquals(List.of("pre", "step", "step", "step"), events);
		// Three dots closed into a loop give three segments.
		assertEquals(3, draw(view).stream().filter("line"::equals).count());

		// Once stopped, the view draws without the picture it had recycled.
		view.setMainPicture(R.drawable.clue);
		view.setPictureVisible(true);
		view.stopActivity();
		// An empty record means nothing at all is drawn after stopping: no picture, no dots and no
		// labels.
		assertEquals(List.of(), draw(view));
	}
}
