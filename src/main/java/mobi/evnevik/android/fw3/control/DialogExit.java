/*
 * Exit dialog built from the layout dialog_exit. Its three buttons all route to onClick, which
 * closes the dialog and reports the tapped button to the listener as a DialogInterface button
 * code.
 */
package mobi.evnevik.android.fw3.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import mobi.evnevik.android.fw3.LocalADShowControls.CkuBaseBean;
import mobi.evnevik.android.fw3.LocalADShowControls.ExitControl;
import mobi.evnevik.android.fw3.common.helper.ResourceHelper;

/**
 * 退出对话框: 退出 (BUTTON_POSITIVE), 隐藏 (BUTTON_NEUTRAL), 取消 (BUTTON_NEGATIVE)
 */
public class DialogExit extends Dialog implements View.OnClickListener {

	private final int exitId;
	private final int hideId;
	private DialogInterface.OnClickListener onExitButtonClickListener;

	public DialogExit(Context context, int theme, boolean cancelable, ExitControl exitControl, CkuBaseBean ckuBaseBean) {
		super(context, theme);
		setCancelable(cancelable);
		setContentView(ResourceHelper.getIdentifier(context, "layout", "dialog_exit"));
		// These two ids are kept to tell the buttons apart in onClick; the cancel id is not kept
		// because any other view maps to BUTTON_NEGATIVE.
		exitId = ResourceHelper.getIdentifier(context, "id", "dialog_exit_ok");
		hideId = ResourceHelper.getIdentifier(context, "id", "dialog_exit_hide");
		findViewById(exitId).setOnClickListener(this);
		findViewById(hideId).setOnClickListener(this);
		findViewById(ResourceHelper.getIdentifier(context, "id", "dialog_exit_cancel")).setOnClickListener(this);
	}

	public void setOnExitButtonClickListener(DialogInterface.OnClickListener listener) {
		onExitButtonClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismisses before calling back, so the listener sees a closed dialog; with no listener
		// set, a tap only closes it.
		dismiss();
		int which = v.getId() == exitId ? BUTTON_POSITIVE : v.getId() == hideId ? BUTTON_NEUTRAL : BUTTON_NEGATIVE;
		if (onExitButtonClickListener != null) {
			onExitButtonClickListener.onClick(this, which);
		}
	}
}
