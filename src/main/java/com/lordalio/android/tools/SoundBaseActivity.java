package com.lordalio.android.tools;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;

/**
 * This activity class serves most common sound playing Meep sound,Lose Sound etc interface services. From the functionality
 * the most important method is <b>playSound</b>.
 */
public class SoundBaseActivity extends Activity {

	/** Activity for holding asked sources. */
	private final Activity activity;

	/** Media player for manipulating sounds. */
	private final MediaPlayer mp = new MediaPlayer();

	/** Media player for manipulating sounds. */
	private final MediaPlayer mp2 = new MediaPlayer();

	/** Media player for manipulating sounds. */
	private final MediaPlayer mp3 = new MediaPlayer();

	/** Media player for manipulating sounds. */
	private final MediaPlayer mp4 = new MediaPlayer();

	/** Media player for manipulating sounds. */
	private final MediaPlayer mp5 = new MediaPlayer();

	/**
	 * Returns threadPlayer, the player playSound2 uses, not mp2.
	 */
	public MediaPlayer getMp2() {
		return threadPlayer;
	}

	/**
	 * This media player is used for the thread sounds played by <b>playSound2</b>.
	 */
	private final MediaPlayer threadPlayer = new MediaPlayer();

	/** The media players array which are using multi sounding. */
	private final MediaPlayer[] players = new MediaPlayer[] {
			mp, mp2, mp3, mp4, mp5
	};
	
	boolean isPlayable = true;

	/** The is a class for characterizing sounding level of activities. */
	SessionHandler session;

	/**
	 * This constructor provides initialization via asked Android context, this context can be main menu, game etc.
	 * 
	 * @param context
	 *            The activity context.
	 */
	SoundBaseActivity(Activity context) {
		this.activity = context;
		// This is shared with any other SessionHandler using "brain_volume_info". A stored level
		// of 0 means sound on, and any other value silences resource sounds.
		session = new SessionHandler(activity, "brain_volume_info");
		session.restore();
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The hardware volume keys then adjust the music stream these players use.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}

	/**
	 * This method plays sound on the first free player.
	 * 
	 * @param sourceId
	 *            source of asked sound.
	 */
	public synchronized void playSound(int sourceId) {
		playSound(sourceId, null);
	}
	
	/**
	 * Plays from a path or URI string; this route doesn't check the session level.
	 */
	public synchronized void playSoundString(String sourceId) {
		playSound(sourceId, null);
	}

	/**
	 * playSound2 and playThreadSound both play on threadPlayer and cut off whatever it was
	 * playing.
	 */
	public synchronized void playSound2(int sourceId) {
		playSound2(sourceId, null);
	}

	public synchronized void playThreadSound(int sourceId) {
		playSound2(sourceId, null);
	}

	/**
	 * The second sound follows on threadPlayer once the first completes.
	 */
	public synchronized void playSound(int sourceId, int secondSourceId) {
		playSound(sourceId, secondSourceId, null);
	}

	/**
	 * This method plays sound on the first free player.
	 * 
	 * @param sourceId
	 *            source of asked sound.
	 * @param listener
	 *            an listener of sound if there any less than is null.
	 */
	public void playSound(int sourceId, MediaPlayer.OnCompletionListener listener) {
		// Takes the first of the five pool players that isn't playing. If all five are playing,
		// this loop spins on the calling thread until one finishes.
		int i = 0;
		while(players[i].isPlaying()) {
			if(++i == players.length) {
				i = 0;
			}
		}
		playSound(players[i], sourceId, listener);
	}

	public void playSound(String sourceId, MediaPlayer.OnCompletionListener listener) {
		int i = 0;
		while(players[i].isPlaying()) {
			if(++i == players.length) {
				i = 0;
			}
		}
		playSound(players[i], sourceId, listener);
	}

