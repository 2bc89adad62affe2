/*
 * Robolectric tests of the buttons on the ShowResult screen. Each click is read back as the Intent
 * the activity started, which Robolectric records instead of launching. The second test switches
 * the default locale and clears MainActivity.mADShowControl to check the link chosen for Chinese.
 * It restores the locale in a finally block because the default locale is shared by later tests in
 * the same JVM.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShowResultTest {

	private static Intent click(ShowResult result, int id) {
		result.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only what was
		// started since the previous call. It returns null when the click started nothing.
		return shadowOf(result).getNextStartedActivity();
	}

	@Test
	public void resultScreenButtons() {
		ShowResult result = Robolectric.buildActivity(ShowResult.class).setup().get();

		Intent share = click(result, R.id.downloading_notify_small);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(result.getString(R.string.title_share_text), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(result.getString(R.string.content_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("http://en.vendor.example", click(result, R.id.txt_clean_small).getDataString());
		assertEquals(SettingActivity.class.getName(), click(result, R.id.navibutton).getComponent().getClassName());
		long now = SystemClock.uptimeMillis();
		result.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(SettingActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		click(result, R.id.btn_downloading_go);
		assertTrue(result.isFinishing());
	}

	@Test
	public void moreInChineseWithoutAdsOpensChineseLink() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			// This is a static field, so clearing it here also affects any later test in this JVM
			// that reads it.
			MainActivity.mADShowControl = null;
			ShowResult result = Robolectric.buildActivity(ShowResult.class).setup().get();
			assertEquals("http://cn.vendor.example", click(result, R.id.txt_clean_small).getDataString());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
