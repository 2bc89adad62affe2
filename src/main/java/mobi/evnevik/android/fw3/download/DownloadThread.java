/*
 * Runs one background thread that executes queued Runnables in order and reports the results to an
 * optional listener. getInstance lazily creates the single instance, and its constructor builds a
 * DefaultDownloader and starts the thread at once. download copies the config map, reads dn_url
 * and dn_filename, and queues a DownloadTask. wakeUp queues a WakeTask that only unblocks the
 * loop. After a DownloadTask runs, onDownloadFinished gets a formatted error or null; after any
 * other Task, onTaskFinished is called.
 */
package mobi.evnevik.android.fw3.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import mobi.evnevik.android.fw3.common.DebugLog;
import mobi.evnevik.android.fw3.common.download.DefaultDownloader;
import mobi.evnevik.android.fw3.common.download.Downloader;

public class DownloadThread extends Thread implements DownloadService {

	private final      Context context;
	private static     DownloadThread instance;
	private            DownloadListener listener;
	private            Downloader downloader;

	private final      LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
	private volatile   boolean paused  = false;
	private volatile   boolean stopped = false;

	private DownloadThread(Context context) {
		super("TCDNThreadV3");
		this.context = context;
		init();
	}

	public static DownloadThread getInstance(Context context) {

		// Only the first caller's Context is kept; any Context passed after the instance exists is
		// ignored.
		if (instance == null) {
			instance = new DownloadThread(context);
		}

		return instance;
	}

	/**
	 * Adds a runnable to the execution queue. This queue is executed in the
	 * Thread's run method.
	 * 
	 * @param r
	 */
	private void enqueue(Runnable r) {
		taskQueue.add(r);
	}

	private void init() {

		ArrayList<String> urlList = new ArrayList<String>();
		downloader = new DefaultDownloader(context, urlList);
		this.start();
	}

	/**
	 * Queues a task that does nothing, waking up the thread.
	 */
	@Override
	public void wakeUp() {
		enqueue(new WakeTask(this));
	}

	@Override
	public void download(Map config) {
		Map<String, String> download = new HashMap<String, String>(config);
		String dnUrl = download.get("dn_url");
		String dnFileName = download.get("dn_filename");
		enqueue(new DownloadTask(context, dnUrl, dnFileName));
	}

	/**
	 * Sets the listener for download and other events.
	 * 
	 * @param listener
	 */
	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// A short pause before the loop starts taking tasks; an interrupt here is only logged,
			// and the loop still starts.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			DebugLog.info("sleep interrupted in TCNThread initialize");
		}

		Runnable obj;
		while (!stopped) {
			try {
				// take blocks until a task arrives, which is why the empty WakeTask can unblock
				// the loop.
				obj = taskQueue.take();
				// A task taken while paused is dropped: it is neither run nor queued again.
				if (!paused) {

					obj.run();
					if (obj instanceof DownloadTask) {
						DownloadTask t = (DownloadTask) obj;
						if (listener != null) {

							String errMsg = null;
							if (t.getError() != null) {
								errMsg = DownloadTask.formatError(Thread.currentThread().getName(),
										t.getError());
							}
							listener.onDownloadFinished(t.getUrl(), t.getFileName(), errMsg);
						}
					} else if (obj instanceof Task) {
						if (listener != null) {
							listener.onTaskFinished();
						}
					}
				}

			} catch (InterruptedException e) {
				DebugLog.warn(e.toString());
			} catch (Throwable e) {
				/* shut down softly on unexpected errors */
				DebugLog.error("Error on TCDNThreadV3: "+DebugLog.getStackTraceString(e));
				DebugLog.error("TCDN is shutting down.");
				// Setting stopped ends the loop after this pass, so the tasks still queued are
				// never run.
				paused = true;
				stopped = true;
			}
		}
	}

}
