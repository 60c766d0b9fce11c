/*
 * Fills a gallery from the App promo arrays and shows the text for the selected item. A click on
 * an item opens that app's store page, and three buttons open the full version's page, the
 * publisher's page, or close the screen. openStorePage adds the store prefix for the chosen store
 * to a package name. openStore launches any link and logs it when no app can handle it. All three
 * arrays are read by gallery position, so they must line up entry for entry.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The promoted apps in a gallery: selecting one shows its line, clicking one opens its store page.
 */
public class CrossPromotionActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crosspromotion);

		// Declared final so the selection listener below can capture it.
		final TextView txtPromo = (TextView) findViewById(R.id.txtPromo);
		Gallery galleryPromo = (Gallery) findViewById(R.id.galleryPromo);
		galleryPromo.setAdapter(new PromoAdapter(this));
		galleryPromo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Positions run from 0 to App.promoImages.length - 1, because getCount uses that
				// length. promoText and promoLinks therefore need at least that many entries, in
				// the same order as the images.
				txtPromo.setText(App.promoText[position]);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		galleryPromo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openStorePage(App.promoLinks[position]);
			}
		});

		findViewById(R.id.buy_full_version_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The full version goes through openStorePage, so it gets the same store prefix as
				// the gallery items.
				openStorePage(App.FULL_VERSION_PACKAGENAME);
			}
		});
		findViewById(R.id.our_other_apps_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The publisher link uses its own prefix and skips openStorePage, so it always
				// points at Google Play even when IS_AMAZON_APPSTORE is set.
				openStore(App.GOOGLE_PLAY_PUBLISHER_PREFIX + App.PUBLISHER);
			}
		});
		findViewById(R.id.not_now_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void openStorePage(String packageName) {
		// IS_AMAZON_APPSTORE picks the store for every package link this screen builds.
		String prefix = App.IS_AMAZON_APPSTORE ? App.AMAZON_PREFIX : App.GOOGLE_PLAY_PREFIX;
		openStore(prefix + packageName);
	}

	/**
	 * Opens a store link; on a device with no app for it, that is only logged.
	 */
	private void openStore(String link) {
		try {
			// The link is opened with a plain ACTION_VIEW intent, so whichever installed app
			// claims that URI handles it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (ActivityNotFoundException e) {
			Log.e("CrossPromotionActivity", "No app can open the store", e);
		}
	}

	/**
	 * One image per promoted app, on the theme's gallery item background.
	 */
	private static class PromoAdapter extends BaseAdapter {
		private final Context context;
		private final int itemBackground;

		PromoAdapter(Context context) {
			this.context = context;
			// Reads the theme's galleryItemBackground through the PromoGallery styleable. The
			// TypedArray is recycled right after, as the API requires. If the attribute is missing
			// the value is 0, and setBackgroundResource(0) then leaves the item without a
			// background.
			TypedArray attributes = context.obtainStyledAttributes(R.styleable.PromoGallery);
			itemBackground = attributes.getResourceId(R.styleable.PromoGallery_android_galleryItemBackground, 0);
			attributes.recycle();
		}

		public int getCount() {
			return App.promoImages.length;
		}

		public Object getItem(int position) {
			// The item is just its position; getView looks up the image by position directly.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call and convertView is ignored, so views are
			// never reused.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(App.promoImages[position]);
			imageView.setBackgroundResource(itemBackground);
			return imageView;
		}
	}
}
