/*
 * Holds one puzzle's resource ids and its dot coordinates, unchanged after construction;
 * GameActivity reads them through the getters.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.graphics.Point;

/**
 * One puzzle: the picture shown once the dots are joined, the screen's background, the picture's
 * sound and the dot coordinates, laid out for an 800x480 landscape screen.
 */
public class Game {
	private final int picture;
	private final int background;
	private final int sound;
	private final Point[] coordinates;

	public Game(int picture, int background, int sound, Point[] coordinates) {
		this.picture = picture;
		this.background = background;
		this.sound = sound;
		this.coordinates = coordinates;
	}

	public int getPicture() {
		return picture;
	}

	public int getBackground() {
		return background;
	}

	public int getSound() {
		return sound;
	}

	/**
	 * Returns the stored array itself, not a copy. The constructor does not copy it either, so a
	 * caller that changes the array changes it for every later reader.
	 */
	public Point[] getCoordinates() {
		return coordinates;
	}
}
