package mobi.evnevik.android.fw3.control;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 更多应用单元数据持有类
 * 
 */
public final class ItemViewHolder {

	/**
	 * 图标
	 */
	public ImageView icon;
	
	/**
	 * 是否安装
	 */
	public ImageView installedFlag;
	
	/**
	 * 标题
	 */
	public TextView title;
	
	/**
	 * 当前更多项的状态
	 */
	public int state = 0;

}
