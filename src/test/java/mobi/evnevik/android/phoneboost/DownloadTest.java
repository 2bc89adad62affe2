/*
 * Checks the download queue end to end against a local server. Three queued tasks are used: two to
 * the served path and one to a missing path. They report in order on the listener, the files hold
 * the served bytes, and the failure carries formatError's text.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mobi.evnevik.android.fw3.download.DownloadListener;
import mobi.evnevik.android.fw3.download.DownloadThread;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	private static Map<String, String> task(String url, File file) {
		Map<String, String> config = new HashMap<>();
		config.put("dn_url", url);
		config.put("dn_filename", file.getPath());
		return config;
	}

	@Test
	public void queuedDownloadsLandInOrderAndFailuresAreReported() throws Exception {
		String server = Device.serve("/first.apk", "first".getBytes(StandardCharsets.UTF_8));
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// The listener runs on the download thread, so its results pass through a blocking queue
		// that the test polls with a timeout.
		BlockingQueue<String> heard = new LinkedBlockingQueue<>();
		DownloadThread downloads = DownloadThread.getInstance(RuntimeEnvironment.getApplication());
		downloads.setListener(new DownloadListener() {
			@Override
			public void onDownloadFinished(String url, String fileName, String errMsg) {
				// Stripping the server prefix keeps the messages independent of the random port.
				heard.add(url.substring(server.length()) + " " + new File(fileName).getName() + " " + errMsg);
			}

			@Override
			public void onTaskFinished() {
				heard.add("task");
			}
		});

		downloads.download(task(server + "/first.apk", new File(dir, "a.apk")));
		downloads.download(task(server + "/first.apk", new File(dir, "b.apk")));
		downloads.download(task(server + "/missing.apk", new File(dir, "c.apk")));
		// wakeUp queues a no-op task after the three downloads.
		downloads.wakeUp();

		assertEquals("/first.apk a.apk null", heard.poll(10, TimeUnit.SECONDS));
		assertEquals("first", new String(Files.readAllBytes(new File(dir, "a.apk").toPath()), StandardCharsets.UTF_8));
		assertEquals("/first.apk b.apk null", heard.poll(10, TimeUnit.SECONDS));
		assertEquals("first", new String(Files.readAllBytes(new File(dir, "b.apk").toPath()), StandardCharsets.UTF_8));
		String failure = heard.poll(10, TimeUnit.SECONDS);
		// A 404 makes HttpURLConnection throw FileNotFoundException, which is reported with the
		// thread name TCDNThreadV3.
		assertTrue(failure, failure.startsWith("/missing.apk c.apk [TCDNThreadV3] download failed: java.io.FileNotFoundException"));
		// onTaskFinished is heard once, after all three reports.
		assertEquals("task", heard.poll(10, TimeUnit.SECONDS));
	}
}
