/*
 * Checks the navigation of Gate and Stop. Gate's options menu shows Settings, both of its images
 * open Stop, and back finishes it. Stop's first image opens the offer page for viewing and its
 * second opens the gallery.
 */
package com.calrilin.sdtf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class GateAndStopTest {
	/**
	 * Clicks the view and returns the intent Robolectric recorded for the next started activity,
	 * or null if none was started.
	 */
	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void gateShowsMenuOpensStopFromBothImagesAndFinishesOnBack() {
		Gate gate = Robolectric.buildActivity(Gate.class).setup().get();
		RoboMenu menu = new RoboMenu(gate);
		// A RoboMenu lets the test inflate the options menu directly and read its item titles.
		assertTrue(gate.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
		assertEquals(Stop.class.getName(), tap(gate, R.id.imageView1).getComponent().getClassName());
		assertEquals(Stop.class.getName(), tap(gate, R.id.imageView2).getComponent().getClassName());
		// Back on Gate must finish the activity rather than start another screen.
		gate.onBackPressed();
		assertTrue(gate.isFinishing());
	}

	@Test
	public void stopOpensOfferPageAndGallery() {
		Stop stop = Robolectric.buildActivity(Stop.class).setup().get();
		Intent offer = tap(stop, R.id.imageView1);
		assertEquals(Intent.ACTION_VIEW, offer.getAction());
		assertEquals("http://content.example/offer", offer.getDataString());
		assertEquals(MainActivity.class.getName(), tap(stop, R.id.imageView2).getComponent().getClassName());
	}
}
