/*
 * Requests lasting audio focus on the music stream with no listener, prompting other players
 * holding focus to stop.
 */
package com.brivenia.appypie.utils;

import android.content.Context;
import android.media.AudioManager;

public class StaticData {

	public static void stopAllMediaPlayer(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
}
