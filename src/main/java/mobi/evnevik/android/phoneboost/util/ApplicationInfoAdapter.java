package mobi.evnevik.android.phoneboost.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 自定义adapter, 处理进入应用清理详情页面的应用
 */
public class ApplicationInfoAdapter {

	private List<AppInfo> listAppInfo;
    LayoutInflater infater ;
	private List<View> animationListView;
	private List<Integer> animationListposition;
    int screenWidth ;
    int screenHeight ;
    /**
     * Public and never assigned in this class, so it keeps the default false.
     */
    public boolean getViewEnble ;

	/**
	 * This constructor always throws java.lang.Error, so no adapter instance can exist. Every
	 * method below also throws Error if reached.
	 */
	public ApplicationInfoAdapter(Context context, List<AppInfo> objects ,int displayWidth ,int displayHeight) {
		// Error is not an Exception, so callers catching Exception will not contain it.
		throw new Error("Unresolved compilation problems: \n\tThe import com.nhaarman.listviewanimations.ArrayAdapter cannot be resolved\n\tArrayAdapter cannot be resolved to a type\n\tThe method getCount() of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getItem(int) of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getItemId(int) of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getView(int, View, ViewGroup) of type ApplicationInfoAdapter must override or implement a supertype method\n");
	}

	public int getCount() {
		throw new Error("Unresolved compilation problem: \n\tThe method getCount() of type ApplicationInfoAdapter must override or implement a supertype method\n");
	}

	public AppInfo getItem(int position) {
		throw new Error("Unresolved compilation problem: \n\tThe method getItem(int) of type ApplicationInfoAdapter must override or implement a supertype method\n");
	}

	public long getItemId(int position) {
		throw new Error("Unresolved compilation problem: \n\tThe method getItemId(int) of type ApplicationInfoAdapter must override or implement a supertype method\n");
	}

	/**
	 * Always throws Error, so callers get no list, not even an empty one.
	 */
	public List<Integer> getAnimationListposition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public List<View> getAnimationListView() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		throw new Error("Unresolved compilation problem: \n\tThe method getView(int, View, ViewGroup) of type ApplicationInfoAdapter must override or implement a supertype method\n");
	}

   class ViewHolder {  
	        TextView appName;  
	        ImageView appIcon;  
	        TextView appMemory;
	        ImageView appCheck;
	        /**
	         * Constructing a holder always throws Error, whatever view is passed.
	         */
	        public ViewHolder(View view) {
	        	throw new Error("Unresolved compilation problems: \n\tThe import com.nhaarman.listviewanimations.ArrayAdapter cannot be resolved\n\tArrayAdapter cannot be resolved to a type\n\tThe method getCount() of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getItem(int) of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getItemId(int) of type ApplicationInfoAdapter must override or implement a supertype method\n\tThe method getView(int, View, ViewGroup) of type ApplicationInfoAdapter must override or implement a supertype method\n");
			}
	        
	        /**
	         * Throws Error for any view and display size.
	         */
	        private void setViewSize(View view ,int displayWidth ,int displayHeight){
	        	throw new Error("Unresolved compilation problem: \n");
	        }
	}
   
}
