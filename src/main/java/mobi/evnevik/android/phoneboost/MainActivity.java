/*
 * Shows the device's available memory, running process count, estimated battery time and CPU
 * usage, and refreshes them on a timer. A tap on the clean image kills the scanned background
 * processes one by one while the list rows slide out, then opens a result screen with the computed
 * savings. onCreate sizes every view against one of three reference screens picked by aspect
 * ratio. onResume starts a process-scan thread and a self-repeating text refresh that runs while
 * backFlag is true. The clean path chains main-thread handlers that poll queryProcessDone, kill
 * processes, animate rows and finally call startResultActivity, sharing cpu, mlistAppInfo, adapter
 * and the flags with worker threads. onStart and onStop register the battery receiver and swap the
 * system screen-off timeout, restoring the saved value on stop.
 */
package mobi.evnevik.android.phoneboost;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mobi.evnevik.android.fw3.LocalADShowControls;
import mobi.evnevik.android.fw3.TCUCKUCallBack;
import mobi.evnevik.android.fw3.TCUManager3;
import mobi.evnevik.android.fw3.common.helper.ParamsHelper;
import mobi.evnevik.android.fw3.control.DialogExit;
import mobi.evnevik.android.fw3.control.DialogList;
import mobi.evnevik.android.phoneboost.animation.MainCirclePaintview;
import mobi.evnevik.android.phoneboost.animation.MainCleanPaintview;
import mobi.evnevik.android.phoneboost.util.AppInfo;
import mobi.evnevik.android.phoneboost.util.ApplicationInfoAdapter;
import mobi.evnevik.android.phoneboost.util.MyConsts;
import mobi.evnevik.android.phoneboost.util.ProcessCpuUtil;
import mobi.evnevik.android.phoneboost.util.Util;

/**
 * Listens for clicks on the clean image and the gift view, and receives ad-control updates through
 * onCKUStateChanged.
 */
public class MainActivity extends Activity implements View.OnClickListener, TCUCKUCallBack {

	private ImageView imageClean;
	private TextView textView_memory, textView_memory_unit, textView_process, textView_process_unit, textView_cpu,
			textView_time, textView_memory_circle;
	private MainCleanPaintview mainCleanPaintview;

	private ActivityManager am;

	/**
	 * Set by getLanuguege; it only changes the spacing in the result strings built by
	 * startResultActivity.
	 */
	private boolean isCN;

	private MainCirclePaintview mainCirclePaintview;
	/**
	 * The reference sizes are assigned at the top of each init branch, before any setLayoutSize
	 * call divides by them.
	 */
	private int screenHeight, screenWidth, referenceHeight, referenceWidth;
	private Util util;
	private ListView listViewClean;
	private RectF rectF;
	private BatteryReceiver receiver;

	private RelativeLayout relativeLayout_upperpart_clean;
	private LinearLayout linearlayout_lowerpart;
	private TextView textViewCleanName;
	/**
	 * Index of the next entry in mlistAppInfo to kill; onClick resets it to 0 before each clean.
	 */
	private int killProcessCount;
	private List<Integer> mlistAppInfoClean;
	final int ANIMATION_DURATION = 800;

	private int processesNum;
	/**
	 * onClick stores the memory reading taken before the clean here; startResultActivity then
	 * overwrites it with the amount freed.
	 */
	private int availMem;
	/**
	 * Index of the next adapter row to slide out; onClick resets it with killProcessCount.
	 */
	private int killProcessAnimation;
	/**
	 * -1 means no original timeout is saved; onStart saves one and onStop restores it and resets
	 * this to -1.
	 */
	private int mOriScreenTimeout = -1;// 原始屏幕设置息屏时间
	/**
	 * Refresh interval in milliseconds for the text loop; onStart replaces values under 4000 with
	 * 5000.
	 */
	private int update_time = 1000;
	/**
	 * Written by worker threads from cpuUtil.getCpu() and read on the main thread by
	 * setTextContent and sendParams.
	 */
	private String cpu = "0%";
	private List<AppInfo> mlistAppInfo = null;

	private ProcessCpuUtil cpuUtil;

	private ApplicationInfoAdapter adapter;
	private int batteryPercent;
	/**
	 * Becomes true only after queryProcessInfo has built the adapter; handlerForClickListen waits
	 * on it.
	 */
	private boolean queryProcessDone=false;
	/**
	 * True from the clean tap until startResultActivity; while set, onResume and the battery
	 * receiver leave the stats alone, and MyThreadForParams keeps retrying.
	 */
	private boolean clickToClean=false;
	private List<ActivityManager.RunningAppProcessInfo> runningTasks;
	/**
	 * Gap in milliseconds between two kills; MyThreadForCleanProcess sets it to 5.
	 */
	private int delayTime = 1;
	/**
	 * True between onStart and onStop; it keeps the refresh loop alive, and clearing it makes a
	 * running scan return early.
	 */
	private boolean backFlag = false;
	/**
	 * Delay in milliseconds before the first kill and the first row animation.
	 */
	private int processShowTime=200;
	
	/**
	 * Set by onCKUStateChanged once a control is accepted, and cleared by issueTCCKU.
	 */
	private boolean mAdInit = false;

	/**
	 * Static and shared, so issueTCCKU nulls it on each create before a new control arrives.
	 */
	public static LocalADShowControls mADShowControl;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before any findViewById below.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		getLanuguege();

