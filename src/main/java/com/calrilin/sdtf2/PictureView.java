/*
 * Full-screen viewer for one photo taken from a comma-separated URL list; horizontal swipes move
 * to the next or previous photo. onCreate splits the arrayUrl extra, counts its non-blank entries
 * and starts DownloadFullImage for the tapped URL. onTouchEvent turns a down, move and up sequence
 * into a swipe that starts another download. isDownloading is set before each download and cleared
 * in onPostExecute, so swipes are ignored while an image loads.
 */
package com.calrilin.sdtf2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PictureView extends Activity{
	ImageView imageView;
	ProgressBar progressBar;
	int w, h;
	GestureDetector gestureScanner;
	private StartAppAd startAppAd = null;
	String[] photo_full;
	int position;
	/**
	 * Number of non-blank URLs; positions wrap around at this bound.
	 */
	int arrayLenght=0;
	boolean isDownloading=false;
	float fromPosition=0;
	boolean isMoved=false;
	DownloadFullImage downloadFullImage;
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pictureview);
		//Display Full adv 
		AppLovinInterstitialAd.show(this);
		// get width and screen height
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.w = metrics.widthPixels;
		this.h = metrics.heightPixels;			
		imageView=findViewById(R.id.imageFullView);
		progressBar=findViewById(R.id.progressBarViewImage);
		//Get url to current full image location
		Intent intent=getIntent();
		String url=intent.getStringExtra("url");
		String allLinks=intent.getStringExtra("arrayUrl");
		// Trimming before the split keeps surrounding whitespace out of the first and last URLs.
		allLinks=allLinks.trim();
		photo_full=allLinks.split(",");
		position=intent.getIntExtra("position", 0);
		//Get array length
		for(String temp:photo_full)
		{
			// Blank entries do not count toward arrayLenght.
			if(!temp.trim().equals(""))
			{
				arrayLenght++;
			}
		}
		isDownloading=true;
		new DownloadFullImage().execute(url);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	switch (event.getAction())
	{
			case MotionEvent.ACTION_DOWN:
				fromPosition=event.getX();
				Log.d("myTAG","Down");
	            break;            
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	        	// A release counts as a swipe only if at least one ACTION_MOVE arrived since the
	        	// last release. There is no minimum distance.
	        	if(isMoved)
	        	{
	        		float toPosition=event.getX();
	        		// Direction compares the X at press with the X at release. Equal values fall
	        		// to the right-swipe branch.
	        		if(fromPosition>toPosition)//Swipe left
	        		{
	        			if(!isDownloading)
	        			{
	        				position=position+1;
	    				    // Example: with arrayLenght 3 and position 2, the next index 3 wraps
	    				    // to 0.
	    				    if(position==arrayLenght)
	    				    {
	    				    	position=0;
	    				    }
	        				isDownloading=true;
		        			new DownloadFullImage().execute(photo_full[position]);
	        			}	
	        		}
	        		else//Swipe right
	        		{
	        			if(!isDownloading)
	        			{
	        				
	        				position=position-1;
	    				    // Example: from position 0 the previous index -1 wraps to
	    				    // arrayLenght-1.
	    				    if(position==-1)
	    				    {
	    				    	position=arrayLenght-1;
	    				    }
	        				isDownloading=true;
		        			new DownloadFullImage().execute(photo_full[position]);
	        			}	
	        		}
	        	}
	        	// Reset here so the next gesture must move again to count as a swipe.
	        	isMoved=false;
	        	break;
	        case MotionEvent.ACTION_MOVE:
	        	isMoved=true;
	        	break;
	    }
	    return true;
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Asynchronous thread to download and display full image 
	 */
	class DownloadFullImage extends AsyncTask<String, Void, String> 
	{
		/**
		 * Filled on the background thread and read in onPostExecute. Each download uses a new
		 * task, so it starts as null.
		 */
		Bitmap bitmap;
		ProgressDialog mProgressDialog;
		public DownloadFullImage(){}

		@Override
		protected void onPreExecute() {
			// The progress bar takes the image's place until onPostExecute swaps them back.
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		}
		@Override
		protected String doInBackground(String... params) {
			try {
				URL url = new URL(params[0]);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				BufferedInputStream buff = new BufferedInputStream(conn.getInputStream(), 1024);
				try {
					// decodeStream returns null for data it cannot decode, and onPostExecute then
					// shows no image.
					bitmap = BitmapFactory.decodeStream(buff);
				} finally {
					buff.close();
					conn.disconnect();
				}
				Log.d("myTAG","All ok");
				// onPostExecute ignores this return value and uses the bitmap field. After an
				// exception the bitmap stays null and the view is cleared.
				return params[0];
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "";
		}
		@Override
		protected void onPostExecute(String file_url) {
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageBitmap(bitmap);
			// Clearing the flag re-enables swipes, whether or not the download succeeded.
			isDownloading=false;
		}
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
