/*
 * Thin wrapper over android.util.Log that writes every message under the single tag fw3.
 */
package mobi.evnevik.android.fw3.common;

import android.util.Log;

/**
 * 框架日志. 调试日志默认关闭, 以 setprop log.tag.fw3 DEBUG 打开.
 */
public final class DebugLog {

	private static final String TAG = "fw3";

	/**
	 * Only reports whether the tag is loggable at DEBUG; info, warn and error below log whatever
	 * this returns.
	 */
	public static boolean isEnabled() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static String getStackTraceString(Throwable e) {
		return Log.getStackTraceString(e);
	}
}
