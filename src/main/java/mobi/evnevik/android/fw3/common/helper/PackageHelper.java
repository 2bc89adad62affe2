/*
 * Reports whether a package is installed by asking PackageManager for its info; the
 * NameNotFoundException thrown for an unknown name becomes false.
 */
package mobi.evnevik.android.fw3.common.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
