/*
 * Static wrappers around android.util.Log at error, debug and info level; every message is checked
 * against AppHelper.isDebugMode and dropped when it is false.
 */
package com.fensaria.cloud.util;

import android.util.Log;

/**
 * Everything is dropped unless AppHelper.isDebugMode() is true. One-argument overloads use the tag
 * "JUNGLE".
 */
public class LogUtils {
	
	 /**
	  * Delegates with the fixed tag, so a call with or without a tag ends up in the same check.
	  */
	 public static void logError(String msg) {
		 logError("JUNGLE", msg);
	}
	
	public static void logError(String tag, String msg){
			if (isLogEnabled()) {
				Log.e(tag, msg);
			}
		
	}
	

	
	 public static void logDebug(String msg) {
		 logDebug("JUNGLE", msg);
	}
	
	public static void logDebug(String tag, String msg) {
			if (isLogEnabled()) {
				Log.d(tag, msg);
			}
	}
	
	 public static void logInfo(String msg) {
		 logInfo("JUNGLE", msg);
	}
	
	public static void logInfo(String tag, String msg) {
			if (isLogEnabled()) {
				Log.i(tag, msg);
			}
			
	}
	
	/**
	 * Read again on every call, with no caching here.
	 */
	private static boolean isLogEnabled() {
		return AppHelper.isDebugMode();
	}
	
	

	
	
}
