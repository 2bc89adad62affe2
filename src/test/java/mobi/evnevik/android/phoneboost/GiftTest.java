/*
 * Robolectric tests of the gift entry and the ad list it opens. ads installs one package with a
 * launcher activity, serves another app's apk locally, and hands both to TCUManager3 as list ads.
 * The tests open the list from the main or result screen, tap rows, and check the tracking lines
 * TCUManager3 logs and the activities started. noAds clears the shared ad list and
 * MainActivity.mADShowControl after each test, so no state leaks into the next test.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import mobi.evnevik.android.fw3.TCUManager3;
import mobi.evnevik.android.fw3.common.data.AppInfo;
import mobi.evnevik.android.fw3.common.helper.ItemActionHelper;
import mobi.evnevik.android.fw3.common.helper.SourceType;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

	private static final String INSTALLED = "com.example.installed";

	/** Gives the ad service two list ads: one installed on the device, one served by a local server. */
	private static void ads() throws Exception {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo installed = new PackageInfo();
		installed.packageName = INSTALLED;
		// Installing the package together with a MAIN/LAUNCHER activity lets the app see it as
		// installed and also launch it.
		packages.installPackage(installed);
		ComponentName launcher = new ComponentName(INSTALLED, INSTALLED + ".Main");
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);
		String server = Device.serve("/new.apk", "apk".getBytes(StandardCharsets.UTF_8));
		// Ad 1's access path is not served; ad 2's address returns the three bytes of "apk".
		TCUManager3.getInstance().setListAds(Arrays.asList(new AppInfo("1", INSTALLED, "Installed app", server + "/installed"),
				new AppInfo("2", "com.example.fresh", "New app", server + "/new.apk")));
	}

	private static boolean tracked(String... values) {
		// Matches a trackList log line that contains every given key=value text.
		return ShadowLog.getLogsForTag("TCUManager3").stream()
				.anyMatch(log -> log.msg.startsWith("trackList") && Arrays.stream(values).allMatch(log.msg::contains));
	}

	/** Taps the gift entry and returns the list it opens, laid out. */
	private static ListView openGift(View gift) {
		TextView badge = (TextView) ((ViewGroup) gift).getChildAt(1);
		// The badge, child 1 of the gift view, shows a count between 1 and 3.
		assertTrue(badge.getText().toString().matches("[123]"));
		gift.performClick();
		// The tap removes the badge and logs a trackList line with action=1 and e1=2.
		assertEquals(1, ((ViewGroup) gift).getChildCount());
		assertTrue(tracked("action=1", "e1=2"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Idling the looper lets the dialog lay out its list rows before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog.findViewById(R.id.dialog_own_list);
	}

	private static void tap(ListView list, int row) {
		// The row view and its position are passed together, as a real tap would pass them.
		list.performItemClick(list.getChildAt(row), row, 0);
	}

	@After
	public void noAds() {
		TCUManager3.getInstance().setListAds(Collections.emptyList());
		MainActivity.mADShowControl = null;
	}

	@Test
	public void giftOpensAdListWhoseRowsAct() throws Exception {
		ads();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View gift = main.findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar);
		assertEquals(View.VISIBLE, gift.getVisibility());
		ListView list = openGift(gift);
		assertEquals(2, list.getChildCount());
		assertEquals("Installed app", ((TextView) list.getChildAt(0).findViewById(R.id.dialog_own_more_item_title)).getText());
		// Only the installed ad's row shows the installed flag.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.dialog_own_more_item_installed_flag).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.dialog_own_more_item_installed_flag).getVisibility());

		ImageView icon = list.getChildAt(1).findViewById(R.id.dialog_own_more_item_icon);
		// The first tap on an uninstalled row only arms it: the icon turns to the pressed download
		// drawable and nothing starts.
		tap(list, 1);
		assertEquals(R.drawable.dialog_list_btn_download_pressed, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertNull(shadowOf(main).peekNextStartedActivity());
		// The second tap starts the download: the title reads 下载中 and the click is tracked with
		// installed=0.
		tap(list, 1);
		assertEquals("下载中", ((TextView) list.getChildAt(1).findViewById(R.id.dialog_own_more_item_title)).getText());
		assertTrue(tracked("iid=2", "installed=0"));
		// The installer intent arrives once the download finishes and points at a file holding the
		// served bytes.
		Device.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
		// Tapping again after the download starts nothing.
		tap(list, 1);
		assertNull(shadowOf(main).peekNextStartedActivity());

		// The installed row launches the app's launcher activity directly.
		tap(list, 0);
		assertEquals(new ComponentName(INSTALLED, INSTALLED + ".Main"), shadowOf(main).getNextStartedActivity().getComponent());
		assertTrue(tracked("iid=1", "installed=1"));

		// The installed row, recycled for the new ad, loses its flag and is armed by a tap.
		View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
		assertEquals(View.GONE, recycled.findViewById(R.id.dialog_own_more_item_installed_flag).getVisibility());
		list.performItemClick(recycled, 1, 0);
		ImageView recycledIcon = recycled.findViewById(R.id.dialog_own_more_item_icon);
		assertEquals(R.drawable.dialog_list_btn_download_pressed, shadowOf(recycledIcon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void linkAdOpensItsAddressAndFailedDownloadIsLogged() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Handler handler = new Handler(Looper.getMainLooper());
		// An empty package name makes perform open the access address as a link.
		ItemActionHelper.perform(context, SourceType.OWN, new AppInfo("3", "", "Site", "http://localhost/offer"), handler);
		assertEquals("http://localhost/offer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		String server = Device.serve("/new.apk", new byte[0]);
		// The server answers only /new.apk, so /gone.apk gets a 404 and the failure is logged
		// under the fw3 tag.
		ItemActionHelper.perform(context, SourceType.OWN, new AppInfo("4", "com.example.gone", "Gone", server + "/gone.apk"), handler);
		Device.runUntil(() -> !ShadowLog.getLogsForTag("fw3").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("fw3").get(0).msg.startsWith("[TCDNThreadV3] download failed: java.io.FileNotFoundException"));
		// The listener drops the install Message on error, so no installer starts.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void resultScreenGiftAndChineseMoreOpenAdList() throws Exception {
		ads();
		Robolectric.buildActivity(MainActivity.class).setup();
		ShowResult result = Robolectric.buildActivity(ShowResult.class).setup().get();
		assertEquals(2, openGift(result.findViewById(R.id.gift_center)).getChildCount());

		Locale locale = Locale.getDefault();
		// In a Chinese locale, the small clean text opens a dialog instead of starting an
		// activity.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			result = Robolectric.buildActivity(ShowResult.class).setup().get();
			result.findViewById(R.id.txt_clean_small).performClick();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertNull(shadowOf(result).peekNextStartedActivity());
		} finally {
			// The default locale is restored even if the test fails, so later tests run in the
			// original locale.
			Locale.setDefault(locale);
		}
	}
}
