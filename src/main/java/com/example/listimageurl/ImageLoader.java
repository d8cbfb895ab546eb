/*
 * Shows a picture from a URL in an ImageView, downloading it on a pool of three background threads
 * and applying the result on the main thread. DisplayImage records which URL each view now waits
 * for, clears the view and shows its progress bar, then queues the download. When the result is
 * posted back, the shared view-to-URL map decides whether it is still wanted. Views are held as
 * weak keys, so the map does not keep dropped grid cells alive.
 */
package com.example.listimageurl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads pictures in the background and shows them in their ImageView
 */
public class ImageLoader {
	private Handler handler;
	/**
	 * A fixed pool of three threads runs at most three downloads at once; further requests wait in
	 * its queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	//Url that each ImageView waits for, so that a reused grid cell shows only its last picture
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context) {
		// Binding the Handler to the main looper makes posted results run on the UI thread, the
		// only thread allowed to touch the views.
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView, final ProgressBar progressBar) {
		// Overwrites the URL recorded for a reused view; the check on the main thread compares
		// against this latest value.
		imageViews.put(imageView, url);
		imageView.setImageBitmap(null);
		progressBar.setVisibility(View.VISIBLE);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A view rebound to another URL meanwhile drops this stale bitmap and
						// leaves its progress bar for the newer request to hide.
						if (!url.equals(imageViews.get(imageView))) {
							return;
						}
						// The bitmap is null when the download or decode failed, so the view stays
						// empty but the progress bar is still hidden.
						imageView.setImageBitmap(bitmap);
						progressBar.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	private Bitmap download(String address) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			BufferedInputStream buff = new BufferedInputStream(conn.getInputStream(), 1024);
			try {
				return BitmapFactory.decodeStream(buff);
			} finally {
				// Runs whether decoding returns or throws, so the stream and connection are
				// released either way.
				buff.close();
				conn.disconnect();
			}
		} catch (IOException e) {
			// A malformed address also ends here, since MalformedURLException is an IOException.
			Log.d("myTAG", "Error to download image: " + address);
			return null;
		}
	}
}
