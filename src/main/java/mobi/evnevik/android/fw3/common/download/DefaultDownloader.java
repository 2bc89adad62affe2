/*
 * Holds a context and the caller's URL list by reference; Downloader declares no methods, so it
 * does nothing else.
 */
package mobi.evnevik.android.fw3.common.download;

import android.content.Context;

import java.util.ArrayList;

public class DefaultDownloader implements Downloader {

	private final Context context;
	private final ArrayList<String> urlList;

	public DefaultDownloader(Context context, ArrayList<String> urlList) {
		this.context = context;
		this.urlList = urlList;
	}
}
