/*
 * Downloads a text file on a background thread and hands its contents to
 * MainActivity.getLinksFromFile when done. doInBackground appends each line to filetxt, and
 * onPostExecute reads that field on the UI thread. The result therefore travels through the field,
 * not through the task's return value.
 */
package com.calrilin.sdtf2;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileAsync extends AsyncTask<String, String, String> {
	String filetxt = "";
	ProgressBar progressBar;
	MainActivity activity;

	public DownloadFileAsync(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			URL url = new URL(params[0]);
			URLConnection conection = url.openConnection();
			conection.connect();
			// getting file length
			conection.getContentLength();

			// input stream to read file - with 8k buffer
			BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));
			try {
				String bufferString = null;
				// readLine strips line terminators, so lines are joined with nothing between them:
				// a file "a,\nb" becomes "a,b".
				while ((bufferString = input.readLine()) != null) {
					
					filetxt=filetxt + bufferString;
				}
			} finally {
				input.close();
			}
		} catch (Exception e) {
			Log.d("myTAG","Error to download links file: "+ params[0]);
		}

		return null;
	}

	protected void onPostExecute(String file_url) {
		activity.getLinksFromFile(filetxt);
	}
}
