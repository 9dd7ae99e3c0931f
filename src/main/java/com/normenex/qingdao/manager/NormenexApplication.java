/*
 * Keeps the running application in a static field set during onCreate, and reads the installed
 * package's version name into appVersion, which stays null if lookup fails.
 */
package com.normenex.qingdao.manager;

import android.app.Application;
import android.content.pm.PackageManager;

public class NormenexApplication extends Application {

	private static NormenexApplication instance;

	public String appVersion;

	/**
	 * Returns null until onCreate has run.
	 */
	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
