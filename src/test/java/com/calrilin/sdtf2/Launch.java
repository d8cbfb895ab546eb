package com.calrilin.sdtf2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import example.content.ContentServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (mvn test -Dtest=Launch): starts the content server stand-in, then the
 * manifest's launcher activity with Robolectric as the host, and prints which activity is up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		ContentServer server = new ContentServer(Paths.get("stubs/content"));
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println(activity.getClass().getSimpleName() + " is up");
		server.stop();
	}
}
