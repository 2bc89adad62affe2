package mobi.evnevik.android.fw3.download;

/**
 * Task that does nothing; queued only to wake up the download thread.
 * 
 */
class WakeTask implements Task {

	final DownloadThread owner;

	WakeTask(DownloadThread owner) {
		this.owner = owner;
	}

	/**
	 * The empty body is intentional. Because this is a Task, running it still triggers
	 * onTaskFinished.
	 */
	@Override
	public void run() {
		// do nothing.
	}

}
