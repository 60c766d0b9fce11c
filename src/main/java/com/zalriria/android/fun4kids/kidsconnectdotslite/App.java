/*
 * Holds app-wide constants in static final fields: build flags, one shared media player, and the
 * data for a cross-promotion list. The list is kept as three parallel arrays of drawable ids,
 * string ids and package names, with 38 entries in each, so one index picks an image, its text and
 * its package together. Store URI prefixes sit beside them; each takes a package name or a
 * publisher name after it. Application is extended without any overrides, so nothing here runs on
 * lifecycle events.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.app.Application;
import android.media.MediaPlayer;

public final class App extends Application {
	  /**
	   * DEBUG is a compile-time constant, and the other flags here and
	   * ConnectTheDotsActivity.TRIAL choose their value through it.
	   */
	  public static final boolean DEBUG = false;
	  public static final boolean IS_LITE = true;
	  /**
	   * Both branches of the conditional are false, so this is false whatever DEBUG holds, and
	   * changing DEBUG alone has no effect on it.
	   */
	  public static final boolean IS_AMAZON_APPSTORE = DEBUG ? false : false;
	  /**
	   * Same pattern as above: false in both branches, and ConnectTheDotsActivity.TRIAL copies it,
	   * so that flag is false as well.
	   */
	  public static final boolean TRIAL= DEBUG ? false : false;
	  /**
	   * Created once, when App is first initialized, and shared by any code that reads App.mp.
	   * BaseActivity plays its sounds on its own three players, not on this one.
	   */
	  public static final MediaPlayer mp = new MediaPlayer();
	  
		/**
		 * Entry i here pairs with promoText[i] and promoLinks[i]. All three arrays hold 38
		 * entries, so adding or removing a promotion needs the same change at the same position in
		 * each array.
		 */
		public static final int[] promoImages = {R.drawable.abc_promo,R.drawable.phonics_promo,R.drawable.preschoollearning_promo,		
			   R.drawable.preschoolpractice_promo,R.drawable.preschoolquiz_promo,R.drawable.abcgame_promo,R.drawable.essentials_promo,R.drawable.learninnumbers_promo,R.drawable.math_promo			   
			   ,R.drawable.kidsbasicscolors_promo,R.drawable.kidsbasicsshapes_promo,R.drawable.kidsbasicsopposite_promo,R.drawable.kidsbasicspatterns_promo,
			   R.drawable.coloringbook_promo,R.drawable.plus_promo,R.drawable.connectdots_promo,R.drawable.animalsmemory_promo,R.drawable.slidingpuzzle_promo,
			   R.drawable.preschoolmemgame_promo,R.drawable.puzzlegame_promo,R.drawable.numbersmem_promo,R.drawable.animalsslidingpuzzle_promo,
			   R.drawable.kidspuzzlegame_promo,R.drawable.christmasgame_promo,R.drawable.animalsflashcards_promo,R.drawable.halloweenmem_promo,R.drawable.halloweenpuzzle_promo,
			   R.drawable.honeybee_learning_numbers_promo,R.drawable.honeybee_learning_math_promo,R.drawable.honeybee_learning_letters_promo,R.drawable.honeybee_painting_promo,
			   R.drawable.honeybee_kids_coloring_promo,R.drawable.honeybee_animals_dots_promo,R.drawable.honeybee_kids_puzzle_game_promo,R.drawable.honeybee_kids_dots_promo,
			   R.drawable.honeybee_kids_shape_puzzle_promo,R.drawable.honeybee_memory_game_promo,R.drawable.honeybee_animals_coloring_promo};	
		
		/**
		 * String resource ids, in the same order and with the same length as promoImages.
		 */
		public static final int[] promoText = {R.string.abc_promo,R.string.phonics_promo,R.string.preschoollearning_promo,		
			   R.string.preschoolpractice_promo,R.string.preschoolquiz_promo,R.string.abcgame_promo,R.string.essentials_promo,R.string.learninnumbers_promo,R.string.math_promo			   
			   ,R.string.kidsbasicscolors_promo,R.string.kidsbasicsshapes_promo,R.string.kidsbasicsopposite_promo,R.string.kidsbasicspatterns_promo,
			   R.string.coloringbook_promo,R.string.plus_promo,R.string.connectdots_promo,R.string.animalsmemory_promo,R.string.slidingpuzzle_promo,
			   R.string.preschoolmemgame_promo,R.string.puzzlegame_promo,R.string.numbersmem_promo,R.string.animalsslidingpuzzle_promo,
			   R.string.kidspuzzlegame_promo,R.string.christmasgame_promo,R.string.animalsflashcards_promo,R.string.halloweenmem_promo,R.string.halloweenpuzzle_promo,
			   R.string.honeybee_learning_numbers_promo,R.string.honeybee_learning_math_promo,
			   R.string.honeybee_learning_letters_promo,R.string.honeybee_painting_promo,
			   R.string.honeybee_kids_coloring_promo,R.string.honeybee_animals_dots_promo,
			   R.string.honeybee_kids_puzzle_game_promo,R.string.honeybee_kids_dots_promo,
			   R.string.honeybee_kids_shape_puzzle_promo,R.string.honeybee_memory_game_promo,R.string.honeybee_animals_coloring_promo};	
		
		/**
		 * Matches this class's own Java package.
		 */
		public static final String PACKAGENAME = "com.zalriria.android.fun4kids.kidsconnectdotslite";
		public static final String PUBLISHER = "Fun4Kids";
		/**
		 * Text appended after this prefix, such as PUBLISHER, forms a market: search URI for that
		 * publisher's apps.
		 */
		public static final String GOOGLE_PLAY_PUBLISHER_PREFIX = "market://search?q=pub:";
		/**
		 * This package also appears as an entry in promoLinks.
		 */
		public static final String FULL_VERSION_PACKAGENAME = "com.lordalio.android.connectthedots";
		/**
		 * Web-link counterpart of GOOGLE_PLAY_PREFIX, which likewise takes a package name after
		 * the query parameter.
		 */
		public static final String AMAZON_PREFIX = "http://www.amazon.com/gp/mas/dl/android?p=";
		/**
		 * A package name appended here, such as PACKAGENAME or an entry of promoLinks, forms a
		 * market: URI for that app's details page.
		 */
		public static final String GOOGLE_PLAY_PREFIX = "market://details?id=";
		/**
		 * This is the third parallel array and holds package names that the prefixes above can
		 * take.
		 */
		public static final String [] promoLinks = {"com.zalriria.android.fun4kids.alphabet","com.zalriria.android.fun4kids.abcphonics","com.zalriria.android.fun4kids.kidspreschoollearningphone",
				"com.zalriria.android.fun4kids.preschoolpracticephone",
				"com.zalriria.android.fun4kids.preschoolquizphone","com.zalriria.android.fun4kids.abcgame","com.zalriria.android.fun4kids.preschoolessentialsphone",
				"com.zalriria.android.fun4kids.kidslearningnumbers","com.zalriria.android.fun4kids.kidsmath","com.zalriria.android.fun4kids.kidscolors","com.zalriria.android.fun4kids.kidsshapes","com.zalriria.android.fun4kids.kidsopposite",
				"com.zalriria.android.fun4kids.kidspatterns","com.zalriria.android.fun4kids.coloringbook","com.zalriria.android.fun4kids.memorygamelite","com.zalriria.android.fun4kids.kidsconnectdots",
				"com.zalriria.android.fun4kids.animalsmemorygame","com.telrelor.fun4kids.slidingpuzzlegame","com.zalriria.android.fun4kids.preschoolmemorygameplite","com.zalriria.android.fun4kids.kidspuzzlegame"
				,"com.zalriria.android.fun4kids.numbersmemorygame","com.telrelor.fun4kids.animalsslidingpuzzle","com.zalriria.android.fun4kids.shapepuzzle","com.zalriria.android.fun4kids.christmasgame",
				"com.zalriria.android.fun4kids.kidsflashcards","com.zalriria.android.fun4kids.halloweenmemorygamephone","com.zalriria.android.fun4kids.halloweenpuzzlegame",
				"com.lordalio.android.kidsnumbers","com.lordalio.android.kidsmath","com.lordalio.android.kidsletters","com.lordalio.android.paintingapp",
				"com.lordalio.android.coloringpages","com.lordalio.android.animalsconnectthedots","com.lordalio.android.puzzleapp",
				"com.lordalio.android.connectthedots","com.lordalio.android.kidsshapepuzzle","com.lordalio.android.memorygame",
				"com.lordalio.android.animalscoloringpages"};
		

}
