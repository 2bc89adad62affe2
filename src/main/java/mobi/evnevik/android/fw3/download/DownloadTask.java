/*
 * One queued download: run streams the HTTP body into the target file and keeps any exception
 * rather than throwing it, so the queue can report it.
 */
package mobi.evnevik.android.fw3.download;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches url over HTTP into the file fileName; a failure is kept for getError.
 */
public class DownloadTask implements Task {

	private final String url;
	private final String fileName;
	private Exception error;

	public DownloadTask(Context context, String url, String fileName) {
		this.url = url;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// The input stream opens first, so an HTTP error such as 404 throws before the file is
			// opened, and the target file is left untouched.
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(fileName)) {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			error = e;
		}
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public Exception getError() {
		return error;
	}

	/**
	 * Gives text such as "[TCDNThreadV3] download failed: " followed by the exception's toString.
	 */
	public static String formatError(String threadName, Exception error) {
		return "[" + threadName + "] download failed: " + error;
	}
}
