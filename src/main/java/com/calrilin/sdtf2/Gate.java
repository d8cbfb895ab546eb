/*
 * Portrait entry screen. It initialises the AppLovin SDK, calls Myin.All, shows the gate layout
 * and opens Stop when either of its two images is tapped. A StartAppAd created with the activity
 * is told about back presses, and Umeng analytics receive pause and resume calls.
 */
package com.calrilin.sdtf2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.android.airdemon.Myin;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

public class Gate extends Activity{
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onBackPressed() {
		// Lets StartAppAd see the back press before the default handling finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLovinSdk.initializeSdk(this);
		super.onCreate(savedInstanceState);
		Myin.All(this);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.gate);
		
		ImageView myImg = findViewById(R.id.imageView1);
		ImageView nt = findViewById(R.id.imageView2);
		// One listener is shared by both images, so tapping either of them opens Stop.
		View.OnClickListener next_tip = new View.OnClickListener() {
			@Override
			 public void onClick(View v){
				Intent theIntent = new Intent(Gate.this, Stop.class);
				Gate.this.startActivity(theIntent);
			  }
		  };
		myImg.setOnClickListener(next_tip);
		nt.setOnClickListener(next_tip);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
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
