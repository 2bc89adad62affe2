/*
 * Robolectric tests of the clean flow. Device sets free memory and three background processes of
 * 128 MB or 512 MB each. A tap on the clean image runs the main screen until it starts the result
 * screen. The tests then check the row list, the process kill, the result figures and the usage
 * report. The last two tests check the row adapter and the app memory text directly.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import mobi.evnevik.android.phoneboost.animation.MainCleanPaintview;
import mobi.evnevik.android.phoneboost.util.AppInfo;
import mobi.evnevik.android.phoneboost.util.ApplicationInfoAdapter;

@RunWith(RobolectricTestRunner.class)
public class CleanTest {

	/** Taps the clean image and runs until the result screen is asked for. */
	static Intent clean(MainActivity main) throws Exception {
		// Waits for the started-activity intent rather than a fixed delay, because the cleaning
		// runs across the main looper and the app's threads.
		main.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle).performClick();
		Device.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		return shadowOf(main).getNextStartedActivity();
	}

	static String figure(ShowResult result, int tile) {
		// Each result tile holds its figure in a tv_home_temperature view, looked up inside that
		// tile.
		return ((TextView) result.findViewById(tile).findViewById(R.id.tv_home_temperature)).getText().toString();
	}

	@Test
	public void tapCleansBackgroundProcessesAndShowsResult() throws Exception {
		Device.memory(1000, 2048);
		Device.processes(128, "com.example.mail", "com.example.maps", "com.example.music");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = clean(main);

		ListView list = main.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large);
		ApplicationInfoAdapter adapter = (ApplicationInfoAdapter) list.getAdapter();
		// Three cached processes give three rows in process order, so maps is the second row.
		assertEquals(3, adapter.getCount());
		assertEquals("com.example.maps", adapter.getItem(1).getAppName());
		// count is private in MainCleanPaintview and is read by reflection; it is expected to
		// match the three processes.
		Field steps = MainCleanPaintview.class.getDeclaredField("count");
		steps.setAccessible(true);
		assertEquals(3, steps.get(main.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse)));
		// Waits for the last row to slide off to the left, then checks that every row has done so.
		Device.runUntil(() -> adapter.getAnimationListView().get(2).getLeft() < 0);
		for (View row : adapter.getAnimationListView()) {
			assertTrue(row.getLeft() < 0);
		}
		// Only the foreground process added by Device.processes remains after the clean.
		assertEquals(1, RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class).getRunningAppProcesses().size());

		assertEquals(ShowResult.class.getName(), intent.getComponent().getClassName());
		ShowResult result = Robolectric.buildActivity(ShowResult.class, intent).setup().get();
		// Three processes of 128 MB each free 384 MB in total.
		assertEquals("3 apps", figure(result, R.id.process_layout));
		assertEquals("384 MB", figure(result, R.id.memory_layout));
		assertEquals("+22 min", figure(result, R.id.time_layout));
		assertEquals("157%", figure(result, R.id.frequency_layout));
	}

	@Test
	public void bigCleanShowsGigabytesAndAnHour() throws Exception {
		Device.memory(400, 2048);
		Device.processes(512, "com.example.mail", "com.example.maps", "com.example.music");
		Intent intent = clean(Robolectric.buildActivity(MainActivity.class).setup().get());
		// 3 × 512 = 1536 MB, and 1536 / 1024 is shown as 1.50 GB with two decimals.
		assertEquals("1.50 GB", intent.getStringExtra("memoryNum"));
		// The larger clean gives 1 hour 30 min, against +22 min for 384 MB.
		assertEquals("+1 hour 30 min", intent.getStringExtra("time"));
		assertEquals("1471%", intent.getStringExtra("speed"));
	}

	@Test
	public void usageReportGoesOutAfterClean() throws Exception {
		Device.memory(1000, 2048);
		Device.processes(128, "com.example.mail", "com.example.maps", "com.example.music");
		clean(Robolectric.buildActivity(MainActivity.class).setup().get());
		// The report is logged asynchronously, so the test waits for its trackGeneric line before
		// reading it.
		Device.runUntil(() -> ShadowLog.getLogsForTag("TCUManager3").stream().anyMatch(log -> log.msg.startsWith("trackGeneric")));
		String report = ShadowLog.getLogsForTag("TCUManager3").stream().filter(log -> log.msg.startsWith("trackGeneric"))
				.findFirst().get().msg;
		// v6 matches the 2048 MB total given to Device.memory, and v7 matches the 384 MB freed.
		for (String value : new String[] { "v1=1", "v2=3", "v3=3", "v5=5", "v6=2048", "v7=384", "v20=3901" }) {
			assertTrue(report, report.contains(value));
		}
	}

	@Test
	public void adapterRowsKeptForSlideOutUntilDisabled() {
		// The same AppInfo fills both rows, so the rows differ only by position.
		AppInfo mail = new AppInfo();
		mail.setAppName("Mail");
		mail.setAppMemorySize(64);
		ApplicationInfoAdapter adapter = new ApplicationInfoAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<>(Arrays.asList(mail, mail)), 720, 1280);
		View row = adapter.getView(0, null, null);
		assertEquals("Mail", ((TextView) row.findViewById(R.id.app_name)).getText());
		assertEquals("64.0MB", ((TextView) row.findViewById(R.id.app_memory)).getText());
		// After two views for position 0, the animation position list holds 0 only once.
		adapter.getView(0, row, null);
		assertEquals(Arrays.asList(0), adapter.getAnimationListposition());
		// With getViewEnble false, the view for position 1 is not added, so the animation list
		// keeps only the first row.
		adapter.getViewEnble = false;
		adapter.getView(1, null, null);
		assertEquals(Arrays.asList(row), adapter.getAnimationListView());
	}

	@Test
	public void appMemoryText() {
		AppInfo app = new AppInfo();
		// An empty AppInfo shows 0.0B. 128.25 shows as 128.2MB, and 1536 becomes 1.5GB, so sizes
		// are MB figures with one decimal.
		assertEquals("0.0B", app.getAppMemorySize());
		app.setAppMemorySize(128.25f);
		assertEquals("128.2MB", app.getAppMemorySize());
		app.setAppMemorySize(1536);
		assertEquals("1.5GB", app.getAppMemorySize());
	}
}
