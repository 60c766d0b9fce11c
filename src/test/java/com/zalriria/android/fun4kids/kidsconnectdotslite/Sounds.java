/*
 * Records every MediaPlayer that Robolectric's shadow creates, so a test can ask which raw sound
 * is playing. record names each source by its offset, gives every source one second of media with
 * no preparation delay, and collects each new shadow. of builds the same DataSource that a player
 * receives for a raw resource, and playing compares it against the started players.
 */
package com.zalriria.android.fun4kids.kidsconnectdotslite;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets a test see which raw sound each MediaPlayer was given and whether it started: raw
 * resources are told apart by their offset in the packed resources.
 */
public final class Sounds {
	/**
	 * Static and shared across tests; record clears it so players from earlier tests cannot match.
	 */
	public static final List<ShadowMediaPlayer> players = new ArrayList<>();

	/** Call before the players are made (in a test's @Before). */
	public static void record() {
		players.clear();
		// Raw resources share one packed file, so the offset alone tells them apart.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	public static DataSource of(int rawId) {
		try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(rawId)) {
			return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		} catch (IOException e) {
			// An unreadable raw id fails the test rather than returning nothing.
			throw new AssertionError(e);
		}
	}

	/** The player now playing rawId, or null. */
	public static ShadowMediaPlayer playing(int rawId) {
		for (ShadowMediaPlayer player : players) {
			if (player.getState() == ShadowMediaPlayer.State.STARTED && of(rawId).equals(player.getDataSource())) {
				return player;
			}
		}
		return null;
	}
}
