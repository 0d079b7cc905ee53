/*
 * Plays a video from a URL passed in the launching intent inside a VideoView with standard media
 * controls, behind a progress dialog that the user cannot dismiss. The listeners share that one
 * dialog: the prepared listener closes it and then adds an info listener that reopens it when
 * buffering starts and closes it when buffering ends, and the error listener closes it as well.
 * The action bar title and an optional share icon come from intent extras, and the share icon
 * sends the video URL as plain text. Going back runs a script on the home web view before the
 * activity finishes.
 */
package com.brivenia.appypie.videoStream;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivenia.appypie.HomeActivity;
import com.brivenia.appypie.R;
import com.brivenia.appypie.customView.AppCompactView;
import com.brivenia.appypie.utils.StaticData;

public class VideoViewPlayerActivity extends AppCompactView {

	private VideoView videoview;
	private ProgressDialog pd;
	private String videoURL;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This entry slide is mirrored by the reverse slide pair in onBackPressed.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		setLayoutView(R.layout.videoviewplayer);
		videoview = findViewById(R.id.VideoView);
		StaticData.stopAllMediaPlayer(this);
		this.pd = new ProgressDialog(this);
		pd.setMessage("loading...");
		// The dialog cannot be dismissed by the user; only preparation, an error or the end of buffering
		// closes it.
		pd.setCancelable(false);
		pd.show();

		videoview.requestFocus();	
		MediaController mediaController = new MediaController(this);
		mediaController.setAnchorView(videoview);
		videoview.setMediaController(mediaController);
		// The URL is kept in a field because the share action sends the same string.
		videoURL = getIntent().getStringExtra("videoURL");
		Uri vidUri= Uri.parse(videoURL);
		videoview.setOnPreparedListener(new OnPreparedListener() {
		    @Override
		    public void onPrepared(MediaPlayer mp) {
		    	pd.cancel();
		    }
		});
		videoview.setVideoURI(vidUri);		
		// start is called before preparation finishes, so the VideoView records it and begins
		// playback once the media is prepared.
		videoview.start();
		ConfigActionBar();

		// Replaces the listener above, so it also closes the dialog once prepared
		videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                pd.cancel();
                mp.setOnInfoListener(new OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        try {
                            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                // show the progress dialog while buffering
                                pd.show();
                            }
                            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                // close the dialog when buffering ends
                                pd.cancel();
                            }
                        } catch (Exception e) {
                        }
                        // Returning false leaves the info event unhandled.
                        return false;
                    }
                });
            }
        });
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				pd.cancel();
				// Returning false lets the VideoView apply its default error handling after the
				// dialog closes.
				return false;
			}
		});
	}	
	private void ConfigActionBar() {
		// The share icon is set only when the "videoenableShare" extra equals "1", ignoring case.
		if(getIntent().getStringExtra("videoenableShare").equalsIgnoreCase("1")){
			setIcon2(android.R.drawable.ic_menu_share);
		}
		getSupportActionBar().setHomeButtonEnabled(true);
		setTitle(getIntent().getStringExtra("videopageTitle"));	
	}
	@Override
	protected void onDestroy() {
		// Dismissing the dialog here keeps it from outliving the activity's window.
		pd.dismiss();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		HomeActivity.cordovaWebView.loadUrl("javascript:Appyscript.resetCSS();");
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void setIcon1OnClick() {
		super.setIcon1OnClick();
// The first icon works as a back button, so it gets the same web view script and exit animation.
onBackPressed();			
	}
	@Override
	public void setIcon2(int Res) {
		super.setIcon2(Res);
	}
	@Override
	public void setIcon2OnClick() {
		super.setIcon2OnClick();		 
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// Only the URL text is shared, not the video itself, and no chooser is created.
		sendIntent.putExtra(Intent.EXTRA_TEXT,videoURL);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);		
	}
}
