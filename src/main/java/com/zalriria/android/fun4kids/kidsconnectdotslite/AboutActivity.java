/*
 * Displays the about layout and does nothing else: there is no state and no listener.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the about text; the manifest gives the screen its title.
 */
public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
