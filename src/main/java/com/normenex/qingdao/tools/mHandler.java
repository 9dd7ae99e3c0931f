/*
 * Handler that turns network-failure message codes into a long toast and then calls the matching
 * abstract callback a subclass supplies. Codes 5, 7, 8 and 9 map to no network, stream exception,
 * network failure and timeout; any other code skips both.
 */
package com.normenex.qingdao.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.qingdao.R;

public abstract class mHandler extends Handler {

	private Activity activity = null;
	
	/**
	 * activity must be non-null before one of the four codes arrives, because its strings and
	 * toast context come from it.
	 */
	public mHandler(Activity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			// no network available
			Toast.makeText(activity, activity.getString(R.string.nonet), Toast.LENGTH_LONG).show();
			apn_notexist();
			break;
		case 7:
			// stream exception
			Toast.makeText(activity, activity.getString(R.string.netexception), Toast.LENGTH_LONG).show();
			stream_exception();
			break;
		case 8:
			// network failure
			Toast.makeText(activity, activity.getString(R.string.netfailture), Toast.LENGTH_LONG).show();
			network_error();
			break;
		case 9:
			// request timeout
			Toast.makeText(activity, activity.getString(R.string.timeout), Toast.LENGTH_LONG).show();
			request_timeout();
			break;
		}
		// Base handling runs for every message, after any toast and callback.
		super.handleMessage(msg);
	}

	public abstract void network_error();
	public abstract void stream_exception();
	public abstract void request_timeout();
	public abstract void apn_notexist();
}
