// Stand-in for the Umeng analytics SDK, which is not rebuilt here: only the members the app calls; it reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPause(Context context) {}
	public static void onResume(Context context) {}
}
