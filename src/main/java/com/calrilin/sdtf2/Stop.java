/*
 * Screen between Gate and MainActivity with two images. The first opens an offer page in an
 * external app through ACTION_VIEW. The second shows a StartApp ad, loads the next one and opens
 * MainActivity. Umeng analytics receive pause and resume calls.
 */
package com.calrilin.sdtf2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

public class Stop extends Activity{
	
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	  public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	  }
	
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    
	    setContentView(R.layout.stop);

	    
	    ImageView myImg = findViewById(R.id.imageView1);
	    ImageView nt = findViewById(R.id.imageView2);
	    // Uri.parse plus ACTION_VIEW lets the system choose an app, usually a browser, to open the
	    // page.
	    View.OnClickListener offer = new View.OnClickListener() {
		  @Override
		  public void onClick(View v){	 
		   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://content.example/offer"));
		   startActivity(browserIntent);
		  }
	   };
		  View.OnClickListener next_tip = new View.OnClickListener() {
			  @Override
			  public void onClick(View v){
				  // The ad is shown before MainActivity starts, so it appears over the transition.
				  startAppAd.showAd();
			      startAppAd.loadAd(); // load the next ad				  
			    Intent theIntent = new Intent(Stop.this, MainActivity.class);
			    Stop.this.startActivity(theIntent);
			  }
			};
	   myImg.setOnClickListener(offer);
	   nt.setOnClickListener(next_tip);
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
