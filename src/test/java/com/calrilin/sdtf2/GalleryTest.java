/*
 * Runs the gallery's screens under Robolectric against a ContentServer that serves files from
 * stubs/content. The server also points the JVM's http proxy at itself, so requests to
 * content.example are answered locally. The tests check the thumbnail grids, the switching between
 * photos and videos, and the full-picture viewer with its wrapping swipes. They also cover handing
 * a video to an external viewer and the error toast for a faulty links file. Downloads finish on
 * background threads, so every check first waits through waitFor, which advances the main looper
 * until the expected state appears. Each picture is identified by the colour of its top-left
 * pixel.
 */
package com.calrilin.sdtf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import example.content.ContentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes decoded bitmaps carry real pixel values, which color() reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/**
	 * Tests append an index and ".png" to this base, e.g. FULL + "2.png" for the second photo.
	 */
	private static final String FULL = "http://content.example/photos/full";
	/**
	 * Expected colour of pixel (0,0) for each photo thumbnail, in grid order.
	 */
	private static final int[] THUMBS = {0xffef5350, 0xff66bb6a, 0xff42a5f5};
	private static final int[] VIDEO_THUMBS = {0xffffca28, 0xffab47bc};
	private static final int[] FULLS = {0xffb71c1c, 0xff1b5e20, 0xff0d47a1};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ContentServer server;

	/**
	 * A fresh server before each test also resets the proxy settings that the previous test's
	 * stop() cleared.
	 */
	@Before
	public void startServer() throws Exception {
		server = new ContentServer(Paths.get("stubs/content"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Polls up to 1000 times. Each pass runs main-looper tasks due within 10 ms and sleeps 10 ms
	 * of real time so background downloads can progress. That gives roughly ten seconds before the
	 * final assertion fails the test.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Throws if the view holds no drawable or a drawable that is not a BitmapDrawable.
	 */
	private static int color(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
	}

	private static MainActivity gallery() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Three cells in the photo grid show that the links file has been read and the adapter
		// filled.
		waitFor(() -> main.lPhoto.getChildCount() == 3);
		return main;
	}

	private static void assertThumbs(GridView grid, int imageId, int progressId, int[] colors) throws InterruptedException {
		waitFor(() -> grid.getChildCount() == colors.length);
		for (int i = 0; i < colors.length; i++) {
			View cell = grid.getChildAt(i);
			// A hidden progress bar means the loader has posted this cell's bitmap, so its colour
			// can be read.
			waitFor(() -> cell.findViewById(progressId).getVisibility() == View.GONE);
			assertEquals(colors[i], color(cell.findViewById(imageId)));
		}
	}

	@Test
	public void galleryShowsPhotoAndVideoThumbnails() throws Exception {
		MainActivity main = gallery();
		assertThumbs(main.lPhoto, R.id.imageView1, R.id.progressBar1, THUMBS);
		main.findViewById(R.id.video).performClick();
		assertThumbs(main.lVideo, R.id.imageViewVideo, R.id.progressBarVideo, VIDEO_THUMBS);
	}

	@Test
	public void linksFileMissingASectionShowsToast() throws Exception {
		server.stop();
		Path links = folder.newFolder("files").toPath().resolve("links.txt");
		// Three tagged, comma-ended entries, each a tag followed by an address, which the test
		// expects MainActivity to reject.
		Files.write(links, "PHOTO_THUMBhttp://a,PHOTO_FULLhttp://b,VIDEO_THUMBhttp://c,".getBytes());
		server = new ContentServer(folder.getRoot().toPath());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Error in links file: http://content.example/files/links.txt", ShadowToast.getTextOfLatestToast());
		// No adapter means the grid was never filled, and the activity stays open after the toast.
		assertNull(main.lPhoto.getAdapter());
		assertFalse(main.isFinishing());
	}

	@Test
	public void picturesAndVideosButtonsSwitchGrids() throws Exception {
		MainActivity main = gallery();
		View pictures = main.findViewById(R.id.picture);
		View videos = main.findViewById(R.id.video);
		assertFalse(pictures.isEnabled());
		assertTrue(videos.isEnabled());
		assertEquals(View.VISIBLE, main.lPhoto.getVisibility());
		assertEquals(View.GONE, main.lVideo.getVisibility());
		// The button for the grid on screen is the disabled one, so clicking videos swaps both
		// buttons' enabled states and both grids' visibility.
		videos.performClick();
		assertFalse(videos.isEnabled());
		assertTrue(pictures.isEnabled());
		assertEquals(View.GONE, main.lPhoto.getVisibility());
		assertEquals(View.VISIBLE, main.lVideo.getVisibility());
		pictures.performClick();
		assertFalse(pictures.isEnabled());
		assertEquals(View.VISIBLE, main.lPhoto.getVisibility());
		assertEquals(View.GONE, main.lVideo.getVisibility());
	}

	private static PictureView showPicture(Intent intent, int color) throws InterruptedException {
		PictureView view = Robolectric.buildActivity(PictureView.class, intent).setup().get();
		waitFor(() -> view.progressBar.getVisibility() == View.GONE);
		assertEquals(color, color(view.imageView));
		return view;
	}

	@Test
	public void tapOnPhotoOpensItsFullPicture() throws Exception {
		MainActivity main = gallery();
		// Position 1 is the second cell, so the intent should carry FULL + "2.png" and position 1.
		main.lPhoto.performItemClick(main.lPhoto.getChildAt(1), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PictureView.class.getName(), intent.getComponent().getClassName());
		assertEquals(FULL + "2.png", intent.getStringExtra("url"));
		assertEquals(1, intent.getIntExtra("position", -1));
		showPicture(intent, FULLS[1]);
	}

	/**
	 * Sends down, move to the midpoint, and up at toX, all at y 100 with one timestamp; the
	 * progress bar must be visible right after, before the new picture loads.
	 */
	private static void swipe(PictureView view, float fromX, float toX, int color) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 100, 0));
		assertEquals(View.VISIBLE, view.progressBar.getVisibility());
		waitFor(() -> view.progressBar.getVisibility() == View.GONE);
		assertEquals(color, color(view.imageView));
	}

	@Test
	public void swipesWrapAroundTheFullPictures() throws Exception {
		// Starts at the last of three pictures; the trailing comma in arrayUrl matches the
		// links-file format.
		Intent intent = new Intent(Intent.ACTION_MAIN)
				.putExtra("url", FULL + "3.png")
				.putExtra("arrayUrl", FULL + "1.png," + FULL + "2.png," + FULL + "3.png,")
				.putExtra("position", 2);
		PictureView view = showPicture(intent, FULLS[2]);
		// A right-to-left swipe from index 2 wraps forward to index 0. The next two left-to-right
		// swipes go back from 0 to 2 and then from 2 to 1.
		swipe(view, 300, 50, FULLS[0]);
		swipe(view, 50, 300, FULLS[2]);
		swipe(view, 50, 300, FULLS[1]);
	}

	@Test
	public void tapOnVideoOpensItInAnExternalViewer() throws Exception {
		MainActivity main = gallery();
		main.findViewById(R.id.video).performClick();
		waitFor(() -> main.lVideo.getChildCount() == 2);
		main.lVideo.performItemClick(main.lVideo.getChildAt(1), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Videoview.class.getName(), intent.getComponent().getClassName());
		Videoview video = Robolectric.buildActivity(Videoview.class, intent).setup().get();
		// Videoview itself starts an ACTION_VIEW intent; the second video cell maps to video2.mp4.
		Intent viewer = shadowOf(video).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://content.example/videos/video2.mp4", viewer.getDataString());
	}
}
