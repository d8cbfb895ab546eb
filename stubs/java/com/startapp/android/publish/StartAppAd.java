// Stand-in for the StartApp ad SDK, which is not rebuilt here: only the members the app calls; it loads and shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {}

	public void showAd() {}

	public void loadAd() {}

	public void load() {}

	public void onResume() {}

	public void onBackPressed() {}
}
