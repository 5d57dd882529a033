/*
 * Sends debug messages to Android's log under a fixed tag, and also prints timestamped copies when
 * stream is set.
 */
package com.main.util;

import android.util.Log;

import java.io.PrintStream;
import java.util.Date;

public class QLog {
	static final String TAG = "com.wxxr.app.kid";

	static enum LogLevel {
		Verbose, Debug, Info, Warn, Error
	};

	static final int LOG_LEVEL = LogLevel.Verbose.ordinal();

	static PrintStream stream = null;

	static Date date = new Date();

	public static void debug(String msg) {
		// LOG_LEVEL is Verbose (ordinal 0), so this check always passes.
		if (LOG_LEVEL <= LogLevel.Debug.ordinal()) {
			Log.d(TAG, msg);
			if (stream != null) {
				date.setTime(System.currentTimeMillis());
				stream.println(date + " " + TAG + ": " + msg);
			}
		}
	}
}
