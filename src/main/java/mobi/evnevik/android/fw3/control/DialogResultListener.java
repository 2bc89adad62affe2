/*
 * Callback receiving a dialog button choice together with an item id and access value.
 */
package mobi.evnevik.android.fw3.control;

import android.content.DialogInterface;

public interface DialogResultListener {
	
	void onDialogResult(DialogInterface dialog, int which,String iid,String access);
}
