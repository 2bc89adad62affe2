/*
 * Handles taps on the more-apps list as a per-row state machine kept in the row's ItemViewHolder.
 * At state 0 a tap swaps the icon for iconResId and moves the row to 1. A tap at 1 runs the app's
 * action through ItemActionHelper, reloads the icon, marks the title while downloading, moves to 2
 * and reports the click to the dialog as not installed. At 100, set by the adapter, a tap launches
 * the package and reports it as installed; state 2 ignores taps.
 */
package mobi.evnevik.android.fw3.control;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import mobi.evnevik.android.fw3.common.DebugLog;
import mobi.evnevik.android.fw3.common.data.AppInfo;
import mobi.evnevik.android.fw3.common.helper.IconLoader;
import mobi.evnevik.android.fw3.common.helper.ItemActionHelper;
import mobi.evnevik.android.fw3.common.helper.SourceType;

/**
 * 更多应用对话框的监听器类
 * 
 */
class OwnItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 当前需要监听的列表的图标资源ID
	 */
	private final int iconResId;

	/**
	 * 当前对话框的引用
	 */
	final DialogOwn dialog;

	/**
	 * 默认的构造方法
	 * 
	 * @param dialog
	 *            当前的对话框
	 * @param iconResId
	 *            图标资源ID
	 */
	OwnItemClickListener(DialogOwn dialog, int iconResId) {
		this.dialog = dialog;
		this.iconResId = iconResId;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (DebugLog.isEnabled())
			Toast.makeText(this.dialog.getContext(), "item " + position
					+ " clicked", Toast.LENGTH_SHORT).show();
		ItemViewHolder holder = (ItemViewHolder) view.getTag();
		if (holder.state == 0) {
			holder.icon.setImageResource(iconResId);
			holder.state = 1;
		} else if (holder.state == 1) {
			AppInfo app = dialog.appList.get(position);
			if (DebugLog.isEnabled())
				Toast.makeText(dialog.getContext(), app.toString(),
						Toast.LENGTH_LONG).show();
			ItemActionHelper.perform(dialog.getContext(), SourceType.OWN, app, dialog.actionHandler);
			// 图标

			IconLoader.load(holder.icon, app.getId());
			String isDownloading = app.getDownloadFlag();
			// Only the literal "1" counts as downloading, so null or any other value leaves the
			// title unchanged.
			if ("1".equals(isDownloading))
				holder.title.setText("下载中");
			holder.state = 2;

			dialog.onItemClicked(app.getId(),false,app.getAccess());
		} else if (holder.state == 100) {
			/* 已安装 */
			AppInfo app = dialog.appList.get(position);
			Intent it = dialog.getContext().getPackageManager()
					.getLaunchIntentForPackage(app.getPackageName());// 此目录为包名列表中的包名

			if (it != null) {
				// NEW_TASK lets startActivity work even when the dialog's context is not an
				// Activity.
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dialog.getContext().startActivity(it);
			}
			
			dialog.onItemClicked(app.getId(), true,app.getAccess());
		}
	}
}
