/*
 * AsyncTask over Object types whose default background step just returns null.
 */
package com.normenex.qingdao.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object>{

	@Override
	protected Object doInBackground(Object... params) {
		return null;
		
	}
}
