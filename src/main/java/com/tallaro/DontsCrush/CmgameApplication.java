/*
 * Loads the native library megjb once the application process starts.
 */
package com.tallaro.DontsCrush;

import android.app.Application;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
