/*
 * Resolves the launcher activity from the package manager, builds it with that intent and clicks
 * each menu button. Each click must start GameActivity with GAME_TYPE equal to the button's index
 * and play the chime. The button texts are checked against the string resources, so a menu that is
 * reordered or relabelled fails here.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: the manifest's launch intent opens the menu, whose three
 * buttons open the game with GAME_TYPE 0, 1 and 2 to a chime.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void recordSounds() {
		Sounds.record();
	}

	@Test
	public void launcherShowsTheMenuWhoseButtonsOpenEachGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity class comes from the launch intent's component, so the test follows
		// whatever the manifest names as the launcher.
		Activity menu = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		int[] buttons = {R.id.button_NumericGame, R.id.buttonCapitalLetterGame, R.id.buttonSmallLetterGame};
		int[] words = {R.string.numeric_game, R.string.alphabetical_game_capital_letter, R.string.alphabetical_game_small_letter};
		for (int type = 0; type < 3; type++) {
			Button button = (Button) menu.findViewById(buttons[type]);
			System.out.println("Menu button: " + button.getText());
			assertEquals(app.getString(words[type]), button.getText().toString());
			button.performClick();
			// Each click leaves exactly one started intent, which is taken off the application's
			// queue in turn.
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(type, started.getIntExtra("GAME_TYPE", -1));
			assertNotNull(Sounds.playing(R.raw.chimes));
		}
	}
}
