// Stand-in for the AppLovin ad SDK, which is not rebuilt here: only the member the app calls; it shows no ad.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {}
}