		am = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		util = new Util(this);

		// Divider height scales from 20 px on a 1280-high reference, so a 1920-high screen gets 30
		// px.
		listViewClean = (ListView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large);
		listViewClean.setDividerHeight(screenHeight*20/1280);

		// init runs after util is created because setMainUpperLayout reads
		// util.getMemoryPercent().
		init();
		// Only created here; onStart registers it and onStop unregisters it.
		receiver = new BatteryReceiver();
		Log.e("----", "onCreate");
		
		issueTCCKU();
		
		mlistAppInfoClean = new ArrayList<Integer>();
		mlistAppInfoClean.add(0);
		mOriScreenTimeout = -1;
		// Square hot spot at the top-left corner with a side of screenHeight*100/1280, which is
		// 100 px on a 1280-high screen; onTouchEvent opens settings when a touch lands inside it.
		rectF = new RectF(0, 0, screenHeight * 100 / 1280, screenHeight * 100 / 1280);
		cpuUtil = new ProcessCpuUtil();

	}

	/**
	 * The country code is lowercased and searched for "cn", so any country containing those
	 * letters sets isCN; the first assignment is always overwritten.
	 */
	private void getLanuguege() {
		isCN=true;
		if (getResources().getConfiguration().locale.getCountry().toLowerCase().indexOf("cn", 0) != -1) {
			isCN = true;
		} else {
			isCN = false;

		}

	}

	/**
	 * Picks text sizes by screen height in pixels, with the largest matching threshold winning; a
	 * 1080-high screen takes the 960 branch. Screens under 320 px keep their layout sizes. It has
	 * to run after the tile setters have assigned the text view fields.
	 */
	private void setText() {
		if (screenHeight >= 1920) {
			setTextSize(26, 13, 21, 15);
			setTextUpper(16, 70, 25);
		} else if (screenHeight >= 1280) {
			setTextSize(26, 13, 21, 15);
			setTextUpper(16, 65, 25);
		} else if (screenHeight >= 960) {
			setTextSize(20, 11, 21, 13); 
			setTextUpper(15, 65, 20);
		} else if (screenHeight >= 800) {
			setTextSize(20, 11, 21, 13);
			setTextUpper(13, 60, 20);
		} else if (screenHeight >= 480) {
			setTextSize(20, 11, 21, 13);
			setTextUpper(13, 60, 20);
		} else if (screenHeight >= 320) {
			setTextSize(20, 11, 21, 13);
			setTextUpper(13, 50, 20);
		}

	}
 
	/**
	 * util.getMemory() is read as megabytes; above 1024 it is shown in GB with two decimals, so
	 * 1536 shows "1.50 GB", otherwise as whole MB. The circle text and the arc both take
	 * util.getMemoryPercent().
	 */
	private void setTextContent() {
		long memory = util.getMemory();
		if (memory > 1024) {
			float avilMem = memory / 1024f;
			DecimalFormat df = new DecimalFormat("###.00");

			textView_memory.setText(df.format(avilMem));
			textView_memory_unit.setText("GB");
		} else {
			textView_memory.setText(memory + "");
			textView_memory_unit.setText("MB");
		}

		textView_process.setText(util.getProcess());
		textView_cpu.setText(cpu);
		textView_memory_circle.setText(util.getMemoryPercent() + "");
		mainCirclePaintview.setAngle(util.getMemoryPercent());
		mainCirclePaintview.invalidate();
	}

	/**
	 * 设置所有文字的大小
	 * 
	 * @param bigSize
	 * @param smallSize
	 * @param maintitle
	 * @param lowerTitle
	 */
	private void setTextSize(int bigSize, int smallSize, int maintitle, int lowerTitle) {
		textView_memory.setTextSize(bigSize);
		textView_process.setTextSize(bigSize);
		textView_time.setTextSize(bigSize);
		textView_cpu.setTextSize(bigSize);

		textView_process_unit.setTextSize(smallSize);
		textView_memory_unit.setTextSize(smallSize);

		((TextView) findViewById(R.style.Base_Widget_AppCompat_ActionBar_TabText)).setTextSize(maintitle);
		((TextView) findViewById(R.style.Base_Widget_AppCompat_Spinner_DropDown_ActionBar).findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large))
				.setTextSize(lowerTitle);
		((TextView) findViewById(R.style.Base_Widget_AppCompat_DropDownItem_Spinner).findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large))
				.setTextSize(lowerTitle);
		((TextView) findViewById(R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow).findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large))
				.setTextSize(lowerTitle);
		((TextView) findViewById(R.style.Base_Widget_AppCompat_PopupMenu).findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large))
				.setTextSize(lowerTitle);

	}

	/**
	 * The second id here is the same view stored as textView_memory_circle in setMainUpperLayout.
	 */
	private void setTextUpper(int title, int bigSize, int smallSize) {

		((TextView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title)).setTextSize(title);
		((TextView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle)).setTextSize(bigSize);
		((TextView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu)).setTextSize(smallSize);

	}

	/**
	 * The ratio of height to width selects the reference screen. Between 1.65 and 1.68 (800x480
	 * gives 1.667) uses 800x480, between 1.49 and 1.51 (480x320) uses 480x320, and anything else,
	 * such as 1920x1080 at 1.778, uses 1280x720. Every size argument below is in pixels of that
	 * reference.
	 */
	private void init() {
		// Looked up first because each branch sets its height directly.
		linearlayout_lowerpart = (LinearLayout) findViewById(R.style.Base_Widget_AppCompat_ProgressBar);
		float screenPercent = screenHeight * 1.0f / screenWidth;

		if (screenPercent < 1.68 && screenPercent > 1.65) {
			referenceHeight = 800;
			referenceWidth = 480;

			// setMainUpperLayout assigns imageClean, so it must come before the setLayoutSize call
			// on imageClean on the next line.
			setMainUpperLayout(53, 425, 135, 26, (screenHeight * 196 / 800), screenHeight * 121 / 800);
			setLayoutSize(imageClean, 62, 226);
			// The lower part takes 376 of 800 reference pixels, so a 1000-high screen in this
			// branch gets 470 px.
			linearlayout_lowerpart.getLayoutParams().height = screenHeight * 376 / referenceHeight;
			setMianUpperLayoutClean(screenHeight * 426 / 800);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_Spinner), 0, 238);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_PopupMenu_Overflow), 0, 238);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ListView_DropDown), 376, 4);
			setMainLowerCenter(34, 154);
			// The four tile setters assign the text view fields that setText and setTextContent
			// write to.
			setMemoryLayout(188, 238, 34, 11, 17);
			setProcessLayout(188, 238, 34, 11, 17);
			setTimeLayout(188, 238, 34, 11, 17);
			setCpuLayout(188, 238, 34, 11, 17);
		} else if (screenPercent < 1.51 && screenPercent > 1.49) {
			referenceHeight = 480;
			referenceWidth = 320;
			setMainUpperLayout(34, 276, 88, 16, (screenHeight * 129 / 480), screenHeight * 79 / 480);
			setLayoutSize(imageClean, 41, 149);
			linearlayout_lowerpart.getLayoutParams().height = screenHeight * 205 / referenceHeight;
			setMianUpperLayoutClean(screenHeight * 276 / 480);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_Spinner), 0, 158);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_PopupMenu_Overflow), 0, 158);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ListView_DropDown), 205, 2);
			setMainLowerCenter(22, 80);
			setMemoryLayout(103, 158, 22, 4, 6);
			setProcessLayout(103, 158, 22, 4, 6);
			setTimeLayout(103, 158, 22, 4, 6);
			setCpuLayout(103, 158, 22, 4, 6);

		} else {
			referenceHeight = 1280;
			referenceWidth = 720;
			setMainUpperLayout(81, 670, 207, 55, (screenHeight * 305 / 1280), screenHeight * 185 / 1280);
			setLayoutSize(imageClean, 98, 355);
			linearlayout_lowerpart.getLayoutParams().height = screenHeight * 610 / referenceHeight;
			setMianUpperLayoutClean(screenHeight * 671 / 1280);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_Spinner), 0, 360);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_PopupMenu_Overflow), 0, 360);
			setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ListView_DropDown), 610, 4);
			setMainLowerCenter(53, 252);
			setMemoryLayout(305, 358, 52, 25, 27);
			setProcessLayout(305, 358, 52, 25, 27);
			setTimeLayout(305, 358, 52, 25, 27);
			setCpuLayout(305, 358, 52, 25, 27);
		}

		// Must come last because it sizes the text views that the calls above have just looked up.
		setText();

	}

	/**
	 * Passes the upper-part height to the cleaning drawing view, sizes the cleaning header against
	 * the 1280 basis and keeps the label that shows each app name during the kill loop.
	 */
	private void setMianUpperLayoutClean(int upperHeight) {
		mainCleanPaintview = (MainCleanPaintview) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse);
		mainCleanPaintview.setScreenSize(screenWidth, screenHeight, upperHeight);
		
		relativeLayout_upperpart_clean = (RelativeLayout) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse);
		setViewSize(relativeLayout_upperpart_clean, 72, 0);
		textViewCleanName = (TextView) findViewById(R.style.Base_Widget_AppCompat_ProgressBar_Horizontal);
	}

	/**
	 * radiusBig arrives as a float but callers compute it with integer division, so 1280*185/1280
	 * gives 185.0.
	 */
	private void setMainUpperLayout(int titleHeight, int upperHeight, int viewPlace1Height, int viewPlace2Height, int upList_H,
			float radiusBig) {
		setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ActionButton_Overflow), titleHeight, 0);
		setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ActionButton_CloseMode), upperHeight, 0);
		setViewSize(findViewById(R.style.Base_Widget_AppCompat_ActionBar_TabBar), 48, 48);
		setViewSize(findViewById(R.style.Base_Widget_AppCompat_ActionMode), 230, 0);
		textView_memory_circle = (TextView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle);
		setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse), viewPlace1Height, 0);
		setLayoutSize(findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title), viewPlace2Height, 0);
		imageClean = (ImageView) findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle);
		imageClean.setOnClickListener(this);

		mainCirclePaintview = (MainCirclePaintview) findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabText);
		mainCirclePaintview.setScreenSize(screenWidth, screenHeight, 0, upList_H, radiusBig);
		// Same percentage that setTextContent later pushes on each refresh.
		mainCirclePaintview.setAngle(util.getMemoryPercent());
		mainCirclePaintview.invalidate();
	}

	/**
	 * Sets heights for two view pairs and a reference width of 4 on two of them.
	 */
	private void setMainLowerCenter(int titleHeight, int lineHeight) {
		setLayoutSize(findViewById(R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem), titleHeight, 4);
		setLayoutSize(findViewById(R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item), lineHeight, 0);
		setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ListView_Menu), titleHeight, 4);
		setLayoutSize(findViewById(R.style.Base_Widget_AppCompat_ListPopupWindow), lineHeight, 0);

	}

	/**
	 * Each tile setter finds its tile, sets its icon, sizes its children, sets its label and
	 * stores its value views; this one keeps the memory value and unit fields.
	 */
	private void setMemoryLayout(int layoutHeight, int layoutWidth, int titleHeight, int viewPlace1Height, int viewPlace2Height) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.style.Base_Widget_AppCompat_Spinner_DropDown_ActionBar);
		((ImageView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult)).setImageResource(R.drawable.dialog_ex_btn_cancel_selector);
		setLayoutSize(layout, layoutHeight, layoutWidth, titleHeight, viewPlace1Height, viewPlace2Height);
		TextView textView = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large);
		textView.setText(getResources().getString(R.string.ram_avalible));
		textView_memory = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle);
		textView_memory_unit = (TextView) layout.findViewById(R.style.Base_Widget_AppCompat_AutoCompleteTextView);

	}

	private void setProcessLayout(int layoutHeight, int layoutWidth, int titleHeight, int viewPlace1Height, int viewPlace2Height) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow);
		((ImageView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult)).setImageResource(R.drawable.dialog_ex_btn_hide);
		setLayoutSize(layout, layoutHeight, layoutWidth, titleHeight, viewPlace1Height, viewPlace2Height);
		TextView textView = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large);
		textView.setText(getResources().getString(R.string.process_running));
		textView_process = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle);
		textView_process_unit = (TextView) layout.findViewById(R.style.Base_Widget_AppCompat_AutoCompleteTextView);
		// The process unit text is set once here and never changed.
		textView_process_unit.setText(getResources().getString(R.string.one));
	}

	/**
	 * This tile stores no unit view; BatteryReceiver writes textView_time.
	 */
	private void setTimeLayout(int layoutHeight, int layoutWidth, int titleHeight, int viewPlace1Height, int viewPlace2Height) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.style.Base_Widget_AppCompat_DropDownItem_Spinner);
		((ImageView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult)).setImageResource(R.drawable.dialog_ex_btn_ok);
		setLayoutSize(layout, layoutHeight, layoutWidth, titleHeight, viewPlace1Height, viewPlace2Height);
		TextView textView = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large);
		textView.setText(getResources().getString(R.string.battery_left));
		textView_time = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle);
	}

	private void setCpuLayout(int layoutHeight, int layoutWidth, int titleHeight, int viewPlace1Height, int viewPlace2Height) {
		RelativeLayout layout = (RelativeLayout) findViewById(R.style.Base_Widget_AppCompat_PopupMenu);
		((ImageView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult)).setImageResource(R.drawable.dialog_ex_bg_with_hide);
		setLayoutSize(layout, layoutHeight, layoutWidth, titleHeight, viewPlace1Height, viewPlace2Height);
		TextView textView = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large);
		textView.setText(getResources().getString(R.string.cpu_use));
		textView_cpu = (TextView) layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle);
	}

	/**
	 * The tile and its text areas scale against the chosen reference, but the icon is always
	 * 110x110 on the fixed 1280x720 basis.
	 */
	private void setLayoutSize(View layout, int layoutHeight, int layoutWidth, int titleHeight, int viewPlace1Height, int viewPlace2Height) {
		setLayoutSize(layout, layoutHeight, layoutWidth);
		setLayoutSize(layout.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small), titleHeight, 0);
		setViewSize(layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult), 110, 110);
		setLayoutSize(layout.findViewById(R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small), viewPlace1Height, 0);
		setLayoutSize(layout.findViewById(R.style.Base_TextAppearance_AppCompat_SearchResult_Title), viewPlace2Height, 0);

	}

	/**
	 * Shows the cleaning panel and hides the stats and the clean image, so a GONE clean image
	 * cannot receive a second tap during the clean.
	 */
	private void setViewHidingClean() {
		relativeLayout_upperpart_clean.setVisibility(View.VISIBLE);
		mainCleanPaintview.setVisibility(View.VISIBLE);
		listViewClean.setVisibility(View.VISIBLE);

		linearlayout_lowerpart.setVisibility(View.GONE);
		imageClean.setVisibility(View.GONE);
	}

	private void setViewHidingNotClean() {
		relativeLayout_upperpart_clean.setVisibility(View.GONE);
		mainCleanPaintview.setVisibility(View.GONE);
		listViewClean.setVisibility(View.GONE);

		linearlayout_lowerpart.setVisibility(View.VISIBLE);
		imageClean.setVisibility(View.VISIBLE);
	}

	/**
	 * 打开设置界面
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no view consumed reach here; a press inside rectF opens
		// SettingActivity, and the result still comes from super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (rectF.contains(event.getX(), event.getY())) {
				Intent intent = new Intent(this, SettingActivity.class);
				this.startActivity(intent);
			}

		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		String time = prefs.getString(MyConsts.KEY_OF_UPDATE_TIME, "5000");

		// The stored string is parsed as milliseconds; "3000" becomes 5000 while "8000" is kept.
		update_time = Integer.valueOf(time);
		if (update_time < 4000) {
			update_time = 5000;
		}
		
		
		backFlag = true;
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED); // 电池电量变化的意图
		// Paired with unregisterReceiver in onStop.
		registerReceiver(receiver, filter);

		ContentResolver resolver = getContentResolver();
		// The original is read only when none is saved, so a later onStart does not capture the
		// value this activity wrote itself.
		if (mOriScreenTimeout == -1) {
			mOriScreenTimeout = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 0);
		}
		
		// A preference of 0 keeps the original timeout; any other value, defaulting to 60000 ms,
		// is written to the system setting.
		int screenTimeout = Integer.parseInt(prefs.getString(MyConsts.KEY_OF_SCREENBRIGHTNESS, "60000"));
		if (screenTimeout == 0) {
			Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, mOriScreenTimeout);
		} else {
			Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, screenTimeout);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the flag ends the refresh loop and stops a running scan; removeMessages drops a
		// pending refresh.
		backFlag = false;
		handler.removeMessages(1);
		unregisterReceiver(receiver);
		TCUManager3.sendApp2BackgroundBroadcast(this);
		ContentResolver resolver = getContentResolver();
		// Restores the saved timeout once and marks it unsaved, so the next onStart reads it
		// again.
		if (mOriScreenTimeout != -1) {
			Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, mOriScreenTimeout);
			mOriScreenTimeout = -1;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped during a clean so the result flow is not disturbed; otherwise it refreshes the
		// text, rescans processes and starts one refresh chain.
		if (!clickToClean) {
			setTextContent();
			MyThreadForProcessinfo threadForAppinfo = new MyThreadForProcessinfo();
			threadForAppinfo.start();
			MyThreadForText thread = new MyThreadForText();
			thread.start();
			setViewHidingNotClean();
		}
	}

	// Scales against a fixed 720x1280 reference screen
	private void setViewSize(View view, int imageHeight, int imageWidth) {
		// Zero leaves that dimension unchanged; a height of 48 on a 1920-high screen becomes 72
		// px.
		if (imageHeight != 0) {
			view.getLayoutParams().height = screenHeight * imageHeight / 1280;
		}
		if (imageWidth != 0) {
			view.getLayoutParams().width = screenWidth * imageWidth / 720;
		}
	}

	// Scales against the reference screen chosen in init()
	private void setLayoutSize(View view, int imageHeight, int imageWidth) {
		// Zero leaves that dimension unchanged; with the 800x480 reference, 376 on an 800-high
		// screen stays 376.
		if (imageHeight != 0) {
			view.getLayoutParams().height = screenHeight * imageHeight / referenceHeight;
		}
		if (imageWidth != 0) {
			view.getLayoutParams().width = screenWidth * imageWidth / referenceWidth;
		}
	}

	/**
	 * Runs on the main thread, so it can write textView_time directly.
	 */
	private class BatteryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
				float current = intent.getExtras().getInt("level");// 获得当前电量
				float total = intent.getExtras().getInt("scale");// 获得总电量
				// level and scale are read as floats, so 50 of 100 gives 0.5.
				float percent = current / total;
				batteryPercent = (int) (percent * 100);

				String text;
				if (current == 0) {
					// A level of 0 is shown as a fixed 10 minutes.
					text = 10 + getResources().getString(R.string.min);
				} else {
					 
					// Assumes 26 hours at full charge; a 0.5 charge gives 780 minutes, shown as
					// "13h 0m", and a 0.02 charge gives 31 minutes, shown as "31m".
					int time=(int) (26*percent*60);
					int timeHour=time/60;
					int timeMinute=time-timeHour*60;
					
					if (timeHour>0) {
						 
						text = timeHour + "h"+" "+timeMinute+"m";
					}else {
						text = timeMinute + "m";

					}

				}

				if (!clickToClean) {
					textView_time.setText(text);
				}

			}
		}

	}

	/**
	 * Created on the main thread, so handleMessage can touch views. Each message starts a thread
	 * that samples CPU and posts the next message after update_time ms. The chain stops once
	 * backFlag is false or removeMessages(1) drops the pending message.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			if (backFlag) {
				MyThreadForText thread = new MyThreadForText();
				thread.start();

				setTextContent();
			}

		}
	};

	class MyThreadForText extends Thread {
		@Override
		public void run() {
			Log.e("----handler----", update_time + "   " + SystemClock.elapsedRealtime());
			// CPU sampling runs off the main thread; setTextContent shows whatever value is
			// present when it runs.
			cpu = cpuUtil.getCpu();
			handler.sendMessageDelayed(handler.obtainMessage(1), update_time);
		}
	}

	class MyThreadForProcessinfo extends Thread {
		@Override
		public void run() {
			// Cleared before the scan so the click handler waits for this scan's adapter.
			queryProcessDone=false;
			queryProcessInfo();
		}
	}

	/**
	 * Runs on a worker thread. It keeps processes other than this package, without "launcher" in
	 * their name and with importance above 100, which is IMPORTANCE_FOREGROUND, so foreground
	 * processes are left out.
	 */
	public void queryProcessInfo() {
		adapter = null;

		runningTasks = am.getRunningAppProcesses();

		mlistAppInfo = new ArrayList<AppInfo>();
		PackageManager pm = this.getPackageManager();
		// Loads the installed application list once per scan; getInfo then matches process names
		// against it.
		PackageInfo pInfo = new PackageInfo(MainActivity.this);

		AppInfo appInfo;
		ActivityManager.RunningAppProcessInfo reInfo;
		// One-element array reused to query one pid at a time.
		int[] pids = new int[1];
		if (mlistAppInfo != null ) {
			mlistAppInfo.clear();

			for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningTasks.iterator(); iterator.hasNext();) {
				// When onStop clears backFlag mid-scan, the method returns before building the
				// adapter, so queryProcessDone stays false.
				if (backFlag ) {
					reInfo = iterator.next();
					String processName = reInfo.processName;
					if (!processName.equals("mobi.evnevik.android.phoneboost") &&!processName.contains("launcher") && reInfo.importance>100){
						appInfo = new AppInfo();
						appInfo.setPkgName(processName);
						// With no installed app matching the process name, the process name and a
						// fallback icon are used instead.
						ApplicationInfo applicationInfo = pInfo.getInfo(processName);
						if (applicationInfo != null) {
							appInfo.setAppName(applicationInfo.loadLabel(pm).toString());
							appInfo.setAppIcon(applicationInfo.loadIcon(pm));

						} else {
							appInfo.setAppName(processName);
							appInfo.setAppIcon(getApplicationContext().getResources().getDrawable(R.drawable.abc_btn_check_material));
						}
						pids[0] = reInfo.pid;

						// Total PSS is in kilobytes, so 51200 KB is stored as 50.0 MB.
						appInfo.setAppMemorySize(am.getProcessMemoryInfo(pids)[0].getTotalPss() / 1024.0f);
						mlistAppInfo.add(appInfo);
					}

				} else {

					return;

				}
			}
		}

		// The adapter is built before queryProcessDone is set, so the click handler never sees the
		// flag without an adapter.
		adapter = new ApplicationInfoAdapter(this, mlistAppInfo, screenWidth, screenHeight);

		queryProcessDone=true;
	}

	private Handler handlerForClickListen = new Handler() {

		public void handleMessage(Message msg) {
			// The list shows once the scan is done; then the kill steps and the slide-out run.
			if (!queryProcessDone) {
				// Polls every 20 ms until the scan finishes.
				sendMessageDelayed(handlerForClickListen.obtainMessage(1), 20);
				return;
			}
			listViewClean.setAdapter(adapter);
			// The total count lets the cleaning view draw progress as setRectfFrontSize is called
			// once per kill.
			mainCleanPaintview.setProcessTotalNum(mlistAppInfo.size());
			new MyThreadForCleanProcess().start();
			new MyThreadForCleanProcessAnimation().start();
		}

	};

	class MyThreadForClickListen extends Thread {
		@Override
		public void run() {
			// Posts the first poll; the handler then keeps polling itself.
			handlerForClickListen.sendMessageDelayed(handlerForClickListen.obtainMessage(1), 20);

		}
	}

	class MyThreadForCleanProcess extends Thread {
		@Override
		public void run() {
			// Stores the count, delay, show time and CPU value into util, which sendParams later
			// reads back through util's getters.
			delayTime = 5;

			util.setV2(mlistAppInfo.size());
			util.setV5(delayTime);
			util.setV4(processShowTime);// 动画显示时间
			util.setV8(cpu);
			// The first kill runs processShowTime ms after the list appears.
			handlerForCleanProcess.sendMessageDelayed(handlerForCleanProcess.obtainMessage(1), processShowTime);

		}
	}

	class MyThreadForCleanProcessAnimation extends Thread {
		@Override
		public void run() {
			handlerForCleanProcessAnimation.sendMessageDelayed(handlerForCleanProcessAnimation.obtainMessage(1), processShowTime);
		}
	}

	/**
	 * Each message kills one package, shows its name, advances the progress and schedules the next
	 * message delayTime ms later. Ten entries give ten kills about 5 ms apart and then the result
	 * screen. An empty list goes straight to startResultActivity.
	 */
	private Handler handlerForCleanProcess = new Handler() {
		public void handleMessage(Message msg) {

			if (killProcessCount < mlistAppInfo.size()) {
				textViewCleanName.setText(mlistAppInfo.get(killProcessCount).getAppName());
				mainCleanPaintview.setRectfFrontSize();
				Log.e("-----", killProcessCount + "  " + mlistAppInfo.size() + "   " + SystemClock.elapsedRealtime());
				am.killBackgroundProcesses(mlistAppInfo.get(killProcessCount).getPkgName());
				killProcessCount++;
				sendMessageDelayed(handlerForCleanProcess.obtainMessage(1), delayTime);

			} else {
				startResultActivity();
			}

		}

	};

	/**
	 * Turns off the adapter's getViewEnble flag, then slides one row out every 100 ms until every
	 * view in getAnimationListView has been used; it runs alongside the kill handler.
	 */
	private Handler handlerForCleanProcessAnimation = new Handler() {

		public void handleMessage(Message msg) {

			adapter.getViewEnble = false;
			if (killProcessAnimation < adapter.getAnimationListView().size()) {

				deleteCell(adapter.getAnimationListView().get(killProcessAnimation));

				killProcessAnimation++;
				sendMessageDelayed(handlerForCleanProcessAnimation.obtainMessage(1), 100);

			}

		}

	};

	private void deleteCell(View v) {
		Animation.AnimationListener al = new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {

			}
		};

		// Slides the row out over ANIMATION_DURATION, 800 ms, with a listener that does nothing.
		animHideShowView(v, al, 0, false, ANIMATION_DURATION);

	}

	/**
	 * Slides the view left by the elapsed fraction of its width measured at the start. With a 400
	 * px width at 0.25, the view is laid out from -100 to 300. The final frame applies no change.
	 */
	public static void animHideShowView(final View view, Animation.AnimationListener al, int measureHeight, 
			boolean show, int ainmTime) {

		if (measureHeight == 0) {
			view.getMeasuredWidth();
		}

		int vWidth = view.getWidth();

		// Slides the view out to the left
		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				if (interpolatedTime == 1) {

				} else {

					int s = (int) (vWidth * interpolatedTime);
					view.layout(-s, view.getTop(), vWidth - s, view.getBottom());

				}

			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		if (al != null)

			anim.setAnimationListener(al);
		anim.setDuration(ainmTime);
		view.startAnimation(anim);

	}

	private void startResultActivity() {
		Log.e("-----", mlistAppInfo.size() + " 清理完成了，准备跳转  " );
		// Processes cleared is the absolute change in process count; 30 before and 22 after gives
		// 8.
		processesNum = runningTasks.size();

		processesNum = Math.abs(processesNum - am.getRunningAppProcesses().size());

		// availMem now holds the memory freed; 1500 MB before and 2100 MB after gives 600, shown
		// as "600 MB", while 1536 would show "1.50 GB".
		availMem = Math.abs((int) util.getMemory() - availMem);

		String stringMem;
		if (availMem > 1024) {
			float cleanMem = availMem / 1024f;
			DecimalFormat df = new DecimalFormat("###.00");
			stringMem = df.format(cleanMem) + " GB";
		} else {
			stringMem = availMem + " MB";

		}

		String stringTime;
		// Freed memory over total memory. Above 0.5 the time reads one hour plus (p-0.5)*120
		// minutes, so 0.6 gives 1 hour 12 minutes. Otherwise it reads p*120 minutes, so 0.25 gives
		// 30 minutes.
		float cleanMemPercent = availMem / util.getMemoryTotal();

		if (cleanMemPercent > 0.5) {
			if (isCN) {
				stringTime = "1" + getResources().getString(R.string.hour) + (int) ((cleanMemPercent - 0.5) * 120) + getResources().getString(R.string.min);
			} else {
				stringTime = "1" + getResources().getString(R.string.hour) + " " + (int) ((cleanMemPercent - 0.5) * 120) + " "
						+ getResources().getString(R.string.min);

			}
		} else {
			if (isCN) {
				stringTime = (int) (cleanMemPercent * 120) + getResources().getString(R.string.min);
			} else {
				stringTime = (int) (cleanMemPercent * 120) + " " + getResources().getString(R.string.min);
			}

		}

		// Used memory after the clean is total minus util.getMemory(); speed is used plus freed,
		// divided by used, times 100.
		float speed = (util.getMemoryTotal() - util.getMemory() + availMem) / (util.getMemoryTotal() - util.getMemory()) * 100.0f;

		
		String stringSpeed;

		if (isCN) {

			stringSpeed = (int) (speed) + "%";
		} else {

			stringSpeed = (int) (speed) + "%";
		}

		 // Cleared before launching the result screen, so the next onResume refreshes the stats
		 // and MyThreadForParams sends its data on its next try.
		 clickToClean=false;

		Intent intent = new Intent(this, ShowResult.class);
		intent.putExtra("processesNum", processesNum + getResources().getString(R.string.one));
		intent.putExtra("memoryNum", stringMem);
		intent.putExtra("time", "+" + stringTime);
		intent.putExtra("speed", stringSpeed);

		startActivity(intent);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle:
			// availMem captures memory before the kills so startResultActivity can compute the
			// difference.
			util.setV1();
			availMem = (int) util.getMemory();

			clickToClean=true;
			
			killProcessCount = 0;
			killProcessAnimation = 0;

			setViewHidingClean();
			// Stops the stats refresh loop while cleaning.
			handler.removeMessages(1);
			MyThreadForClickListen thread = new MyThreadForClickListen();
			// The poll waits for the scan that onResume started; no new scan is started here.
			thread.start();

			MyThreadForParams threadParams = new MyThreadForParams();
			threadParams.start();
			
			
			
			break;
		// The gift view is shown only after onCKUStateChanged has set mADShowControl, so the
		// control is present when it is clicked. The last child, the badge number, is removed
		// after opening the list.
		case R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar:
			DialogList dlgList = new DialogList(MainActivity.this, R.id.listMode, mADShowControl.getListControl().getAds(), mADShowControl.getCkuBaseBean());
			dlgList.setCanceledOnTouchOutside(false);
			dlgList.show();
			Map<String, String> mapParams = ParamsHelper.getIAACommonTrackParams("1", mADShowControl.getCkuBaseBean());
			mapParams.put("e1", "2");
			TCUManager3.getInstance().trackList(mapParams);

			if (v instanceof ViewGroup) {

				ViewGroup currVG = (ViewGroup) v;
				int childCount = currVG.getChildCount();
				if (childCount >= 2) {
					currVG.removeViewAt(childCount - 1);
				}
			}

			break;

		default:

			break;
		}

	}

	/**
	 * Runs on a worker thread and collects util's values, the process and memory results, CPU,
	 * battery and top time into one map for trackGeneric.
	 */
	protected void sendParams() {
		Map<String, String> mapParams = new HashMap<String, String>();

		mapParams.put("v1", util.getV1());
		mapParams.put("v2", util.getV2());
		mapParams.put("v3", processesNum + "");
		mapParams.put("v4", util.getV4(cpuUtil.getTopTime()));
		mapParams.put("v5", util.getV5());
		mapParams.put("v6", util.getV6());
		mapParams.put("v7", availMem + "");
		mapParams.put("v8", util.getV8());
		mapParams.put("v9", cpu);

		mapParams.put("v10", batteryPercent + "%");
		mapParams.put("v11", "" +  cpuUtil.getTopTime());
		
		mapParams.put("v20", util.getV20());
		TCUManager3.getInstance().trackGeneric(mapParams);
	}

	class MyThreadForParams extends Thread {
		@Override
		public void run() {
			// While a clean is running it retries through handlerForParams every 500 ms; after
			// startResultActivity clears the flag, it samples CPU once and sends.
			if (clickToClean) {

				handlerForParams.sendMessageDelayed(handlerForParams.obtainMessage(1), 500);
			}else {
				cpu = cpuUtil.getCpu();
				sendParams();
			}

		}
	}

	private Handler handlerForParams = new Handler() {

		public void handleMessage(Message msg) {

			// Each retry starts a fresh thread so the flag check and sendParams stay off the main
			// thread.
			MyThreadForParams threadParams = new MyThreadForParams();
			threadParams.start();

		}

	};

	/**
	 * Hides the gift view until a control arrives and maps the "from" extra to an "isnotifycku"
	 * value of "1" or "2"; any other value sends an empty map.
	 */
	private void issueTCCKU() { 
		
		mADShowControl=null;
		findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar).setVisibility(View.GONE);
		findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar).setOnClickListener(this);
		String from = getIntent().getStringExtra("from");
		Map<String,String> params = new HashMap<String, String>();
		if ("tcu3.notifycku".equals(from)) {
			params.put("isnotifycku", "1");
		} else if ("tcu3.notifyopen".equals(from)) {
			params.put("isnotifycku", "2");
		}
		mAdInit = false;
		TCUManager3.getInstance().setContext(getApplicationContext());
		TCUManager3.getInstance().issueTCCKU(this,params);
	}

	@Override
	public void onCKUStateChanged(LocalADShowControls control, boolean ckuMain) {
		// Ignores the update while finishing or for a null control. After a first control is
		// accepted, it also ignores updates while the current control is null or still has an ad
		// open.
		if (isFinishing() || control == null || (mAdInit && (mADShowControl == null || !mADShowControl.isAllADClosed()))) {
			return;
		}
		TCUManager3.getInstance().checkLatestAdImages();
		
		mADShowControl = control;
		mAdInit = true;

		if (control.getListControl().isAdAvil()) {
			// View work goes through runOnUiThread, so it runs on the main thread whatever thread
			// delivers the callback.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View giftView = findViewById(R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar);
					giftView.setVisibility(View.VISIBLE);
					Map<String, String> mapParams = ParamsHelper.getIAACommonTrackParams("6", mADShowControl.getCkuBaseBean());
					TCUManager3.getInstance().trackList(mapParams);
					if (giftView instanceof ViewGroup) {
						ViewGroup currVG = (ViewGroup) giftView;
						int childCount = currVG.getChildCount();
						if (childCount >= 2) {
							View view = currVG.getChildAt(childCount - 1);
							if (view instanceof TextView) {
								// The badge shows a random number from 1 to 3.
								Random random = new Random();
								((TextView) view).setText(String.valueOf(random.nextInt(3) + 1));
							}

						}
					}
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back is consumed and opens the exit dialog instead of finishing directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExit();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void showExit() {
		// Passes null control parts when no ad control has arrived yet.
		DialogExit dlgExit = new DialogExit(MainActivity.this, R.id.wrap_content, false, (mADShowControl != null ? mADShowControl.getExitControl() : null),
				(mADShowControl != null ? mADShowControl.getCkuBaseBean() : null));
		dlgExit.setCanceledOnTouchOutside(false);
		dlgExit.setOnExitButtonClickListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Positive finishes the activity; neutral only sends the task to the background.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					MainActivity.this.finish();
				} else if (which == DialogInterface.BUTTON_NEUTRAL) {
					moveTaskToBack(true);
				}
			}
		});

		dlgExit.show();
	}

	/**
	 * Inner helper, not the platform class of the same simple name, which this file does not
	 * import.
	 */
	class PackageInfo {
		private List<ApplicationInfo> appList;

		public PackageInfo(Context context) {
			// GET_UNINSTALLED_PACKAGES also lists apps removed with their data kept.
			appList = context.getApplicationContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		}

		// Finds the installed application whose process name matches
		public ApplicationInfo getInfo(String name) {
			if (name == null) {
				return null;
			}
			// Linear search where the first match wins; with no match the caller falls back to the
			// process name.
			for (Iterator<ApplicationInfo> iterator = appList.iterator(); iterator.hasNext();) {
				ApplicationInfo appInfo = iterator.next();
				if (name.equals(appInfo.processName)) {
					return appInfo;
				}
			}
			return null;
		}
	}

}
