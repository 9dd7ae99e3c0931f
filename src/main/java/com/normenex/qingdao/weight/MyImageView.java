package com.normenex.qingdao.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.qingdao.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MyImageView extends ImageView{

	private Context mContext;

	public MyImageView(Context context) {
		super(context);
		mContext = context;
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * On a missing, empty or undecodable file the view keeps its current image.
	 */
	public void loadNativeImage(String imgPath){
		Bitmap mBitmap = bytesToBitmap(getDataFromFile(imgPath));
		if(mBitmap != null){
			setImageBitmap(mBitmap);
		}
		
	}
	
	/**
	 * Fetches imgUrl off the UI thread into the file imgPath, then shows it; on a failed fetch the
	 * view keeps its current image.
	 */
	public void loadNetworkImage(final String imgUrl, final String imgPath){
		new NormenexAsyncTask(){
			@Override
			protected Object doInBackground(Object... params) {
				try {
					InputStream in = new URL(imgUrl).openStream();
					File file = new File(imgPath);
					file.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					for (int len; (len = in.read(buffer)) != -1;) {
						out.write(buffer, 0, len);
					}
					out.close();
					in.close();
					return imgPath;
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null) {
					loadNativeImage(imgPath);
				}
			}
		}.execute();
	}
	

	// get the bytes from file, or null if the file is missing, empty or unreadable
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] getBytes = null;
		// fileLocation must not be null, because new File throws NullPointerException for it.
		File getFile = new File(fileLocation);
		try {
			FileInputStream fileIps = new FileInputStream(getFile);
			int getLen = (int) getFile.length();
			// A zero-length file yields null rather than an empty array.
			if (getLen != 0) {
				byte[] data = new byte[getLen];
				try {
					fileIps.read(data);
					getBytes = data;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			fileIps.close();
		} catch (FileNotFoundException e) {
			// missing file yields null
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getBytes;
	}

	// change bytes into bitmap
	public static Bitmap bytesToBitmap(byte[] bitmapBytes) {
		Bitmap getBitmap = null;
		// get bitmap from the bytes
		if (bitmapBytes != null && bitmapBytes.length != 0) {
			try {
				getBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
			} catch (OutOfMemoryError e) {
				System.gc();
				e.printStackTrace();
			}
		}
		// return the decoded bitmap, or null
		return getBitmap;
	}
	
}
