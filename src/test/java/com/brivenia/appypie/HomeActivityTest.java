/*
 * Robolectric tests that start HomeActivity and follow the intent it fires into
 * VideoViewPlayerActivity. They then check the player's audio focus, video URI, title, loading
 * dialog, share icon and up navigation.
 */
package com.brivenia.appypie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.*;
import android.widget.VideoView;

import com.brivenia.appypie.videoStream.VideoViewPlayerActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static final String URL = "http://localhost/v";

	private Activity home(Intent launch) {
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	/**
	 * Builds the player from the exact intent HomeActivity started, which also checks that the
	 * extras are passed on. The share argument is the videoenableShare flag, "1" or "0".
	 */
	private Activity play(String share) {
		Intent next = shadowOf(home(new Intent().putExtra("videoURL", URL).putExtra("videoenableShare", share)
				.putExtra("videopageTitle", "Clip"))).getNextStartedActivity();
		assertEquals(VideoViewPlayerActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(VideoViewPlayerActivity.class, next).setup().get();
	}

	@Test
	public void playsUrlWithTitleAndLoadingDialog() {
		// Without a videoURL extra, HomeActivity starts nothing.
		assertNull(shadowOf(home(new Intent())).getNextStartedActivity());
		Activity player = play("0");
		// The player must request full AUDIOFOCUS_GAIN, as StaticData.stopAllMediaPlayer does.
		assertEquals(AudioManager.AUDIOFOCUS_GAIN,
				shadowOf(player.getSystemService(AudioManager.class)).getLastAudioFocusRequest().durationHint);
		VideoView video = player.findViewById(R.id.VideoView);
		assertEquals(URL, shadowOf(video).getVideoURIString());
		assertEquals("Clip", player.getActionBar().getTitle());
		ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("loading...", shadowOf(pd).getMessage());
		assertTrue(pd.isShowing());
		MediaPlayer mp = new MediaPlayer();
		// The loading dialog stays up until prepare, reappears at buffering start and hides at
		// buffering end.
		shadowOf(video).getOnPreparedListener().onPrepared(mp);
		assertFalse(pd.isShowing());
		shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		assertTrue(pd.isShowing());
		shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertFalse(pd.isShowing());
		shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		// An error during buffering must also close the dialog.
		shadowOf(video).getOnErrorListener().onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertFalse(pd.isShowing());
	}

	@Test
	public void shareIconSendsUrlOnlyWhenEnabled() {
		Activity player = play("1");
		// With share "1", the icon2 action view exists, and tapping it sends the URL as plain
		// text.
		player.findViewById(android.R.id.icon2).performClick();
		Intent sent = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(URL, sent.getStringExtra(Intent.EXTRA_TEXT));
		// With share "0", no icon2 item is added, so the lookup returns null.
		assertNull(play("0").findViewById(android.R.id.icon2));
	}

	@Test
	public void iconOneResetsHomePageAndFinishes() {
		Activity player = play("0");
		assertNotEquals(0, player.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		shadowOf(player).clickMenuItem(android.R.id.home);
		// Home must run resetCSS in HomeActivity's static WebView before the player finishes.
		assertEquals("javascript:Appyscript.resetCSS();", shadowOf(HomeActivity.cordovaWebView).getLastLoadedUrl());
		assertTrue(player.isFinishing());
	}
}
