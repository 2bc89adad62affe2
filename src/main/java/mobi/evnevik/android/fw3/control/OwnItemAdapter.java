/*
 * Supplies the rows of a list in DialogOwn, reading the title and icon key from the dialog's
 * itemList and the package data from its appList at the same position, so appList must hold at
 * least as many entries as itemList. The layout and view IDs are looked up by name once in the
 * constructor. getView inflates a row only when no recycled view is given, and it caches the row's
 * child views in an ItemViewHolder tag. Each holder's state is reset to 100 for installed packages
 * or 0 otherwise, which is the state OwnItemClickListener reads.
 */
package mobi.evnevik.android.fw3.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import mobi.evnevik.android.fw3.common.helper.IconLoader;
import mobi.evnevik.android.fw3.common.helper.PackageHelper;
import mobi.evnevik.android.fw3.common.helper.ResourceHelper;

class OwnItemAdapter extends BaseAdapter {
	/**
	 * 对话框的开对象引用
	 */
	final DialogOwn dialog;

	/**
	 * 布局文件布局单元ID
	 */
	private int itemLayoutId;

	/**
	 * 列表单元图标ID
	 */
	private int iconId;

	/**
	 * 列表单元是否安装ID
	 */
	private int installedFlagId;

	/**
	 * 列表单元标题ID
	 */
	private int titleId;

	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;

	/**
	 * 默认的构造方法
	 * 
	 * @param dialog
	 *            当前对话框
	 * @param context
	 *            当前上下文环境
	 */
	public OwnItemAdapter(DialogOwn dialog, Context context) {
		super();
		this.dialog = dialog;
		inflater = LayoutInflater.from(context);
		// Resolved by name through ResourceHelper once here, then reused for every row inflated in
		// getView.
		itemLayoutId = ResourceHelper.getIdentifier(context, "layout",
				"dialog_own_more_item");
		iconId = ResourceHelper.getIdentifier(context, "id",
				"dialog_own_more_item_icon");
		installedFlagId = ResourceHelper.getIdentifier(context, "id",
				"dialog_own_more_item_installed_flag");
		titleId = ResourceHelper.getIdentifier(context, "id",
				"dialog_own_more_item_title");
	}

	@Override
	public int getCount() {
		return dialog.itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {

			convertView = this.inflater.inflate(this.itemLayoutId, null);
			holder = new ItemViewHolder();

			holder.icon = (ImageView) convertView.findViewById(this.iconId);
			holder.installedFlag = (ImageView) convertView
					.findViewById(this.installedFlagId);
			holder.title = (TextView) convertView.findViewById(this.titleId);
			holder.state = 0;

			// The holder stays with the recycled view, so later calls skip the findViewById
			// lookups and the click listener reads this same holder from the clicked view.
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// 显示需要显示的数据
		HashMap<String, Object> map = dialog.itemList.get(position);
		// itemIcon and itemTitle must be present in the map, because a missing key makes toString
		// throw.
		IconLoader.load(holder.icon,
				map.get("itemIcon").toString());
		holder.title.setText(map.get("itemTitle").toString());

		// 安装提示的显示或隐藏
		String packageName = dialog.appList.get(position).getPackageName();
		if (PackageHelper.isInstalled(dialog.getContext(), packageName)) {
			holder.installedFlag.setVisibility(View.VISIBLE);
			// 100 marks the row as installed, so a tap launches the package instead of running the
			// download steps.
			holder.state = 100;// 已安装
		} else {
			// A recycled row may have shown an installed or clicked ad.
			holder.installedFlag.setVisibility(View.GONE);
			holder.state = 0;
			String iid = dialog.appList.get(position).getId();
			// getView runs again on every redraw or scroll back to a row, so the contains check
			// keeps each uninstalled id in the list only once.
			if (!dialog.notInstalledIds.contains(iid)) {
				dialog.notInstalledIds.add(iid);
			}
		}

		return convertView;
	}

}
