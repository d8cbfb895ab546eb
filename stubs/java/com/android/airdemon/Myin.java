// Stand-in for the airdemon ad SDK, which is not rebuilt here: only the member the app calls; it shows no ad.
package com.android.airdemon;

import android.app.Activity;

public class Myin {
	public static void All(Activity activity) {}
}
