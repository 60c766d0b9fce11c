package com.lordalio.android.tools;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;

/**
 * This activity class serves most common sound playing Meep sound,Lose Sound etc interface services. From the functionality the most important method is <b>playSound</b>.
 */
public class SoundEffect extends SoundBaseActivity {

	/** Activity for holding asked sources. */
	Activity activity;

	/** Media player for manipulating sounds. */
	MediaPlayer player = new MediaPlayer();

	/** Media player for manipulating sounds. */
	MediaPlayer player2 = new MediaPlayer();

	/** Media player for manipulating sounds. */
	MediaPlayer player3 = new MediaPlayer();

	/** Media player for manipulating sounds. */
	MediaPlayer threadPlayer = new MediaPlayer();

	/** Number of players. */
	int playerCounter = 5;

	/** The source file for sound. sound file will be extracted from the assets folder. */
	AssetFileDescriptor afd;

	/**
	 * while this is true, the sound thread keeps running.
	 */
	public boolean threadState;

	/**
	 * the thread flag, shows the thread state of starting.
	 */
	public boolean threadFlag;

	/**
	 * the thread that plays the queued sounds while <i>threadState</i> is true.
	 */
	Thread thread;

	/**
	 * When true, callback is posted once the queue has run past the last raw sound.
	 */
	public boolean actionSetted;

	/**
	 * When true, jobs[i] is posted alongside raw sound i, so jobs needs at least as many entries
	 * as sourceRaw.
	 */
	public boolean jobsSetted;

	/**
	 * The polling thread reads only sourceRaw; the String array in source is only stored and
	 * returned by getSource.
	 */
	int[] sourceRaw;

	String[] source;

	/**
	 * Index of the next raw sound. The polling thread moves it on after starting each sound.
	 */
	int soundIndex = 0;

	/**
	 * getMp2 returns the base class's thread player, which playSound2 plays on; the threadPlayer
	 * field here is a separate player. Clearing threadState and interrupting the thread end the
	 * polling loop at once, and clearing threadFlag lets the next setSource start a new thread.
	 */
	public void resetThread() {
		getMp2().stop();
		player.stop();
		player2.stop();
		player3.stop();
		threadPlayer.stop();
		sourceRaw = new int[0];
		threadState = false;
		thread.interrupt();
		threadFlag = false;
		actionSetted = false;
		jobsSetted = false;
	}

	public void stopPlayers() {
		getMp2().stop();
		player.stop();
		player2.stop();
		player3.stop();
		threadPlayer.stop();
	}

	public int getSoundIndex() {
		return soundIndex;
	}

	public void setSoundIndex(int soundIndex) {
		this.soundIndex = soundIndex;
	}

	public String[] getSource() {
		return source;
	}

	public void setSource(String[] source) {
		this.source = source;
		// Restarts at the first sound and clears jobsSetted, so jobs from an earlier source aren't
		// posted.
		setSoundIndex(0);
		threadState = true;
		playSounds();
		jobsSetted = false;
	}

	public void setSource(int[] source) {
		this.sourceRaw = source;
		setSoundIndex(0);
		threadState = true;
		playSounds();
		jobsSetted = false;
	}

	Runnable[] jobs;

	Runnable callback;

	public void setSource(String[] source, Runnable callbackSource) {
		this.source = source;
		setSoundIndex(0);
		// new Handler() binds to the calling thread's Looper, so these setters must run on a
		// thread that has one; jobs and callback run there.
		action = new Handler();
		callback = callbackSource;
		actionSetted = true;
		threadState = true;
		playSounds();
		jobsSetted = false;
	}

	public void setSource(int[] source, Runnable callbackSource) {
		this.sourceRaw = source;
		setSoundIndex(0);
		action = new Handler();
		callback = callbackSource;
		actionSetted = true;
		threadState = true;
		playSounds();
		jobsSetted = false;
	}

	public void setSource(String[] source, Runnable[] jobsSource, Runnable callbackSource) {
		this.source = source;
		setSoundIndex(0);
		action = new Handler();
		callback = callbackSource;
		jobs = jobsSource;
		actionSetted = true;
		jobsSetted = true;
		threadState = true;
		playSounds();

	}

