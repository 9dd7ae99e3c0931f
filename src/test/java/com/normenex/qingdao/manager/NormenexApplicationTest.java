/*
 * Robolectric tests checking that startup stores the application as the shared instance with
 * manifest version 1.0, and that StringValue's update URL and SQL file path are built from that
 * version and external storage.
 */
package com.normenex.qingdao.manager;

import static org.junit.Assert.*;

import android.os.Environment;

import com.normenex.qingdao.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startKeepsInstanceAndManifestVersion() {
		NormenexApplication app = (NormenexApplication) RuntimeEnvironment.getApplication();
		assertSame(app, NormenexApplication.getInstance());
		assertEquals("1.0", app.appVersion);
	}

	@Test
	public void updateUrlEndsWithVersionAndDataLiesOnExternalStorage() {
		assertTrue(StringValue.updateUrl.endsWith("&version=1.0"));
		// The trailing slash stops a sibling directory whose name merely starts with the storage
		// path from passing.
		assertTrue(StringValue.SQLFILE_PATH.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"));
	}
}
