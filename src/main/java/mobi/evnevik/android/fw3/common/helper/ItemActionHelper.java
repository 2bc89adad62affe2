/*
 * Carries out a tap on a recommended app: a link ad opens its address, and a package ad is queued
 * on the shared DownloadThread and installed once the file lands. perform parks an installer-start
 * Message in installs, keyed by the access address. The static listener runs on the download
 * thread, takes that entry out, and sends it only on success, so the installer starts on the
 * handler's thread.
 */
package mobi.evnevik.android.fw3.common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import mobi.evnevik.android.fw3.common.DebugLog;
import mobi.evnevik.android.fw3.common.data.AppInfo;
import mobi.evnevik.android.fw3.download.DownloadListener;
import mobi.evnevik.android.fw3.download.DownloadThread;

/**
 * 推荐项的动作: 下载安装包并交给系统安装, 或打开链接.
 */
public class ItemActionHelper {

	/**
	 * The installer start of each download under way, by its address.
	 */
	private static final Map<String, Message> installs = new HashMap<String, Message>();

	/**
	 * Shared by every perform call and set on the thread each time, replacing any listener it had.
	 * The entry is removed even on failure, so a failed download leaves nothing behind and a later
	 * perform for the same address starts fresh.
	 */
	private static final DownloadListener listener = new DownloadListener() {
		@Override
		public void onDownloadFinished(String url, String fileName, String errMsg) {
			Message install;
			synchronized (installs) {
				install = installs.remove(url);
			}
			if (errMsg != null) {
				DebugLog.error(errMsg);
			} else if (install != null) {
				install.sendToTarget();
			}
		}

		@Override
		public void onTaskFinished() {
		}
	};

	/**
	 * An ad with a package is downloaded from its access address into the app's files, and the
	 * file then goes to the system installer, started through handler; an ad without one
	 * ("" as package name) opens its access address.
	 */
	public static void perform(final Context context, SourceType type, AppInfo app, Handler handler) {
		if (app.getPackageName().length() == 0) {
			Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAccess()));
			link.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(link);
			return;
		}
		// The target is <package>.apk in the files directory, for example com.example.fresh.apk,
		// and the install intent points at that same path.
		File file = new File(context.getFilesDir(), app.getPackageName() + ".apk");
		final Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A second perform with the same access address before the first download finishes
		// replaces the first Message, so only one installer start follows.
		synchronized (installs) {
			installs.put(app.getAccess(), Message.obtain(handler, new Runnable() {
				@Override
				public void run() {
					context.startActivity(install);
				}
			}));
		}
		app.setDownloadFlag("1");

		DownloadThread service = DownloadThread.getInstance(context.getApplicationContext());
		service.setListener(listener);
		Map<String, String> config = new HashMap<String, String>();
		config.put("dn_url", app.getAccess());
		config.put("dn_filename", file.getPath());
		service.download(config);
	}
}
