/*
 * Settings screen that inflates R.xml.settings; PreferenceActivity saves changed values to the
 * default shared preferences.
 */
package mobi.evnevik.android.phoneboost;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * 设置界面: 刷新间隔 (update_time) 与屏幕超时 (screenbrightness), 存于默认配置, 由主界面读取
 */
public class SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
