/*
 * Drives the menu, rating and promotion screens under Robolectric and checks which screen or store
 * page each action starts. Every helper reads from the application shadow's queue of started
 * intents, so a test must take intents off it in the order they were started. leaveMenu destroys a
 * fresh menu screen to get the rating or promotion intent. open checks an intent's target class
 * before building that screen from it. The "apprater" preferences carry the dontshowagain flag
 * from one screen to the next within a test.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The about, rating and promotion screens, opened from the app's own entry points.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent nextStarted() {
		// Takes the oldest started intent off the queue, or null if none is left, so a missing
		// start fails at the caller's first dereference.
		return shadowOf(app).getNextStartedActivity();
	}

	private void assertStoreOpened(String uri) {
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(uri, store.getDataString());
	}

	/** Destroys a menu screen, which counts a launch, and gives the screen AppRater opened. */
	private Intent leaveMenu() {
		Robolectric.buildActivity(ConnectTheDotsActivity.class).setup().destroy();
		// setup runs create, start and resume before destroy, so each call counts one full launch
		// and yields whatever screen that launch count chose.
		return nextStarted();
	}

	private <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Checking the target first makes a wrong screen fail as an assertion instead of silently
		// building the wrong activity.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks the button once it is seen to lie wholly within the screen's width. */
	private void clickOnScreen(Activity screen, int buttonId) {
		View button = screen.findViewById(buttonId);
		int[] at = new int[2];
		button.getLocationOnScreen(at);
		assertTrue(button.getWidth() > 0);
		// The left edge plus the width must fit the display: at x=300 a 200-pixel button ends at
		// 500 and fails on a 480-pixel-wide screen.
		assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= app.getResources().getDisplayMetrics().widthPixels);
		button.performClick();
	}

	private boolean dontShowAgain() {
		// False until RateActivity writes the flag, because the default is used when the key is
		// absent.
		return app.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false);
	}

	@Test
	public void optionsMenuOpensAbout() {
		ConnectTheDotsActivity menu = Robolectric.setupActivity(ConnectTheDotsActivity.class);
		Menu options = new RoboMenu(menu);
		assertTrue(menu.onCreateOptionsMenu(options));
		assertTrue(menu.onOptionsItemSelected(options.findItem(R.id.about_menu_item)));
		AboutActivity about = open(AboutActivity.class, nextStarted());
		LinearLayout layout = (LinearLayout) about.findViewById(R.id.LinearLayout01);
		assertEquals(app.getString(R.string.about_text), ((TextView) layout.getChildAt(0)).getText().toString());
	}

	@Test
	public void launchesAlternateRatingAndPromotionUntilRated() {
		// In a fresh test the launches alternate: the first leave shows rating, the second
		// promotion, the third rating again.
		assertEquals(RateActivity.class.getName(), leaveMenu().getComponent().getClassName());
		assertEquals(CrossPromotionActivity.class.getName(), leaveMenu().getComponent().getClassName());
		RateActivity rate = open(RateActivity.class, leaveMenu());
		rate.findViewById(R.id.rate_now_button).performClick();
		// Drops the store intent started by rating, so the next leaveMenu reads the menu's own
		// intent.
		nextStarted();
		assertEquals(CrossPromotionActivity.class.getName(), leaveMenu().getComponent().getClassName());
		assertEquals(CrossPromotionActivity.class.getName(), leaveMenu().getComponent().getClassName());
	}

	@Test
	public void ratingNowOpensTheStoreAndStopsThePromptLaterOnlyCloses() {
		// The first leave in a fresh test yields the rating screen, as the alternation test shows.
		RateActivity later = open(RateActivity.class, leaveMenu());
		later.findViewById(R.id.rate_maybe_later_button).performClick();
		assertTrue(later.isFinishing());
		assertFalse(dontShowAgain());

		// Opened directly, not through leaveMenu, so no extra launch is counted.
		RateActivity now = open(RateActivity.class, new Intent(app, RateActivity.class));
		now.findViewById(R.id.rate_now_button).performClick();
		assertStoreOpened("market://details?id=" + App.PACKAGENAME);
		assertTrue(dontShowAgain());
		assertTrue(now.isFinishing());

		// With no app to open the store, rating still closes the screen and stops the prompt.
		app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().clear().commit();
		// With activity checking on, the store intent cannot resolve, so this checks that rating
		// still finishes and sets the flag when the start fails.
		shadowOf(app).checkActivities(true);
		RateActivity noStore = open(RateActivity.class, new Intent(app, RateActivity.class));
		noStore.findViewById(R.id.rate_now_button).performClick();
		assertTrue(dontShowAgain());
		assertTrue(noStore.isFinishing());
	}

	@Test
	public void promotionBrowsesAndOpensStorePages() {
		// Skips the rating launch so the second leave yields the promotion screen.
		leaveMenu();
		CrossPromotionActivity promo = open(CrossPromotionActivity.class, leaveMenu());
		Gallery gallery = (Gallery) promo.findViewById(R.id.galleryPromo);
		TextView text = (TextView) promo.findViewById(R.id.txtPromo);
		assertEquals(38, gallery.getCount());

		gallery.setSelection(5);
		// Runs pending main-thread work so the selection reaches the text view before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(App.promoText[5]), text.getText().toString());
		// Position and id 5 must map to the link at the same index as the text shown for position
		// 5.
		gallery.performItemClick(gallery.getSelectedView(), 5, 5);
		assertStoreOpened(App.GOOGLE_PLAY_PREFIX + App.promoLinks[5]);

		// Each button is checked to lie within the screen width before it is clicked.
		clickOnScreen(promo, R.id.buy_full_version_button);
		assertStoreOpened(App.GOOGLE_PLAY_PREFIX + App.FULL_VERSION_PACKAGENAME);
		clickOnScreen(promo, R.id.our_other_apps_button);
		assertStoreOpened(App.GOOGLE_PLAY_PUBLISHER_PREFIX + App.PUBLISHER);
		clickOnScreen(promo, R.id.not_now_button);
		assertTrue(promo.isFinishing());
	}
}
