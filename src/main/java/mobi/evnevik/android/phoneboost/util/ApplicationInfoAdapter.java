/*
 * Supplies list rows for AppInfo items, inflating the clean_item layout and reusing recycled rows
 * through a ViewHolder kept in the view tag. The ViewHolder sizes each new row against a 720x1280
 * reference screen. While getViewEnble is true, getView also records the first row view handed out
 * for each position in two parallel lists, where entry i of the views belongs to entry i of the
 * positions. getAnimationListView and getAnimationListposition return those lists themselves, not
 * copies.
 */
package mobi.evnevik.android.phoneboost.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import mobi.evnevik.android.phoneboost.R;

/**
 * 自定义adapter, 处理进入应用清理详情页面的应用
 */
public class ApplicationInfoAdapter extends ArrayAdapter<AppInfo> {

	private List<AppInfo> listAppInfo;
    LayoutInflater infater ;
	private List<View> animationListView;
	private List<Integer> animationListposition;
    int screenWidth ;
    int screenHeight ;
    /**
     * While true, getView keeps each row view that it hands out, with its position, for the
     * clean's slide-out; the slide-out sets it false.
     */
    public boolean getViewEnble ;

	public ApplicationInfoAdapter(Context context, List<AppInfo> objects ,int displayWidth ,int displayHeight) {
		super(objects);
		listAppInfo = objects;
		infater = LayoutInflater.from(context);
		animationListView = new ArrayList<View>();
		animationListposition = new ArrayList<Integer>();
		screenWidth = displayWidth;
		screenHeight = displayHeight;
		getViewEnble = true;
	}

	@Override
	public int getCount() {
		// Count and items come from the list given to the constructor, read here directly rather
		// than through the superclass.
		return listAppInfo.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return listAppInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when earlier items are removed.
		return position;
	}

	public List<Integer> getAnimationListposition() {
		return animationListposition;
	}

	public List<View> getAnimationListView() {
		return animationListView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = infater.inflate(R.layout.clean_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AppInfo appInfo = getItem(position);
		holder.appIcon.setImageDrawable(appInfo.getAppIcon());
		holder.appName.setText(appInfo.getAppName());
		holder.appMemory.setText(appInfo.getAppMemorySize());
		// A recycled convertView can be recorded again under a new position, so the same View
		// object may appear more than once in animationListView.
		if (getViewEnble && !animationListposition.contains(position)) {
			animationListView.add(convertView);
			animationListposition.add(position);
		}
		return convertView;
	}

   class ViewHolder {  
	        TextView appName;  
	        ImageView appIcon;  
	        TextView appMemory;
	        ImageView appCheck;
	        public ViewHolder(View view) {
	        	appName = (TextView) view.findViewById(R.id.app_name);
	        	appIcon = (ImageView) view.findViewById(R.id.app_icon);
	        	appMemory = (TextView) view.findViewById(R.id.app_memory);
	        	appCheck = (ImageView) view.findViewById(R.id.app_check);
	        	// Sizing runs only here, when a row is first inflated; recycled rows keep the
	        	// sizes they got then.
	        	setViewSize(view, screenWidth, screenHeight);
			}
	        
	        /**
	         * 以 720x1280 为参考屏幕设置行内各项的大小
	         */
	        private void setViewSize(View view ,int displayWidth ,int displayHeight){
	        	// On a 1080x1920 screen the side padding is 45, the vertical padding 15, the icon
	        	// 120 and the check mark 60; both images scale by height, while the side padding
	        	// scales by width.
	        	int padding = displayWidth * 30 / 720;
	        	view.setPadding(padding, displayHeight * 10 / 1280, padding, displayHeight * 10 / 1280);
	        	appIcon.getLayoutParams().width = displayHeight * 80 / 1280;
	        	appIcon.getLayoutParams().height = displayHeight * 80 / 1280;
	        	appCheck.getLayoutParams().width = displayHeight * 40 / 1280;
	        	appCheck.getLayoutParams().height = displayHeight * 40 / 1280;
	        	appName.setPadding(padding, 0, 0, 0);
	        	appMemory.setPadding(padding, 0, 0, 0);
	        }
	}
   
}
