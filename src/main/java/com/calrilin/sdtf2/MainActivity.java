/*
 * Main gallery screen. It shows an interstitial, then downloads a links file through
 * DownloadFileAsync; when the text arrives, getLinksFromFile splits it into four comma-separated
 * URL lists that feed two LazyAdapter grids, one for photos and one for videos. The Picture and
 * Video buttons switch which grid is visible. Tapping a cell shows a StartApp ad and opens
 * PictureView or Videoview with the full-size URL read from the cell image's tag.
 */
package com.calrilin.sdtf2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.example.listimageurl.LazyAdapter;
import com.startapp.android.publish.StartAppAd;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class MainActivity extends Activity{
	Button picturesButton;
	Button videoButton;
	LazyAdapter adapter;
	LazyAdapter adapterVideo;
	String video_thumbs;
	String video_full;
	String photo_thumbs;
	String photo_full;
	GridView lVideo;
	GridView lPhoto;
	public String links;
	/**
	 * Set in onCreate to the instance being created, and returned by GetActivity for code that has
	 * no reference to the activity.
	 */
	public static MainActivity thisActivity;
	private StartAppAd startAppAd = new StartAppAd(this);
	String TAG="myTAG";
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public static MainActivity GetActivity()
	{
		return thisActivity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);

		//Display fullscreen ad
		AppLovinInterstitialAd.show(this);		
		//Allows to get 'this' activity from all functions
		thisActivity=this;
		//Get Links
		links="http://content.example/files/links.txt";
		// The grids are looked up before the download starts because onPostExecute ends in
		// getLinksFromFile, which sets adapters on lVideo and lPhoto.
		DownloadFileAsync download = new DownloadFileAsync(this);
		lVideo=findViewById(R.id.gridViewVideo);
		lPhoto=findViewById(R.id.gridView1);
		//Download links file
		download.execute(links);
	}
	
	/**
	 * Initialized 'Picture' and 'Video' buttons, enables and disables them and shows appropriate active views 
	 */
	public void InitializedButtons()
	{
		// The Picture button starts disabled to mark photos as the current mode. Each button
		// disables itself and enables the other when tapped, so exactly one is disabled at a time.
		picturesButton=findViewById(R.id.picture);
		picturesButton.setEnabled(false);
		videoButton=findViewById(R.id.video);
		
		picturesButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				videoButton.setEnabled(true);
				picturesButton.setEnabled(false);
				lVideo.setVisibility(View.GONE);
				lPhoto.setVisibility(View.VISIBLE);
			}
		});
		videoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				videoButton.setEnabled(false);
				picturesButton.setEnabled(true);
				lPhoto.setVisibility(View.GONE);
				lVideo.setVisibility(View.VISIBLE);
			}
		});
	}
	/**
	 * Gets file with links and distributes its data to appropriate variables.
	 * 
	 * @param file file with links
	 */
	public void getLinksFromFile(String file)
	{
		// Expects markers in the order PHOTO_THUMB, PHOTO_FULL, VIDEO_THUMB, VIDEO_FULL, each
		// followed by its list. The offsets 11 and 10 are the marker lengths. token_position is
		// reassigned inside each substring call, so one section's end becomes the next section's
		// start. Example: "PHOTO_THUMBa,bPHOTO_FULLc,dVIDEO_THUMBeVIDEO_FULLf" gives "a,b", "c,d",
		// "e" and "f".
		try{
		int token_position=file.indexOf("PHOTO_THUMB");
		photo_thumbs=file.substring(token_position+11, token_position=file.indexOf("PHOTO_FULL"));
		photo_full=file.substring(token_position+10,token_position=file.indexOf("VIDEO_THUMB"));
		video_thumbs=file.substring(token_position+11, token_position=file.indexOf("VIDEO_FULL"));
		video_full=file.substring(token_position+10, file.length());
		}
		catch(Exception e)
		{
			Toast.makeText(this, "Error in links file: "+links, Toast.LENGTH_LONG).show();
			return;
		}
		// Buttons are wired only after a successful parse.
		InitializedButtons();
		// Both download methods also read photo_full and video_full, so they must run after all
		// four fields are parsed.
		DownloadAllPhotoThumb(photo_thumbs);
		DownloadAllVideoThumb(video_thumbs);
		
	}
	
	public void DownloadAllVideoThumb(String linksThumb)
	{
		// Thumb and full lists are split separately. LazyAdapter pairs them by index, so the i-th
		// thumbnail opens the i-th full URL.
		String[] arrayThumb=linksThumb.split(",");
		String[] arrayFull=video_full.split(",");
		adapterVideo=new LazyAdapter(this,true, arrayThumb,arrayFull);
		lVideo.setAdapter(adapterVideo);	
		lVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ImageView image = v.findViewById(R.id.imageViewVideo);
				// The full video URL is the tag LazyAdapter.getView stored on this cell's image.
				String url=(String) image.getTag();
				// Shows the current ad, then loads the next one before navigating.
				startAppAd.showAd();
				startAppAd.loadAd();// load the next ad
				Intent intent= new Intent(MainActivity.GetActivity(),Videoview.class);
				intent.putExtra("url", url);
				MainActivity.this.startActivity(intent);
			}
		});
	}	
	public void DownloadAllPhotoThumb(String linksThumb)
	{
		String[] arrayThumb=linksThumb.split(",");
		Log.d(TAG,linksThumb);
		String[] arrayFull=photo_full.split(",");
		Log.d(TAG,photo_full);
		adapter=new LazyAdapter(this,false, arrayThumb,arrayFull);
		lPhoto.setAdapter(adapter);
		Log.d(TAG,"adapter");
		lPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ImageView image = v.findViewById(R.id.imageView1);
				String fullUrl=(String) image.getTag();
				startAppAd.showAd();
				startAppAd.loadAd();// load the next ad
				Intent intent=new Intent(MainActivity.GetActivity(),PictureView.class);		
				intent.putExtra("url", fullUrl);
				// PictureView receives the whole unsplit full-size list plus the tapped position,
				// which it splits itself so swipes can move between photos.
				intent.putExtra("arrayUrl", photo_full);
				intent.putExtra("position", position);
				MainActivity.this.startActivity(intent);
			}
		});		
	}
	
	public void AddToListView(Map<Integer,String> map)	{}
	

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
		// Forwards resume to StartAppAd.
		startAppAd.onResume();
	}
}
