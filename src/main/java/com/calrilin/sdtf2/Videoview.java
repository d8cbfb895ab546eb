/*
 * Landscape activity that reads the url extra sent by MainActivity and at once hands it to another
 * app through an ACTION_VIEW intent. It does not play the video in its own layout. The activity is
 * not finished, so it stays in the back stack beneath the external viewer.
 */
package com.calrilin.sdtf2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

public class Videoview extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
	VideoView videoView; 
	private StartAppAd startAppAd = null;
	
	private MediaController mediaController = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.video_view);
		//Get video url from previous activity
		Intent intent=getIntent();
		String url= intent.getStringExtra("url");
		//open external video viewer
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);	
	}
	  @Override
	public void onPause() {
		    super.onPause();
		    MobclickAgent.onPause(this);
		  }
	@Override
	  public void onPrepared(MediaPlayer mediaplayer) {
	    videoView.start();
	  }
	@Override
	  public void onCompletion(MediaPlayer mp) {
	    // Finishing on completion returns to the previous screen.
	    finish();
	  }
	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();	
		if(startAppAd == null) {
			startAppAd = new StartAppAd(this);
			startAppAd.load();
		}
	}
}
