/*
 * Looks up resources by name at run time in the app's own package, so callers need no compiled R
 * references.
 */
package mobi.evnevik.android.fw3.common.helper;

import android.content.Context;

public class ResourceHelper {

	/**
	 * The id of the app's own resource of this type ("layout", "id", "drawable") and name, 0 if
	 * there is none.
	 */
	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
