/*
 * Robolectric test that a corner touch on MainActivity starts SettingActivity, that list
 * preferences picked through their dialogs are stored, and that a newly built MainActivity applies
 * them. choose drives the preference screen as a tap would: it clicks the preference's row, then
 * the entry in the dialog that appears. It idles the main looper after each click, so the dialog
 * exists before it is read and the value is saved before the next step.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/** Picks the entry with this value in the list preference's dialog, as a user would. */
	private static void choose(SettingActivity settings, String key, String value) {
		ListPreference preference = (ListPreference) settings.findPreference(key);
		ListView list = settings.getListView();
		// The row index is taken as the preference's order, which holds only while the screen
		// lists its preferences in that order with no other rows before them.
		int row = preference.getOrder();
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int entry = preference.findIndexOfValue(value);
		ListView entries = dialog.getListView();
		entries.performItemClick(entries.getAdapter().getView(entry, null, entries), entry, entry);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cornerTouchOpensSettingsAndChosenValuesApplyOnNextStart() throws Exception {
		Device.memory(800, 2000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		long now = SystemClock.uptimeMillis();
		// A down event at (5, 5) falls in the top-left corner of the screen.
		main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		choose(settings, "update_time", "10000");
		choose(settings, "screenbrightness", "120000");

		// Both chosen values take effect only when the next MainActivity starts: 120000 as the
		// screen timeout and 10000 ms as the refresh interval.
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(120000, MainActivityTest.screenTimeout());
		MainActivityTest.assertRefreshesAfter(next, 10000, 900, "900MB");
	}
}
