package mobi.evnevik.android.fw3.download;

import java.util.Map;

/**
 * The download queue.
 */
public interface DownloadService {

	/**
	 * Queues a task that does nothing, which wakes the queue up.
	 */
	void wakeUp();

	/**
	 * Queues the download of config's dn_url into the file dn_filename.
	 */
	void download(Map config);
}