	/**
	 * This method plays peculiar sound.
	 * 
	 * @param sourceId
	 *            source of asked sound.
	 * @param listener
	 *            an listener of sound if there any less than is null.
	 */
	protected void playSound2(int sourceId, OnCompletionListener listener) {
		playSound(threadPlayer, sourceId, listener);
	}

	
	private void playSound(MediaPlayer mPlayer, String sourceId, MediaPlayer.OnCompletionListener listener) {
		try {
			if(!isPlayable) {
				return;
			}
			// reset returns the player to the idle state, the only state in which setDataSource is
			// allowed.
			mPlayer.reset();
			mPlayer.setDataSource(sourceId);

			mPlayer.prepare();
			mPlayer.start();
			// Set after start; a null listener clears the previous one.
			mPlayer.setOnCompletionListener(listener);
		} catch(IllegalArgumentException e) {
			onPlayerException(e);
		} catch(IllegalStateException e) {
			onPlayerException(e);
		} catch(IOException e) {
			onPlayerException(e);
		}
	}
	
	private void playSound(MediaPlayer mPlayer, int sourceId, MediaPlayer.OnCompletionListener listener) {
		// The descriptor is closed when the try ends, whether the sound plays, is muted or fails.
		try(AssetFileDescriptor afd = activity.getResources().openRawResourceFd(sourceId)) {
			// The level is re-read on every play, so a mute stored elsewhere applies to the next
			// sound.
			session.restore();
			if(isPlayable && session.getLevel() == 0) {
				mPlayer.reset();
				// Raw resources sit inside the APK, so the player needs the start offset and
				// length, not just the descriptor.
				mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				mPlayer.prepare();
				mPlayer.start();
				mPlayer.setOnCompletionListener(listener);
			}

		} catch(IllegalArgumentException e) {
			// Any failure resets all five pool players; threadPlayer is left as it is.
			onPlayerException(e);
		} catch(IllegalStateException e) {
			onPlayerException(e);
		} catch(IOException e) {
			onPlayerException(e);
		}
	}

	public void setPlayable(boolean isPlayable) {
		this.isPlayable = isPlayable;
	}
	
	/**
	 * This method plays a sound and then the second sound when the first one completes.
	 * 
	 * @param sourceId
	 *            source of asked sound.
	 * @param secondSourceId
	 *            which sound will be appended to first existed sound.
	 * @param listener
	 *            an listener of sound if there any less than is null.
	 */
	public void playSound(final int sourceId, final int secondSourceId, final OnCompletionListener listener) {
		// sourceId plays on a pool player, then secondSourceId on threadPlayer; listener fires
		// after the second sound.
		playSound(sourceId, new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				playSound2(secondSourceId, listener);
			}
		});
	}

	/**
	 * This method resets the media player objects.
	 */
	public void initPlayers() {
		// threadPlayer is not reset here.
		mp.reset();
		mp2.reset();
		mp3.reset();
		mp4.reset();
		mp5.reset();

	}

	/**
	 * This method will be called when sound player object occured an exception.
	 * 
	 * @param throwable
	 *            sound player exception.
	 */
	private void onPlayerException(Throwable throwable) {
		releasePlayers();
	}

	/**
	 * This method will release all sound players.
	 */
	private void releasePlayers() {
		releasePlayer(mp);
		releasePlayer(mp2);
		releasePlayer(mp3);
		releasePlayer(mp4);
		releasePlayer(mp5);
	}

	/**
	 * This method release the exact sound player.
	 * 
	 * @param mPlayer
	 *            muedia player object.
	 */
	private void releasePlayer(MediaPlayer mPlayer) {
		if(mPlayer != null) {
			// stop is only called while playing, since MediaPlayer treats stop in some states,
			// such as idle, as an illegal call.
			if(mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.reset();
		}
	}

	/**
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Vibrates for 30 ms each time the menu is created; this needs the VIBRATE permission.
		Vibrator vibrator = (Vibrator) getSystemService(Activity.VIBRATOR_SERVICE);
		vibrator.vibrate(30);

		return true;
	}

	/**
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// applyMenuChoice always returns false, so every item goes to the superclass.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * This method checks the chosen menu item; no item is handled here.
	 * 
	 * @param item
	 *            Menu items.
	 * @return true if it's successfull otherwise false.
	 */
	private boolean applyMenuChoice(MenuItem item) {
		return false;
	}
}
