package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Counts launches in the "apprater" preferences and opens either a rating screen or a promotion
 * screen.
 */
public class AppRater {
  /**
   * Both thresholds are 0, so every call opens one of the two screens.
   */
  private final static int DAYS_UNTIL_PROMPT = 0;// Min number of days 
  private final static int LAUNCHES_UNTIL_PROMPT = 0;// Min number of launches

	public static void app_launched(Context mContext) {	
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		
		editor.commit();

		if (launch_count >= (LAUNCHES_UNTIL_PROMPT) ) {
			// The day product is int math, so 25 days or more overflows int (25 × 86,400,000 >
			// 2,147,483,647).
			if (System.currentTimeMillis() >= date_firstLaunch + 
					(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {								
				
				// Odd launches ask for a rating until declined, otherwise show the promotion screen
				if((launch_count%2==1)&&(prefs.getBoolean("dontshowagain", false) == false)){
					Intent i = new Intent(mContext, RateActivity.class);
			    	mContext.startActivity(i);					
				}else{
					Intent i = new Intent(mContext, CrossPromotionActivity.class);
			    	mContext.startActivity(i);					
				}
			}
		}
	}
	
	
}
