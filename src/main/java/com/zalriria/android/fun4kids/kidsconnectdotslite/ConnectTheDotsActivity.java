/*
 * Runs the main menu, where three buttons each start GameActivity with a GAME_TYPE extra of 0, 1
 * or 2 and play a chime. On creation it also fills static tables that other classes can read.
 * These are thirteen Game templates, each built from two drawables, a raw sound and an ordered
 * array of points, plus a random start index per game type and template, with the end index set to
 * the same value. updateGame rerolls one such pair and depends on those tables already being
 * built. When the activity is destroyed it hands off to AppRater, which opens a rating or
 * promotion screen.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.Random;

public class ConnectTheDotsActivity extends BaseActivity{
	private Intent intent;
	/**
	 * Always false, because App.TRIAL is false in both branches of its own conditional.
	 */
	public static final boolean TRIAL = App.DEBUG ? false : App.TRIAL;
	/**
	 * Static, so the array outlives this activity, and it is rebuilt on every onCreate.
	 */
	public static Game gamesTemplates[];
	/**
	 * Shape is [game type][template][1], and only index 0 of the innermost array is used.
	 */
	public static int GAME_START_DOT_INFORMATION[][][];
	public static int GAME_END_DOT_INFORMATION[][][];
	private Button buttonNumericGame,nextButton,previousButton,buttonCapitalLetterGame,buttonSmallLetterGame;
	/**
	 * Must run after setContentView. Before that call findViewById finds no views, and the
	 * listeners set in onCreate would hit a null button.
	 */
	public void initVars()
	{
		buttonNumericGame = (Button) findViewById(R.id.button_NumericGame);
		buttonCapitalLetterGame = (Button) findViewById(R.id.buttonCapitalLetterGame);
		buttonSmallLetterGame = (Button) findViewById(R.id.buttonSmallLetterGame);	
	}
	
	/**
	 * Slot i of gamesTemplates lines up with index i in both dot arrays. The templates must exist
	 * before the start indices are drawn, because each draw uses that template's point count.
	 */
	public static void initGameTemplates()
	{
      // All thirteen slots are filled below. The loop that follows calls getCoordinates on each
      // one, so an empty slot would throw NullPointerException.
      gamesTemplates = new Game[13];
      
      gamesTemplates[0]=new Game(R.drawable.img_18,R.drawable.summer_bg,R.raw.crab,new android.graphics.Point[]{new android.graphics.Point(424,51),new android.graphics.Point(438,114),new Point(493,70),new Point(594,140),new android.graphics.Point(530,258),new android.graphics.Point(587,298),
    		  new android.graphics.Point(496,425),new android.graphics.Point(428,391),new android.graphics.Point(344,387),new android.graphics.Point(293,416),new android.graphics.Point(218,275)
  			, new android.graphics.Point(289,235),new android.graphics.Point(278,158),new android.graphics.Point(309,70)});	
      
      gamesTemplates[1]=new Game(R.drawable.img_50,R.drawable.animals_bg,R.raw.panda,new android.graphics.Point[]{new android.graphics.Point(535,76),new android.graphics.Point(504,142),new Point(546,197),new Point(515,250),new android.graphics.Point(583,343),new android.graphics.Point(496,422),
    		  new android.graphics.Point(369,413),new android.graphics.Point(272,421),new android.graphics.Point(215,329),new android.graphics.Point(292,225),new android.graphics.Point(241,129)
  			, new android.graphics.Point(311,72),new android.graphics.Point(381,82),new android.graphics.Point(440,49)});
      
      gamesTemplates[2]=new Game(R.drawable.img_69,R.drawable.transport_bg,R.raw.car,new android.graphics.Point[]{new android.graphics.Point(462,51),new android.graphics.Point(498,155),new Point(574,117),new Point(609,172),new android.graphics.Point(574,239),new android.graphics.Point(609,338),
    		  new android.graphics.Point(514,405),new android.graphics.Point(330,410),new android.graphics.Point(189,358),new android.graphics.Point(180,273),new android.graphics.Point(216, 205)
  			, new android.graphics.Point(262,88)});
      
      gamesTemplates[3]=new Game(R.drawable.img_1,R.drawable.objects_bg,R.raw.clock,new android.graphics.Point[]{new android.graphics.Point(411,95),new android.graphics.Point(534,56),new Point(645,130),new Point(572,241),new android.graphics.Point(549,362),new android.graphics.Point(493,430),
    		  new android.graphics.Point(269,437),new android.graphics.Point(238,299),new android.graphics.Point(165,192),new android.graphics.Point(190,75),new android.graphics.Point(326, 59)});  
      
      gamesTemplates[4]=new Game(R.drawable.img_2,R.drawable.class_bg,R.raw.backpack,new android.graphics.Point[]{new android.graphics.Point(487,52),new android.graphics.Point(544,178),new Point(611,257),new Point(608,375),new android.graphics.Point(492,422),new android.graphics.Point(287,421),
    		  new android.graphics.Point(169,368),new android.graphics.Point(164,278),new android.graphics.Point(274,146),new android.graphics.Point(328, 51)});  
      
      gamesTemplates[5]=new Game(R.drawable.img_3,R.drawable.clothes_bg,R.raw.cap,new android.graphics.Point[]{new android.graphics.Point(517,64),new android.graphics.Point(594,209),new Point(663,360),new Point(551,371),new android.graphics.Point(421,429),new android.graphics.Point(312,401),
    		  new android.graphics.Point(258,313),new android.graphics.Point(176,231),new android.graphics.Point(212,102),new android.graphics.Point(342,31)});	
      
      gamesTemplates[6]=new Game(R.drawable.img_4,R.drawable.animals_bg,R.raw.caterpillar,new android.graphics.Point[]{new android.graphics.Point(358,61),new android.graphics.Point(341,165),new Point(370,244),new Point(489,254),new android.graphics.Point(608,263),new android.graphics.Point(616,406),new android.graphics.Point(498,418),new android.graphics.Point(358,412),new android.graphics.Point(225,367),new android.graphics.Point(207,226),new android.graphics.Point(162, 168)
  			, new android.graphics.Point(205,53)});
      
      // This template has the fewest points, six, so its start index can only be 0 to 4.
      gamesTemplates[7]=new Game(R.drawable.img_5,R.drawable.food_bg,R.raw.cheese,new android.graphics.Point[]{new android.graphics.Point(260,39),new android.graphics.Point(628,139),new Point(624,288),new Point(592,416),new android.graphics.Point(194,402),new android.graphics.Point(161,154)
  			});	
      
      gamesTemplates[8]=new Game(R.drawable.img_6,R.drawable.summer_bg,R.raw.bucket,new android.graphics.Point[]{new android.graphics.Point(399,50),new android.graphics.Point(577,130),new Point(529,328),new Point(575,374),new android.graphics.Point(519,427),new android.graphics.Point(308,425),new android.graphics.Point(226,375),new android.graphics.Point(298,332),new android.graphics.Point(249, 122)
  			});	
      
      gamesTemplates[9]=new Game(R.drawable.img_7,R.drawable.objects_bg,R.raw.bed,new android.graphics.Point[]{new android.graphics.Point(440,61),new android.graphics.Point(444,162),new Point(627,189),new Point(631,370),new android.graphics.Point(434,418),new android.graphics.Point(212,316),new android.graphics.Point(186,103),new android.graphics.Point(302,53)
  			});	
      
      gamesTemplates[10]=new Game(R.drawable.img_8,R.drawable.summer_bg,R.raw.ball,new android.graphics.Point[]{new android.graphics.Point(494,70),new android.graphics.Point(603,206),new Point(558,356),new Point(432,419),new android.graphics.Point(291,382),new android.graphics.Point(216,282),new android.graphics.Point(215, 167),
    		  new android.graphics.Point(309, 74)});   
      
      gamesTemplates[11]=new Game(R.drawable.img_9,R.drawable.transport_bg,R.raw.bird,new android.graphics.Point[]{new android.graphics.Point(422,54),new android.graphics.Point(469,132),new Point(546,91),new Point(555,210),new android.graphics.Point(482,271),new android.graphics.Point(528,327),
    		  new android.graphics.Point(479,420),new android.graphics.Point(377,422),new android.graphics.Point(401,328),new android.graphics.Point(296,297),new android.graphics.Point(252,211)
  			, new android.graphics.Point(260,78)});    
      
      gamesTemplates[12]=new Game(R.drawable.img_10,R.drawable.class_bg,R.raw.book,new android.graphics.Point[]{new android.graphics.Point(379,98),new android.graphics.Point(602,167),new Point(600,262),new Point(487,312),new android.graphics.Point(513,358),new android.graphics.Point(438,399),
    		  new android.graphics.Point(393,348),new android.graphics.Point(349,360),new android.graphics.Point(186,272),new android.graphics.Point(193,177)});     
      
      
      
      // Indexed by game type (numbers, capital letters, small letters), then by game
      GAME_START_DOT_INFORMATION = new int[3][gamesTemplates.length][1];	
      // Same shape as the start array. Each end entry is copied from its start entry, so the two
      // hold equal indices right after setup.
      GAME_END_DOT_INFORMATION = new int[3][gamesTemplates.length][1];	
      
      for(int i=0;i<gamesTemplates.length;i++){
    	  Random generator = new Random();
    	  // nextInt(n - 1) returns 0 to n - 2, so the last point is never chosen as the start;
    	  // with the crab's 14 points the range is 0 to 12. Every template needs at least two
    	  // points, since nextInt(0) throws IllegalArgumentException.
    	  GAME_START_DOT_INFORMATION[0][i][0] = generator.nextInt(gamesTemplates[i].getCoordinates().length-1);
    	  GAME_END_DOT_INFORMATION[0][i][0] = GAME_START_DOT_INFORMATION[0][i][0];
    	  // Verbose log of the chosen index and the point count, written once per game type and
    	  // template.
    	  Log.v("Random Start Point", "Line 105: Start Point:"+GAME_START_DOT_INFORMATION[0][i][0]+"Size:"+gamesTemplates[i].getCoordinates().length);
    	  GAME_START_DOT_INFORMATION[1][i][0] = generator.nextInt(gamesTemplates[i].getCoordinates().length-1);
    	  GAME_END_DOT_INFORMATION[1][i][0] = GAME_START_DOT_INFORMATION[1][i][0];
    	  Log.v("Random Start Point", "Line 105: Start Point:"+GAME_START_DOT_INFORMATION[1][i][0]+"Size:"+gamesTemplates[i].getCoordinates().length);
    	  GAME_START_DOT_INFORMATION[2][i][0] = generator.nextInt(gamesTemplates[i].getCoordinates().length-1);
    	  GAME_END_DOT_INFORMATION[2][i][0] = GAME_START_DOT_INFORMATION[2][i][0];
    	  Log.v("Random Start Point", "Line 105: Start Point:"+GAME_START_DOT_INFORMATION[2][i][0]+"Size:"+gamesTemplates[i].getCoordinates().length);
      }
	}
	
	/**
	 * The remainder is taken before Math.abs, so the value lies in -(n-2)..(n-2) and can never be
	 * Integer.MIN_VALUE. That gives the same 0 to n-2 range as setup: for six points, nextInt() %
	 * 5 lies in -4..4, and abs maps that to 0..4. Throws NullPointerException if initGameTemplates
	 * has not run yet.
	 */
	static void updateGame(int gameType,int gameIndex)
	{
		Random generator = new Random();
		GAME_START_DOT_INFORMATION[gameType][gameIndex][0] = Math.abs(generator.nextInt()%(gamesTemplates[gameIndex].getCoordinates().length-1));
  	  GAME_END_DOT_INFORMATION[gameType][gameIndex][0] = GAME_START_DOT_INFORMATION[gameType][gameIndex][0];
	}
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         
        setContentView(R.layout.activity_menu);
        
        initVars();
        
        // Called on every creation, so any indices picked earlier by updateGame are replaced with
        // fresh random ones.
        initGameTemplates();
       // A final local lets the anonymous listeners pass this activity as the Intent's context.
       final ConnectTheDotsActivity activity = this;
       
       
        // Each click replaces the intent field with a new Intent; only the GAME_TYPE extra differs
        // among the three buttons.
        buttonNumericGame.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {        	
            	intent = new Intent();
            	intent.setClass(activity, GameActivity.class);
            	intent.putExtra("GAME_TYPE", 0);
            	startActivity(intent);
            	// The chime starts after startActivity and plays on this activity's player mp.
            	playSound(R.raw.chimes);
            }
        });
        buttonCapitalLetterGame.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {        	
            	intent = new Intent();
            	intent.setClass(activity, GameActivity.class);
            	intent.putExtra("GAME_TYPE", 1);
            	startActivity(intent);
            	playSound(R.raw.chimes);
            }
        });
      
       buttonSmallLetterGame.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {        	
            	intent = new Intent();
            	intent.setClass(activity, GameActivity.class);
            	intent.putExtra("GAME_TYPE", 2);
            	startActivity(intent);
            	playSound(R.raw.chimes);
            }
        }); 
        
    }
		
	/**
	 * AppRater adds one to its stored launch count on each call here, and with both its thresholds
	 * at zero it always starts a screen. Count 1 shows RateActivity unless dontshowagain is set,
	 * count 2 shows CrossPromotionActivity, and so on, alternating. System.gc only requests a
	 * collection.
	 */
	@Override
	public void onDestroy() {
			super.onDestroy();
			AppRater.app_launched(this);
	        System.gc();
	        finish();
		}  
}