	public void setSource(int[] sourceInt, Runnable[] jobsSource, Runnable callbackSource) {
		this.sourceRaw = sourceInt;
		setSoundIndex(0);
		action = new Handler();
		callback = callbackSource;
		jobs = jobsSource;
		actionSetted = true;
		jobsSetted = true;
		threadState = true;
		playSounds();

	}

	/**
	 * Leaves callback and actionSetted as they were.
	 */
	public void setSource(String[] source, Runnable[] jobsSource) {
		this.source = source;
		setSoundIndex(0);
		action = new Handler();
		jobs = jobsSource;
		jobsSetted = true;
		threadState = true;
		playSounds();
	}

	public void setSource(int[] source, Runnable[] jobsSource) {
		this.sourceRaw = source;
		setSoundIndex(0);
		action = new Handler();
		jobs = jobsSource;
		jobsSetted = true;
		threadState = true;
		playSounds();
	}

	public SoundEffect(Activity context) {
		super(context);
		this.activity = context;
		this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.source = new String[0];
		this.sourceRaw = new int[0];
		// Starts the polling thread at once with empty sources. Its Handler binds to this thread,
		// so the object must be constructed on a Looper thread.
		playSounds();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}

	/**
	 * This method plays sound effect from a raw resource.
	 * 
	 * @param sourceId
	 *            The raw resource id of the sound.
	 */
	public synchronized void playSoundFromResource(int sourceId) {
		playSound(sourceId);
	}

	/**
	 * This method plays the sound at the asset path on the first player that isn't playing.
	 * 
	 * @param path
	 *            The path of the sound in the assets folder.
	 */
	public synchronized void playSound(String path) {
		try {
			// If player is busy, player2 takes the sound even if it is playing too. If only
			// player2 is busy, player3 takes it; otherwise player does. openFd works only for
			// assets stored uncompressed.
			if(player.isPlaying()) {
				player2.reset();
				afd = activity.getBaseContext().getAssets().openFd(path);
				player2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				player2.prepare();
				player2.start();
			} else if(player2.isPlaying()) {
				player3.reset();
				afd = activity.getBaseContext().getAssets().openFd(path);
				player3.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				player3.prepare();
				player3.start();
			} else {
				player.reset();
				afd = activity.getBaseContext().getAssets().openFd(path);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				player.prepare();
				player.start();
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	private Handler handler, action;

	/**
	 * This starts a thread that checks every second whether the thread player is free and then plays the current raw source,
	 * posting its job; when all sources are done, the callback is posted.
	 */
	public synchronized void playSounds() {
		// threadFlag makes this start at most one polling thread at a time.
		if(!threadFlag) {

			handler = new Handler();
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					try {
						while(threadState) {
							// Polls once a second, so a queued sound starts up to a second after
							// the previous one ends.
							Thread.sleep(1000);
							// The check runs on the handler's thread rather than this background
							// thread, so all player calls stay on one thread.
							handler.post(new Runnable() {

								@Override
								public void run() {

									if(!getMp2().isPlaying() && soundIndex < sourceRaw.length) {

										if(soundIndex < sourceRaw.length) {

											playSound2(sourceRaw[soundIndex]);
											if(jobsSetted) {
												action.post(jobs[soundIndex]);
											}
											soundIndex++;
										}
									} else if(actionSetted) {
										// Posts callback once, then clears both flags so it isn't
										// posted again on later ticks.
										if(soundIndex >= sourceRaw.length) {
											action.post(callback);
											actionSetted = false;
											jobsSetted = false;
										}
									}
								}
							});
						}
					} catch(InterruptedException e) {
						// resetThread interrupts the loop to end it; the next setSource starts
						// another thread.
						e.printStackTrace();
					}
				}
			};

			thread = new Thread(runnable);
			threadFlag = true;
			// Set before the thread starts, or its loop may find it still false and end at once.
			threadState = true;
			thread.start();
		}
	}
}
