/*
 * Shows a JavaScript-enabled WebView as the whole screen. A launch with a videoURL extra also
 * starts VideoViewPlayerActivity, handing on every extra.
 */
package com.brivenia.appypie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.brivenia.appypie.videoStream.VideoViewPlayerActivity;

public class HomeActivity extends Activity {

	/**
	 * Static so the video player can load script into it later; it holds the WebView of the most
	 * recent onCreate.
	 */
	public static WebView cordovaWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cordovaWebView = new WebView(this);
		cordovaWebView.getSettings().setJavaScriptEnabled(true);
		setContentView(cordovaWebView);
		if (getIntent().hasExtra("videoURL")) {
			startActivity(new Intent(this, VideoViewPlayerActivity.class).putExtras(getIntent()));
		}
	}
}
