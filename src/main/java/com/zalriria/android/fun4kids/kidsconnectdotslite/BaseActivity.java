/*
 * Gives every activity that extends it three private media players and a shared options menu. Each
 * playSound variant resolves to one player (mp, mp2 or mp3) and plays a raw resource on it. The
 * two-resource form chains mp into mp2 through a completion listener. Any error while loading or
 * starting a sound stops and resets all three players, and onDestroy releases them.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.io.IOException;

public class BaseActivity extends Activity {
  /**
   * Each player belongs to this activity instance. Starting a new sound on a player cuts off
   * whatever it was playing, so sounds that must overlap need different players.
   */
  private final MediaPlayer mp = new MediaPlayer();
  private final MediaPlayer mp2 = new MediaPlayer();
  private final MediaPlayer mp3 = new MediaPlayer();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // While this activity is in front, the volume keys adjust the music stream.
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    initPlayers();
  }

  public synchronized void playSound(int resId) {
    playSound(resId, null);
  }

  public synchronized void playSound2(int resId) {
    playSound2(resId, null);
  }
  
  public synchronized void playSound3(int resId) {
    playSound3(resId, null);
  }

  public synchronized void playSound(int resId1, int resId2) {
    playSound(resId1, resId2, null);
  }

  public void playSound(int resId, final MediaPlayer.OnCompletionListener listener) {
    playSound(mp, resId, listener);
  }

  protected void playSound2(int resId, final MediaPlayer.OnCompletionListener listener) {
    playSound(mp2, resId, listener);
  }
  
  protected void playSound3(int resId, final MediaPlayer.OnCompletionListener listener) {
    playSound(mp3, resId, listener);
  }
  
  
  /**
   * reset returns the player to idle, the only state in which setDataSource is accepted. prepare
   * blocks until the sound is ready, so start can follow at once. The listener is set on every
   * call, so passing null clears a listener left from an earlier chained call.
   */
  private void playSound(MediaPlayer mPlayer, int resId,final MediaPlayer.OnCompletionListener listener) {
    AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
    try {
      mPlayer.reset();
      mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
      afd.close();
      mPlayer.prepare();
      mPlayer.start();
      mPlayer.setOnCompletionListener(listener);
    } catch (IllegalArgumentException e) {
      onPlayerException(e);
    } catch (IllegalStateException e) {
      onPlayerException(e);
    } catch (IOException e) {
      onPlayerException(e);
    }
  }

  // Plays the second sound on the second player once the first one finishes
  public void playSound(int resId1, final int resId2, final MediaPlayer.OnCompletionListener listener) {
    // For playSound(a, b, l): a plays on mp, and when it finishes b plays on mp2, with l attached
    // to mp2 so it runs after b ends.
    playSound(resId1, new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer player) {
        playSound2(resId2, listener);
      }
    });
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mp.release();
    mp2.release();
    mp3.release();
  }

  private void initPlayers() {
    mp.reset();
    mp2.reset();
    mp3.reset();
  }

  /**
   * The throwable is not inspected; every caught error takes this same path.
   */
  private void onPlayerException(Throwable throwable) {
    releasePlayers();
  }

  private void releasePlayers() {
    releasePlayer(mp);
    releasePlayer(mp2);
    releasePlayer(mp3);
  }

  /**
   * stop is called only on a player that is playing; reset then puts the player back to idle,
   * ready for the next setDataSource.
   */
  private void releasePlayer(MediaPlayer player) {
    if (player != null) {
      if (player.isPlaying()) {
        player.stop();
      }
      player.reset();
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
      // Vibrates for 30 ms each time the menu is built, which needs the vibrate permission.
      Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
  	v.vibrate(30);
	  // Inflate the menu; this adds items to the action bar if it is present.
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.app_options_menu, menu);
      
      return true;
  }	
  
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    
    // Falls back to the superclass only when applyMenuChoice did not handle the item.
    return applyMenuChoice(item) ||    
        super.onOptionsItemSelected(item);
  }
  

  
  /**
   * Returns true only for the About item, after starting AboutActivity; any other id returns
   * false.
   */
  private boolean applyMenuChoice(MenuItem item) {
	  
    switch (item.getItemId()) {
      case R.id.about_menu_item: 
        startActivity(new Intent(this, AboutActivity.class));
        return true;
	      
      default:
        break;
    }
    return false;
    }

  }
