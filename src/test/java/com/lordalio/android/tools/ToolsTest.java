/*
 * Exercises SessionHandler, Task and SoundEffect through their public calls. SessionHandler levels
 * are checked against their bounds and shared between handlers with the same name. Task
 * repetition, stopping, resuming and a single run are checked, along with the thread each one runs
 * on. SoundEffect is checked for pool playback, its queued player with per-sound jobs and a final
 * callback, a thread reset, and silence once a volume setting of 1 is saved. Background work is
 * waited for through MainLooper.waitFor.
 */
package com.lordalio.android.tools;

import static com.zalriria.android.fun4kids.kidsconnectdotslite.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.zalriria.android.fun4kids.kidsconnectdotslite.R;
import com.zalriria.android.fun4kids.kidsconnectdotslite.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SessionHandler, Task and SoundEffect as their callers use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void keepsALevelWithinItsBoundsAcrossHandlers() {
		// With a bound of 3 the level stays between 0 and 2. An upgrade from 2 returns 2, and a
		// decrease from 0 returns 0.
		SessionHandler session = new SessionHandler(context, "level", 3);
		session.save(1);
		assertEquals(2, session.upgradeLevel());
		assertEquals(2, session.upgradeLevel());

		// A second handler with the same name finds the saved level, so restore returns true.
		SessionHandler again = new SessionHandler(context, "level", 3);
		assertTrue(again.restore());
		assertEquals(2, again.getLevel());
		assertEquals(1, again.decreaseLevel());
		assertEquals(0, again.decreaseLevel());
		assertEquals(0, again.decreaseLevel());
		again.save(2);
		assertEquals(0, again.resetLevel());
		// The first handler reads back the reset made through the second, so both use the same
		// stored value.
		session.restore();
		assertEquals(0, session.getLevel());
	}

	@Test
	public void taskRepeatsOnItsThreadPausesResumesAndRunsOnce() throws InterruptedException {
		Thread creator = Thread.currentThread();
		AtomicInteger runs = new AtomicInteger();
		// Adds 1 when the task runs on the creating thread and 1000 on any other. The final check
		// below, under 1000, proves each run came back to the creator.
		Task task = new Task(() -> runs.addAndGet(Thread.currentThread() == creator ? 1 : 1000), 50);
		task.start();
		waitFor(() -> runs.get() >= 3);
		task.stop();
		// Sleeping and idling first flushes runs already posted, so only the count after the stop
		// is compared.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		int stopped = runs.get();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(stopped, runs.get());
		task.resume();
		waitFor(() -> runs.get() > stopped && runs.get() < 1000);

		AtomicInteger once = new AtomicInteger();
		// The task is built with two 50 ms values and still runs just once; the later sleep would
		// catch any repeat.
		new Task(once::incrementAndGet, 50, 50).execute1Time();
		waitFor(() -> once.get() == 1);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, once.get());
	}

	@Test
	public void playsFromThePoolQueuesSoundsWithJobsAndKeepsQuietWhenMuted() throws InterruptedException {
		Sounds.record();
		Activity activity = Robolectric.setupActivity(Activity.class);
		SoundEffect effect = new SoundEffect(activity);
		effect.playSound(R.raw.a);
		assertNotNull(Sounds.playing(R.raw.a));

		List<String> events = new ArrayList<>();
		effect.setSource(new int[] {R.raw.b, R.raw.c}, new Runnable[] {() -> events.add("job b"), () -> events.add("job c")},
				() -> events.add("callback"));
		// The second player holds the queue; its data source shows which queued sound is loaded.
		ShadowMediaPlayer queue = shadowOf(effect.getMp2());
		waitFor(() -> events.contains("job b"));
		assertEquals(Sounds.of(R.raw.b), queue.getDataSource());
		// The job for c runs only after the looper clock moves a second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> events.contains("job c"));
		assertEquals(Sounds.of(R.raw.c), queue.getDataSource());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> events.contains("callback"));
		assertEquals(List.of("job b", "job c", "callback"), events);

		// A reset ends the polling; sounds set a while later play on a new one.
		effect.resetThread();
		// Waits longer than a second so the polling stops before new sounds are set.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		effect.setSource(new int[] {R.raw.e}, new Runnable[] {() -> events.add("job e")});
		waitFor(() -> events.contains("job e"));
		assertEquals(Sounds.of(R.raw.e), queue.getDataSource());

		// Saving 1 under this name mutes playSound. The unchanged CloseGuard count then shows no
		// player was left unclosed by the silent call.
		new SessionHandler(activity, "brain_volume_info").save(1);
		int unclosed = ShadowCloseGuard.getErrors().size();
		effect.playSound(R.raw.d);
		assertEquals(unclosed, ShadowCloseGuard.getErrors().size());
		assertNull(Sounds.playing(R.raw.d));
	}
}
