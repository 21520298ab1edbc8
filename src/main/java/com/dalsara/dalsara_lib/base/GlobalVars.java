/*
 * Application subclass holding a process-wide static counter, clickCount.
 */
package com.dalsara.dalsara_lib.base;

import android.app.Application;

public class GlobalVars extends Application {
	public static int clickCount = 0; 
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
