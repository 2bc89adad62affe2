/*
 * The chain follows the intents that Robolectric records rather than launching them. It stops at
 * the first activity that either stays open or started nothing. print walks the decor view depth
 * first and returns how many texts it printed, so a screen with none can be reported.
 */
package mobi.evnevik.android.phoneboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -q test -Dtest=StartApp): Android's part and no more. It starts the launcher
 * activity that the manifest names, follows an activity that hands on to another and finishes,
 * and prints the visible texts of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private static int print(View view) {
		int texts = 0;
		// isShown also needs every ancestor to be visible, so a hidden view and its whole subtree
		// are skipped. Empty texts are neither printed nor counted.
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
			texts++;
		}
		for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += print(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen;
		do {
			// The class is loaded by name from the intent's component, so the loop works for any
			// activity in the chain. A class that is not an Activity throws ClassCastException.
			Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			screen = Robolectric.buildActivity(activity, intent).setup().get();
			intent = shadowOf(screen).getNextStartedActivity();
		} while (screen.isFinishing() && intent != null);
		System.out.println(screen.getClass().getSimpleName() + " shows:");
		if (print(screen.getWindow().getDecorView()) == 0) {
			System.out.println("  (no text)");
		}
	}
}
