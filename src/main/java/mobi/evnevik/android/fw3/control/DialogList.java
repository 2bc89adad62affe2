/*
 * Fills the list dialog from a list of ads: each ad adds a row map to itemList and itself to
 * appList at the same index, before onCreate builds the adapter.
 */
package mobi.evnevik.android.fw3.control;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import mobi.evnevik.android.fw3.LocalADShowControls.CkuBaseBean;
import mobi.evnevik.android.fw3.common.data.AppInfo;

/**
 * 推荐列表对话框: 广告服务的每条列表广告一行
 */
public class DialogList extends DialogOwn {

	public DialogList(Context context, int theme, List<AppInfo> ads, CkuBaseBean ckuBaseBean) {
		super(context, theme, ckuBaseBean);
		for (AppInfo app : ads) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("itemIcon", app.getId());
			item.put("itemTitle", app.getTitle());
			itemList.add(item);
			appList.add(app);
		}
	}
}
