// Stand-in for the cocos2d-x engine's activity: no renderer. It loads the game's native library
// named by the activity's android.app.lib_name meta-data, and runs GL work on a thread of its own.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
	private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
			System.loadLibrary(metaData.getString("android.app.lib_name"));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public void runOnGLThread(Runnable runnable) {
		glThread.execute(runnable);
	}
}
