/*
 * Stand-in for the TCU ad service (not the real service). It serves the list ads that a
 * caller's own setListAds gives it, and none otherwise: with none it never answers
 * issueTCCKU. What is tracked is logged under the tag TCUManager3.
 */
package mobi.evnevik.android.fw3;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.evnevik.android.fw3.common.data.AppInfo;

public class TCUManager3 {

	private static final String TAG = "TCUManager3";
	private static TCUManager3 instance;

	private Context context;
	private List<AppInfo> listAds = new ArrayList<AppInfo>();

	public static synchronized TCUManager3 getInstance() {
		if (instance == null) {
			instance = new TCUManager3();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * The list ads that the next answers serve.
	 */
	public void setListAds(List<AppInfo> ads) {
		listAds = new ArrayList<AppInfo>(ads);
	}

	public void issueTCCKU(TCUCKUCallBack callback, Map<String, String> params) {
		Log.i(TAG, "issueTCCKU " + params + " from " + context.getPackageName());
		if (!listAds.isEmpty()) {
			callback.onCKUStateChanged(new LocalADShowControls(listAds), true);
		}
	}

	public void checkLatestAdImages() {
		Log.i(TAG, "checkLatestAdImages");
	}

	public void trackList(Map<String, String> params) {
		Log.i(TAG, "trackList " + params);
	}

	public void trackGeneric(Map<String, String> params) {
		Log.i(TAG, "trackGeneric " + params);
	}

	public static void sendApp2BackgroundBroadcast(Context context) {
		Log.i(TAG, "app2Background " + context.getPackageName());
	}
}
