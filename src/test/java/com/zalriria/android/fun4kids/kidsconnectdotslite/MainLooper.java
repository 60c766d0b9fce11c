/*
 * Polls a condition while running the work that background threads post to the main looper, then
 * asserts it.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work that background threads post to the main looper. */
public final class MainLooper {

	/** Waits up to ten seconds for the condition, running what is posted meanwhile. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 100 tries, 100 ms apart, make up the ten seconds; the loop ends early as soon as the
		// condition holds.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			// Runs what was posted during the sleep, since Robolectric's main looper does not run
			// it on its own.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks the condition once more, so a timeout fails here as a plain assertion.
		assertTrue(condition.getAsBoolean());
	}
}
