/*
 * Sets an ImageView from an icon file named by key in the app's files directory, or falls back to
 * a drawable resource.
 */
package mobi.evnevik.android.fw3.common.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class IconLoader {

	/**
	 * Shows the icon kept under this key in the app's files, else the placeholder icon.
	 */
	public static void load(ImageView view, String key) {
		Context context = view.getContext();
		File icon = new File(context.getFilesDir(), key);
		// isFile is false both for a missing path and for a directory, and both cases take the
		// fallback.
		if (icon.isFile()) {
			view.setImageBitmap(BitmapFactory.decodeFile(icon.getPath()));
		} else {
			view.setImageResource(ResourceHelper.getIdentifier(context, "drawable", "dialog_gift_grid_item_bg"));
		}
	}
}
