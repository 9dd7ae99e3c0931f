/*
 * Holds the app's fixed request addresses for the article list, top articles, more apps, exchange
 * rates, weather and feedback, plus local paths for the data directory and its SQLite file. Every
 * field is static final, so the values that depend on the runtime are computed once when this
 * class first loads and stay fixed after that.
 */
package com.normenex.qingdao.tools;

import android.os.Environment;

import com.normenex.qingdao.manager.NormenexApplication;

public class StringValue {
	
	public final static String APPCITY = "qingdao";

	/**
	 * Built once when this class first loads, so NormenexApplication's instance must already exist by
	 * then, and later changes to appVersion are not picked up.
	 */
	public static final String updateUrl = "http://www.guidehost.example/index.php?act=guideapi.checkAppUpdate&appname=qingdao&platform=android&version="+NormenexApplication.getInstance().appVersion;

	/**
	 * Always asks for page 1; APPCITY is concatenated in at compile time.
	 */
	public final static String HOME_COMMONURL = "http://www.guidehost.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname=" +APPCITY+ "&page=1";
	public final static String HOME_RECOMMENDURL = "http://www.guidehost.example/index.php?act=guideapi.getArticleTopList&appname=" +APPCITY+ "&platform=ios&version=2.2";
	public final static String MORE_APPINFOSURL = "http://www.guidehost.example/index.php?act=guideapi.getMoreNewApps";

	public final static String TOOLS_CURRENCYCONVERTERURL = "http://www.guidehost.example/index.php?act=guideapi.getExchangeRate";
	public final static String TOOLS_WEATHERURL = "http://www.guidehost.example/index.php?act=guideapi.getWeather&key=101120201";
	public final static String TOOLS_SUBMITIDEARURL = "http://www.guidehost.example/guideapi/submitFeedback";
	
	/**
	 * Taken from the external storage directory at class load.
	 */
	public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LvrenData/4224";
	public static final String SQLITE_NAME = "4224.guide.v20.20.20.sqlite";
    /**
     * DATAPATH, a slash, then SQLITE_NAME; this must stay declared after both, since static fields
     * initialize in textual order.
     */
    public static final String SQLFILE_PATH = DATAPATH + "/" + SQLITE_NAME;
}
