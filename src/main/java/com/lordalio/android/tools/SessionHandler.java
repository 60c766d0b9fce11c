package com.lordalio.android.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This session handling class keeps the level of the game. <br>
 * <p>
 * Simply, in this class presenting Android environment session handling which is provided by <b>SharedPreferences</b>.<br>
 * The level is saved under a key and can be restored, upgraded, decreased or reset.
 * <p>
 */
public class SessionHandler {

	/** The encapsulated level of the game.<br>
	 *  It's can be thought as Energy of levels.<br> */
	int level;

	/** The context of parent of these session handling. */
	Context con;

	/** Editor for saving the level. */
	SharedPreferences.Editor editor;

	/** These key to reach energy of level. */
	private String key;

	/** Finally the level is modeled in some of max level number, in order to understand where is levels and where will end. <br>
	 *  So comparing the level and the maximum level. */
	int maxLevel;

	/**
	 * This constructor needs the context, the key of string format and the maximum level.
	 * 
	 * @param con
	 *            context of activity to reach the level
	 * @param key
	 *            string key value which used to encapsulate a value which will be used
	 * @param maxLevel
	 *            the number of levels
	 */
	public SessionHandler(Context con, String key, int maxLevel) {
		this.con = con;
		this.key = key;
		this.maxLevel = maxLevel;
	}

	/**
	 * This constructor needed two values, the context and the key of string format.
	 * 
	 * @param con
	 *            context of activity to reach the level
	 * @param key
	 *            string key value which used to encapsulate a value which will be used
	 */
	public SessionHandler(Context con, String key) {
		// maxLevel stays 0 here, so upgradeLevel never clamps and the level has no upper bound.
		this.con = con;
		this.key = key;
	}

	/**
	 * This method saving level value to storage by using Editor.
	 * 
	 * @param level
	 *            the encapsulated level of the game.
	 */
	public void save(int level) {
		// save also sets the field, so getLevel matches what was written.
		this.level = level;
		// key names the preferences file, and the level is always stored in it under "LEVEL".
		SharedPreferences pref = con.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("LEVEL", level);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * This method restore session of user from android environment if the is any saved session.
	 * 
	 * @return return boolean value which represents restoring success or fail.
	 */
	public boolean restore() {
		boolean restored = false;
		SharedPreferences pref = con.getSharedPreferences(key, Context.MODE_PRIVATE);
		try {
			// A missing entry gives 0. If the stored value isn't an int, getInt throws and the
			// level falls back to 0. restored is true whenever getInt returns, whether or not
			// anything was saved.
			level = pref.getInt("LEVEL", 0);
			restored = true;
		} catch(Exception e) {
			level = 0;
		}
		return restored;
	}

	/**
	 * This method returning current level of sessioning.
	 * 
	 * @return value of current level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * this method reset level of fall back the sessioning to level staring point.
	 * 
	 * @return the reset level
	 */
	public int resetLevel() {
		level = 0;
		save(level);
		return level;
	}

	/**
	 * This method upgrade current level value by increment it by one.
	 * 
	 * @return returning upgraded value
	 */
	public int upgradeLevel() {
		level++;
		// Keeps the level in 0..maxLevel-1: with maxLevel 10, level 9 goes to 10 and back to 9.
		// Only equality is checked, so a level already above maxLevel keeps growing.
		if(level == maxLevel) {
			level = maxLevel - 1;
		}
		save(level);
		return level;
	}

	/**
	 * This method decrease current level value by decrement it by one.
	 * 
	 * @return returning decreased value
	 */
	public int decreaseLevel() {
		level--;
		// Clamps at 0, so decreasing from 0 stays at 0.
		if(level == -1) {
			level = 0;
		}

		save(level);
		return level;
	}
}
