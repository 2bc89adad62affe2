/*
 * Tests the first-run guide. It is a pager whose dot row marks the current page, with an enter
 * button on page 2 that starts MainActivity and finishes the guide. A later start skips straight
 * to MainActivity.
 */
package mobi.evnevik.android.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	private static int dotOf(LinearLayout dots, int i) {
		// A dot's state is read from the drawable resource its image was created from.
		return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void firstStartShowsGuideThenEntersMain() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		ViewPager pager = help.findViewById(R.id.help_viewpager);
		LinearLayout dots = help.findViewById(R.id.help_dots);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(R.drawable.help_dot_on, dotOf(dots, 0));
		assertEquals(R.drawable.help_dot, dotOf(dots, 1));

		// Moving to page 2 moves the on dot from 0 to 2 and shows the enter button.
		pager.setCurrentItem(2);
		assertEquals(R.drawable.help_dot, dotOf(dots, 0));
		assertEquals(R.drawable.help_dot_on, dotOf(dots, 2));
		assertTrue(help.findViewById(R.id.help_enter).isShown());

		help.findViewById(R.id.help_enter).performClick();
		Intent next = shadowOf(help).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(help.isFinishing());
	}

	@Test
	public void laterStartSkipsGuide() {
		// The first run completes the guide, so the second start finds it already done.
		HelpActivity first = Robolectric.buildActivity(HelpActivity.class).setup().get();
		((ViewPager) first.findViewById(R.id.help_viewpager)).setCurrentItem(2);
		first.findViewById(R.id.help_enter).performClick();

		HelpActivity again = Robolectric.buildActivity(HelpActivity.class).setup().get();
		// The second start opens MainActivity right away and finishes itself.
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
