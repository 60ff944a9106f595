/*
 * Holds the app's fixed strings: server endpoints built by appending paths to HOST, folder paths
 * on external storage, and the shared-preferences file name and key.
 */
package com.zenleno.utils;

import android.os.Environment;

public class Constants {
	public static final String HOST = "http://tracking-server.example";
	public static final String URL_MAP = HOST+"/Map/Html/Map.htm";
	public static final String URI_UPLOAD_COORDINATE = HOST+"/Map/Ashx/Coordinate.ashx";
	/**
	 * URI_UPLOAD_SEE and URI_MY_RECORD resolve to the same GetRoute endpoint, and
	 * URI_UPLOAD_GetAllRoute and URI_MANAGE_BYTIME share GetAllRoute.
	 */
	public static final String URI_UPLOAD_SEE = HOST+"/Map/Ashx/GetRoute.ashx";
	public static final String URI_UPLOAD_Coordinate = HOST+"/Map/Ashx/GetCoordinate.ashx";
	public static final String URI_UPLOAD_GetAllRoute = HOST+"/Map/Ashx/GetAllRoute.ashx";
	public static final String URI_MY_RECORD = HOST+"/Map/Ashx/GetRoute.ashx";
	public static final String URI_MANAGE_BYTIME =  HOST+ "/Map/Ashx/GetAllRoute.ashx";
	public static final String URI_MANAGE_BYMEMBER = HOST + "/Map/Ashx/GetAllPerson.ashx";
	
	/**
	 * Computed once at class load; the trailing slash lets subfolders such as crash/ be appended
	 * directly.
	 */
	public static final String FOLDER_ROOT = Environment.getExternalStorageDirectory() +"/IMS/";
	public static final String FOLDER_CRASH = FOLDER_ROOT+"crash/";
	public static class Preference{
		public static final String NAME_IMS = "ims";
		public static final String KEY_INTERVAL_I = "interval";
	}
}
