/*
 * Callback from the download queue, run on its thread; onDownloadFinished fires once per download,
 * in queue order.
 */
package mobi.evnevik.android.fw3.download;

/**
 * Told on the download thread when each queued task has ended.
 */
public interface DownloadListener {

	/**
	 * @param errMsg null when the file has landed, else DownloadTask.formatError's text
	 */
	void onDownloadFinished(String url, String fileName, String errMsg);

	void onTaskFinished();
}
