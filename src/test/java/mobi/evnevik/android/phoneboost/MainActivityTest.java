/*
 * Robolectric tests of MainActivity's dashboard, its refresh loop, its screen timeout handling and
 * its back-key exit dialog, plus the CPU figures from ProcessCpuUtil and Util. Each test sets
 * device state first, through Device calls and a sticky battery broadcast, and then builds the
 * activity, so the first layout already reads that state. Timed refreshes are checked by waiting
 * on the activity's private handler and then moving the paused main looper clock forward. The CPU
 * tests instead run real threads against the host's /proc files.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.evnevik.android.phoneboost.util.ProcessCpuUtil;
import mobi.evnevik.android.phoneboost.util.Util;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Each dashboard figure is a layout whose value text sits in a child with one shared id, so
	 * only the outer id differs from figure to figure.
	 */
	static String figure(MainActivity main, int layout) {
		TextView value = main.findViewById(layout).findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle);
		return value.getText().toString();
	}

	/**
	 * The memory figure is split over two children of one layout, a value and a unit, so the shown
	 * string is the two joined; for example "800" and "MB" give "800MB", and "2.00" and "GB" give
	 * "2.00GB".
	 */
	static String memory(MainActivity main) {
		TextView unit = main.findViewById(R.style.Base_Widget_AppCompat_Spinner_DropDown_ActionBar)
				.findViewById(R.style.Base_Widget_AppCompat_AutoCompleteTextView);
		return figure(main, R.style.Base_Widget_AppCompat_Spinner_DropDown_ActionBar) + unit.getText();
	}

	/**
	 * A scale of 100 makes the level a direct percentage. The sticky broadcast also reaches
	 * receivers that register later, and idling the main looper delivers it to the ones already
	 * registered before this returns.
	 */
	static void battery(int level) {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the refresh loop has sent its next message. */
	static void awaitRefreshLoop(MainActivity main) throws Exception {
		// The field is private and read by reflection, so renaming or retyping MainActivity's
		// handler field breaks this helper.
		Field loop = MainActivity.class.getDeclaredField("handler");
		loop.setAccessible(true);
		Handler handler = (Handler) loop.get(main);
		// Polls up to 500 times at 20 ms, about 10 s, for a message with what equal to 1. If none
		// arrives it returns anyway, and the caller's assertions then fail instead.
		for (int i = 0; i < 500 && !handler.hasMessages(1); i++) {
			Thread.sleep(20);
		}
	}

	/** Gives the device freeMb of 4096 MB free and checks that the screen shows it after ms, not before. */
	static void assertRefreshesAfter(MainActivity main, long ms, long freeMb, String shown) throws Exception {
		String before = memory(main);
		Device.memory(freeMb, 4096);
		awaitRefreshLoop(main);
		// With the looper paused, the delayed message is due ms after it was posted. Idling to 100
		// ms short of that must leave the old text, and 200 ms more must show the new one; for ms
		// 5000 the clock moves to 4900 ms and then to 5100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 100));
		assertEquals(before, memory(main));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(shown, memory(main));
	}

	static int screenTimeout() {
		// Returns -1 when the setting has never been written.
		return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
	}

	@Test
	public void dashboardShowsAndRefreshesDeviceState() throws Exception {
		Device.memory(800, 2000);
		Device.processes(50, "com.example.mail", "com.example.maps");
		battery(50);
		// setup runs create, start and resume, so the readings below come from the start-up pass
		// with the state set above.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("800MB", memory(main));
		assertEquals("3", figure(main, R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow));
		assertEquals("60", ((TextView) main.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle)).getText().toString());
		assertEquals("13h 0m", figure(main, R.style.Base_Widget_AppCompat_DropDownItem_Spinner));
		assertTrue(figure(main, R.style.Base_Widget_AppCompat_PopupMenu).matches("\\d+%"));

		// 2048 MB free is shown in GB with two decimals, while the 800 MB above stayed in MB.
		assertRefreshesAfter(main, 5000, 2048, "2.00GB");
		assertEquals("50", ((TextView) main.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle)).getText().toString());
	}

	@Test
	public void everyReferenceScreenShapeLaysOut() {
		// Each qualifier sets the screen width and height in dp before the activity is built, so
		// the layout chosen for that size must inflate and carry the memory figure.
		for (String shape : new String[] { "w480dp-h800dp", "w320dp-h480dp", "w360dp-h640dp" }) {
			RuntimeEnvironment.setQualifiers(shape);
			Device.memory(800, 2000);
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals("800MB", memory(main));
		}
	}

	@Test
	public void refreshIntervalBelow4000IsRaisedTo5000() throws Exception {
		// The interval is stored as a string, as a ListPreference writes it. 3000 ms is below
		// 4000, and the refresh is still expected only after 5000 ms.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("update_time", "3000").commit();
		Device.memory(800, 2000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertRefreshesAfter(main, 5000, 900, "900MB");
	}

	@Test
	public void screenTimeoutIsSetOnStartAndRestoredOnStop() {
		// 30000 is the user's own timeout. Starting the activity must replace it with 60000, and
		// stopping must put 30000 back.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(60000, screenTimeout());
		controller.pause().stop();
		assertEquals(30000, screenTimeout());

		// With this preference at 0, the restarted activity must leave the timeout untouched, so
		// the restored 30000 stays.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("screenbrightness", "0").commit();
		controller.restart().resume();
		assertEquals(30000, screenTimeout());
	}

	@Test
	public void batteryTimeLeft() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Level 0 still shows a 10min figure, with its own unit spelling. At level 4 the estimate
		// is twice the 31 minutes of level 2, and hours appear once it passes 60 minutes.
		battery(0);
		assertEquals("10min", figure(main, R.style.Base_Widget_AppCompat_DropDownItem_Spinner));
		battery(2);
		assertEquals("31m", figure(main, R.style.Base_Widget_AppCompat_DropDownItem_Spinner));
		battery(4);
		assertEquals("1h 2m", figure(main, R.style.Base_Widget_AppCompat_DropDownItem_Spinner));
	}

	@Test
	public void backShowsExitDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each back press shows a new dialog, so the latest one is fetched after every press.
		// Cancel closes it and the app stays put, hide moves the task to the back without
		// finishing, and ok finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.dialog_exit_cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());
		assertFalse(shadowOf(main).isTaskMovedToBack());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_hide).performClick();
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_ok).performClick();
		assertTrue(main.isFinishing());
	}

	static long cores() throws Exception {
		// Counts the per-core lines cpu0, cpu1 and so on in the host's /proc/stat, skipping the
		// aggregate cpu line, which has no digit. This needs a Linux host.
		return Files.lines(Paths.get("/proc/stat")).filter(line -> line.matches("cpu\\d+ .*")).count();
	}

	/** Keeps that many threads of this process busy, with system calls or without, until the flag is cleared. */
	static AtomicBoolean load(long threads, boolean systemCalls) throws Exception {
		// All threads share this one flag, so setting it false stops them all. A failed read ends
		// only the thread that failed.
		AtomicBoolean loaded = new AtomicBoolean(true);
		for (int i = 0; i < threads; i++) {
			new Thread(() -> {
				while (loaded.get()) {
					try {
						if (systemCalls) {
							Files.readAllBytes(Paths.get("/proc/self/stat"));
						}
					} catch (Exception e) {
						return;
					}
				}
			}).start();
		}
		// The 300 ms pause lets the threads start and show up in the CPU counters before the
		// caller measures.
		Thread.sleep(300);
		return loaded;
	}

	/** Under a load of system calls on every core, CPU use is top's User and System summed. */
	@Test
	public void cpuIsUserPlusSystem() throws Exception {
		// One thread per core, each reading /proc/self/stat in a loop, loads the host with both
		// user and system time.
		AtomicBoolean loaded = load(cores(), true);
		String cpu = new ProcessCpuUtil().getCpu();
		loaded.set(false);
		// The percent sign is stripped before parsing, and the raw string doubles as the failure
		// message.
		assertTrue(cpu, Integer.parseInt(cpu.replace("%", "")) >= 80);
	}

	/** The process CPU rate is this process's share of all cores in tenths of a percent; an interrupt does not end it. */
	@Test
	public void processCpuRateIsThisProcessShare() throws Exception {
		Util util = new Util(RuntimeEnvironment.getApplication());
		AtomicBoolean loaded = load(1, false);
		// App and total CPU times are sampled around the getProcessCpuRate call, so the expected
		// share covers the same span. It is scaled by 1000 into tenths of a percent.
		long app = Util.getAppCpuTime(), total = Util.getTotalCpuTime();
		float oneCore = util.getProcessCpuRate();
		float share = 1000f * (Util.getAppCpuTime() - app) / (Util.getTotalCpuTime() - total);
		loaded.set(false);
		// The rate must lie within 150 tenths, that is 15 percentage points, of the share measured
		// directly.
		assertEquals(Math.min(share, 1000), oneCore, 150);
		loaded = load(cores(), false);
		float allCores = util.getProcessCpuRate();
		loaded.set(false);
		// With every core loaded, at least 800 tenths, or 80%, is expected.
		assertTrue(String.valueOf(allCores), allCores >= 800);

		// getProcessCpuRate is called with the thread's interrupt flag already set and must return
		// without throwing.
		Thread.currentThread().interrupt();
		util.getProcessCpuRate();
	}
}
