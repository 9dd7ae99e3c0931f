/*
 * Robolectric tests for how mHandler reacts to message codes. An anonymous subclass overrides the
 * four hooks so each one writes its name into a shared StringBuilder. Each check posts a code,
 * runs the main looper, then compares the latest toast's text and long duration, and the recorded
 * hook.
 */
package com.normenex.qingdao.tools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Toast;

import com.normenex.qingdao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {

	/**
	 * Shared by all hooks; assertNotice clears it before each code so only that message's hook
	 * remains.
	 */
	private final StringBuilder hooks = new StringBuilder();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final mHandler handler = new mHandler(activity) {
		public void apn_notexist() { hooks.append("apn"); }
		public void stream_exception() { hooks.append("stream"); }
		public void network_error() { hooks.append("network"); }
		public void request_timeout() { hooks.append("timeout"); }
	};

	@Test
	public void errorCodesShowTheirNoticeAndCallTheirHook() {
		assertNotice(5, R.string.nonet, "apn");
		assertNotice(7, R.string.netexception, "stream");
		assertNotice(8, R.string.netfailture, "network");
		assertNotice(9, R.string.timeout, "timeout");
		// Four codes were sent, so a count of four means each code showed exactly one toast.
		assertEquals(4, ShadowToast.shownToastCount());
	}

	private void assertNotice(int code, int notice, String hook) {
		hooks.setLength(0);
		handler.sendEmptyMessage(code);
		// sendEmptyMessage only queues the message; idling the main looper delivers it before the
		// assertions run.
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(notice), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals(hook, hooks.toString());
	}

	@Test
	public void otherCodesShowNoNoticeAndCallNoHook() {
		// Code 6 falls between the handled codes 5 and 7, so this shows that the gap has no
		// handling either.
		handler.sendEmptyMessage(6);
		ShadowLooper.idleMainLooper();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals("", hooks.toString());
	}
}
