/*
 * Sets up the connect-the-dots view for the chosen puzzle, scaled to the display, and links its
 * right-touch and wrong-touch actions to spoken labels or encouragement. setGame rotates the
 * puzzle's coordinates so the start dot comes first, then labels them. The next and previous
 * buttons move gameIndex around the puzzle list through showGame. When the view reports the game
 * finished, showPicture places the picture at the top-left corner of the dots and plays praise and
 * then the picture's sound.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import com.telrelor.gameviews.ConnectTheDotsView;

import java.util.Random;

/**
 * The game screen: the puzzles of ConnectTheDotsActivity.gamesTemplates, labelled by GAME_TYPE
 * with numbers (0), capital letters (1) or small letters (2).
 */
public class GameActivity extends BaseActivity {
	/**
	 * Read by the view's dot counter, which is 1 after the first right touch. So entry 1 (two, or
	 * b in LETTER_SOUNDS) is the first spoken, and 14 entries cover puzzles of up to 14 dots.
	 */
	private static final int[] NUMBER_SOUNDS = {R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven,
			R.raw.eight, R.raw.nine, R.raw.ten, R.raw.eleven, R.raw.twelve, R.raw.thirteen, R.raw.fourteen};
	private static final int[] LETTER_SOUNDS = {R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g,
			R.raw.h, R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n};
	private final Random generator = new Random();
	private ConnectTheDotsView connectTheDotsView;
	private View frameLayout;
	private int gameType;
	private int gameIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		gameType = getIntent().getIntExtra("GAME_TYPE", 0);
		frameLayout = findViewById(R.id.FrameLayout1);
		connectTheDotsView = (ConnectTheDotsView) findViewById(R.id.connectTheDotsView);

		// The coordinates are laid out for 800x480, so they are scaled to fit this display below
		// the action bar.
		Display display = getWindowManager().getDefaultDisplay();
		TypedValue actionBarSize = new TypedValue();
		getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true);
		// Height left below the action bar, in pixels.
		int height = display.getHeight() - TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics());
		// The smaller of the two ratios keeps the whole 800x480 layout visible. For example, 1280
		// wide and 720 usable gives min(1.6, 1.5) = 1.5.
		connectTheDotsView.setScale(Math.min(display.getWidth() / 800f, height / 480f));
		connectTheDotsView.setColor(getResources().getColor(R.color.number_text));
		connectTheDotsView.setDotTextSize(30);
		connectTheDotsView.setTextPadding(6, 30);
		connectTheDotsView.setDotsBackgrounds(R.drawable.first, R.drawable.last);
		connectTheDotsView.setClueBackground(R.drawable.clue);
		connectTheDotsView.setLasticActive(true);
		connectTheDotsView.setTrueAction(new Runnable() {
			public void run() {
				// Any gameType other than 0 uses the letter sounds, both capital and small.
				int[] sounds = gameType == 0 ? NUMBER_SOUNDS : LETTER_SOUNDS;
				playSound3(sounds[connectTheDotsView.getDotCounter()]);
				// Checked after the sound, so the last right dot is still spoken before the
				// picture shows.
				if (connectTheDotsView.getIsGameFinished()) {
					showPicture();
				}
			}
		});
		connectTheDotsView.setFalseAction(new Runnable() {
			public void run() {
				playSound3(generator.nextBoolean() ? R.raw.not_quite : R.raw.keep_on_trying);
			}
		});

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Wraps past the last puzzle back to index 0.
				showGame((gameIndex + 1) % ConnectTheDotsActivity.gamesTemplates.length);
			}
		});
		findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int count = ConnectTheDotsActivity.gamesTemplates.length;
				// Adding count keeps the value non-negative before the modulo, so index 0 goes to
				// count - 1 instead of -1.
				showGame((gameIndex + count - 1) % count);
			}
		});
		setGame();
	}

	private void showGame(int index) {
		gameIndex = index;
		// Passes the new type and index to ConnectTheDotsActivity before the view is refilled.
		ConnectTheDotsActivity.updateGame(gameType, gameIndex);
		setGame();
	}

	/**
	 * Hands the view the puzzle's points from its start dot on, so that the dot labelled 1, A or a
	 * comes first and the loop closes back on it.
	 */
	private void setGame() {
		Game game = ConnectTheDotsActivity.gamesTemplates[gameIndex];
		Point[] coordinates = game.getCoordinates();
		// The first entry of the start-dot information for this game type and puzzle gives the
		// coordinate index that becomes the first dot.
		int start = ConnectTheDotsActivity.GAME_START_DOT_INFORMATION[gameType][gameIndex][0];
		Point[] dots = new Point[coordinates.length];
		String[] texts = new String[coordinates.length];
		for (int i = 0; i < dots.length; i++) {
			// Rotates by start. With 14 dots and start 3, dots[0] is coordinates[3] and dots[11]
			// wraps to coordinates[0].
			dots[i] = coordinates[(start + i) % dots.length];
			// Type 0 labels are 1, 2, 3 and so on. Otherwise the label is 'A' + i for type 1 or
			// 'a' + i for any other type, so dot 2 reads C or c.
			texts[i] = gameType == 0 ? String.valueOf(i + 1) : String.valueOf((char) ((gameType == 1 ? 'A' : 'a') + i));
		}
		frameLayout.setBackgroundResource(game.getBackground());
		connectTheDotsView.setDots(dots);
		connectTheDotsView.setDotTexts(texts);
		connectTheDotsView.setClue(true, 5, 2);
		connectTheDotsView.invalidate();
	}

	/**
	 * Shows the puzzle's picture over the dots' area, then praise followed by the picture's sound.
	 */
	private void showPicture() {
		Game game = ConnectTheDotsActivity.gamesTemplates[gameIndex];
		// Starts at MAX_VALUE so the first dot sets both minimums; the result is the top-left
		// corner of the box around the dots the view holds.
		int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
		for (Point dot : connectTheDotsView.getDots()) {
			left = Math.min(left, dot.x);
			top = Math.min(top, dot.y);
		}
		connectTheDotsView.setMainPicture(game.getPicture());
		connectTheDotsView.setMainPictureCoordinates(left, top);
		connectTheDotsView.setPictureVisible(true);
		// The praise is picked at random between two clips; the picture's sound is passed along
		// with it.
		playSound(generator.nextBoolean() ? R.raw.good_job : R.raw.great, game.getSound());
	}

	@Override
	public void onDestroy() {
		// Ends the view's clue thread.
		connectTheDotsView.stopActivity();
		super.onDestroy();
	}
}
