// Stand-in for the Umeng analytics SDK, which is not rebuilt here: only the member the app calls; it reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPause(Context context) {}
}
