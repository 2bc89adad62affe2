/*
 * Collects string key constants in one place, so callers share a single spelling for each key.
 */
package mobi.evnevik.android.phoneboost.util;

public class MyConsts {

	public static final String KEY_OF_FEEDBACK = "feedback";
	public static final String KEY_OF_SHARE = "share";
	public static final String KEY_OF_ABOUT = "about";
	public static final String KEY_OF_SCREENBRIGHTNESS = "screenbrightness";
	public static final String KEY_OF_UPDATE_TIME = "update_time";//定时时间
	public static final String KEY_OF_DESK_TOP_SHORT_CUT = "desk_top_short_cut";//桌面快捷方式
}
