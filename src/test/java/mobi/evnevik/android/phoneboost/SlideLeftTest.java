/*
 * Robolectric test of SlideLeftAnimateDismissAdapter wrapped around a five-row ArrayAdapter, in a
 * ListView laid out inside a plain Activity. The listener stores the positions it is given in a
 * one-element array, because a lambda can only write through a reference it has captured.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import mobi.evnevik.android.phoneboost.animation.SlideLeftAnimateDismissAdapter;

@RunWith(RobolectricTestRunner.class)
public class SlideLeftTest {

	@Test
	public void dismissSlidesRowsLeftThenCallsBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity);
		int[][] dismissed = new int[1][];
		SlideLeftAnimateDismissAdapter adapter = new SlideLeftAnimateDismissAdapter(
				new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c", "d", "e" }),
				(listView, positions) -> dismissed[0] = positions);
		adapter.setAbsListView(list);
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();

		adapter.animateDismiss(Arrays.asList(1, 3));
		// One second of looper time lets the slide finish. The callback gets the positions highest
		// first, 3 then 1. Rows 1 and 3 end up shifted left by their full width, while the other
		// rows stay at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertArrayEquals(new int[] { 3, 1 }, dismissed[0]);
		assertTrue(list.getChildAt(1).getWidth() > 0);
		for (int row = 0; row < 5; row++) {
			float expected = row == 1 || row == 3 ? -list.getChildAt(row).getWidth() : 0;
			assertEquals(expected, list.getChildAt(row).getTranslationX(), 0);
		}
	}
}
