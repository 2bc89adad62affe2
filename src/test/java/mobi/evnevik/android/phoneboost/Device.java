/*
 * Test helpers that set device state: the memory info and the cached total memory, the running
 * process list with per-process memory, a local HTTP server for downloads, and a loop that drives
 * the main looper while background threads work. Tests call memory and processes before building
 * the activity under test.
 */
package mobi.evnevik.android.phoneboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mobi.evnevik.android.stubs.DeviceActivityManager;

/** Device state for the tests, given through the device stand-in. */
final class Device {

	static DeviceActivityManager activityManager() {
		// Shadow.extract returns the shadow installed for ActivityManager, which takes the memory
		// and process setters used below.
		return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
	}

	/** Free and total memory in MB; the total as the app caches it. */
	static void memory(long freeMb, float totalMb) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Shifting by 20 turns MB into bytes: 1000 << 20 = 1048576000.
		info.availMem = freeMb << 20;
		activityManager().setMemoryInfo(info);
		// commit writes synchronously, so an activity built next sees totalMem.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putFloat("totalMem", totalMb).commit();
	}

	/** This app in the foreground and one background process per name, each using memoryMb. */
	static void processes(int memoryMb, String... names) {
		List<RunningAppProcessInfo> processes = new ArrayList<>();
		// pid 1 at foreground importance is the app itself, the one process the clean leaves
		// running.
		processes.add(new RunningAppProcessInfo("mobi.evnevik.android.phoneboost", 1, null));
		processes.get(0).importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		for (int i = 0; i < names.length; i++) {
			RunningAppProcessInfo process = new RunningAppProcessInfo(names[i], 100 + i, new String[] { names[i] });
			process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
			processes.add(process);
			// Memory is set per pid as memoryMb × 1024; for example, 128 becomes 131072.
			activityManager().setProcessMemory(100 + i, memoryMb * 1024);
		}
		activityManager().setProcesses(processes);
	}

	/** A local HTTP server that answers path with body (404 elsewhere); returns its address. */
	static String serve(String path, byte[] body) throws IOException {
		// Port 0 lets the system pick a free port, which is read back from the server address.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals(path);
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		return "http://localhost:" + server.getAddress().getPort();
	}

	/** Runs the main looper in 10 ms steps, giving the app's threads time, until done (10 s at most). */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			// Sleeps 20 ms of real time for the other threads while advancing the looper by 10 ms.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}
}
