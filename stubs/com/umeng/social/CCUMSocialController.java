// Stand-in for the social share and sign-in bridge: it keeps what it is handed and shares nothing.
package com.umeng.social;

import android.app.Activity;
import android.content.Intent;

public class CCUMSocialController {
	public static Activity activity;
	public static String descriptor;
	public static int requestCode;
	public static int resultCode;
	public static Intent data;

	public static void initSocialSDK(Activity activity, String descriptor) {
		CCUMSocialController.activity = activity;
		CCUMSocialController.descriptor = descriptor;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		CCUMSocialController.requestCode = requestCode;
		CCUMSocialController.resultCode = resultCode;
		CCUMSocialController.data = data;
	}
}
