/*
 * Shows a rating prompt backed by the "apprater" preferences file. Rating opens the store listing
 * and sets "dontshowagain", "maybe later" only closes, and "not now" also sets the flag. If the
 * flag is already set at creation, the activity asks to finish.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class RateActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "AboutActivity";
	private static String APP_TITLE;
	/**
	 * Static, so it is shared by all instances; each playSound call replaces it with a new player.
	 */
	public static MediaPlayer mp = new MediaPlayer();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources appR = getResources();
		// The app name is looked up by resource name at runtime and used in the "Rate ..." title.
		APP_TITLE = appR.getText(appR.getIdentifier("app_name", "string", getPackageName())).toString();
		
		final SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) { finish(); }
		// The editor is captured by the click listeners below; their writes take effect only on
		// commit.
		final SharedPreferences.Editor editor = prefs.edit();
		
		setContentView(R.layout.rate);
		ImageButton rateNowButton = (ImageButton) findViewById(R.id.rate_now_button);
		ImageButton rateLaterButton = (ImageButton) findViewById(R.id.rate_maybe_later_button);
		ImageButton rateNotNowButton = (ImageButton) findViewById(R.id.rate_not_now_button);
		LinearLayout rateNotNowLayout = (LinearLayout) findViewById(R.id.rate_not_now_layout);
		rateNotNowLayout.setVisibility(View.GONE);

		this.setTitle("Rate " + APP_TITLE);
		
		rateNowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// The store URI is App.GOOGLE_PLAY_PREFIX followed by App.PACKAGENAME.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.GOOGLE_PLAY_PREFIX + App.PACKAGENAME)));
				} catch (ActivityNotFoundException e) {
					Log.e(TAG, "No app can open the store listing", e);
				}
				// The flag is written after launching the store listing, or when no app can open it.
				editor.putBoolean("dontshowagain", true);
				editor.commit();
				finish();
			}
		});
		// Leaves the flag unset, so the prompt can be shown again later.
		rateLaterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		rateNotNowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				finish();
			}
		});
	}

    /**
     * Any view that registers this activity as its listener closes it.
     */
    public void onClick(View src) {
		finish();
	}
	
	public void playSound(int id) {
    	// MediaPlayer.create returns null when the resource cannot be played. Each created player
    	// releases itself when playback completes.
    	mp = MediaPlayer.create(this, id);
		if (mp != null) {
    		mp.start();
    		
    		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			public void onCompletion(MediaPlayer mp) {
    				mp.release();
    			}
    		});
		} else {
    		Log.e(TAG, "Cannot create media player!");
    	
    	}
		
    }
}
