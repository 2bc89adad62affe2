/*
 * Base dialog for app lists: subclasses fill itemList and appList before it is shown. onCreate
 * hands this dialog to OwnItemAdapter and OwnItemClickListener, which read those lists. Item
 * clicks come back through onItemClicked, which sends a trackList event with the item's id,
 * install state and address.
 */
package mobi.evnevik.android.fw3.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.evnevik.android.fw3.LocalADShowControls.CkuBaseBean;
import mobi.evnevik.android.fw3.TCUManager3;
import mobi.evnevik.android.fw3.common.data.AppInfo;
import mobi.evnevik.android.fw3.common.helper.ParamsHelper;
import mobi.evnevik.android.fw3.common.helper.ResourceHelper;

/**
 * 更多应用对话框: 每行一个推荐应用
 */
public class DialogOwn extends Dialog {

	/**
	 * 列表单元: itemIcon (图标键) 与 itemTitle (标题)
	 */
	final List<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();

	/**
	 * 与 itemList 同序的推荐应用
	 */
	final List<AppInfo> appList = new ArrayList<AppInfo>();

	/**
	 * 未安装的推荐应用编号
	 */
	final List<String> notInstalledIds = new ArrayList<String>();

	/**
	 * 在界面线程上执行推荐项的动作
	 */
	final Handler actionHandler = new Handler();

	private final CkuBaseBean ckuBaseBean;

	public DialogOwn(Context context, int theme, CkuBaseBean ckuBaseBean) {
		super(context, theme);
		this.ckuBaseBean = ckuBaseBean;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		setContentView(ResourceHelper.getIdentifier(context, "layout", "dialog_own"));
		ListView list = (ListView) findViewById(ResourceHelper.getIdentifier(context, "id", "dialog_own_list"));
		// The click listener also gets the id of the pressed download drawable, which is 0 if that
		// resource is absent.
		list.setAdapter(new OwnItemAdapter(this, context));
		list.setOnItemClickListener(new OwnItemClickListener(this,
				ResourceHelper.getIdentifier(context, "drawable", "dialog_list_btn_download_pressed")));
	}

	/**
	 * Reports a click on an item.
	 */
	void onItemClicked(String iid, boolean installed, String access) {
		// Common tracking fields come from ParamsHelper with "2"; installed is sent as "1" or "0",
		// for example iid=2 and installed=0 for an app not on the device.
		Map<String, String> params = ParamsHelper.getIAACommonTrackParams("2", ckuBaseBean);
		params.put("iid", iid);
		params.put("installed", installed ? "1" : "0");
		params.put("access", access);
		TCUManager3.getInstance().trackList(params);
	}
}
