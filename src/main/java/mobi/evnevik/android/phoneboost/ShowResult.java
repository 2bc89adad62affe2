/*
 * Shows the result screen after a clean: it sizes its views in proportion to the screen, fills
 * four stat blocks from intent extras, and routes clicks to settings, sharing, closing or an ad
 * list. onCreate reads the screen metrics first, because setViewSize, the touch square and setText
 * all depend on screenWidth and screenHeight. init then lays out the upper, center and lower parts
 * and sets text sizes last. Each time the activity starts, onCKUStateChanged decides whether the
 * gift entry, hidden in onCreate, becomes visible with a random badge number; a click on it opens
 * the ad list dialog and removes that badge.
 */
package mobi.evnevik.android.phoneboost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import mobi.evnevik.android.fw3.TCUManager3;
import mobi.evnevik.android.fw3.common.helper.ParamsHelper;
import mobi.evnevik.android.fw3.control.DialogList;
import mobi.evnevik.android.phoneboost.animation.MainCirclePaintview;

/**
 * 显示结果的界面
 */
public class ShowResult extends Activity implements OnClickListener {
	private MainCirclePaintview mainCirclePaintview;
	private int screenWidth, screenHeight;
	/**
	 * Top-left touch square, in pixels, that opens the settings screen from onTouchEvent.
	 */
	private RectF rectF;
	/**
	 * Chooses between the two text-size tables in setText, the two item layouts in setLayoutSize
	 * and the two targets of the lower text button.
	 */
	private boolean mIsLangChinese;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ex);
		mIsLangChinese = Locale.getDefault().getLanguage().equals("zh");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// The side scales 100 against a 1280-pixel reference height, so on a 1920-pixel-high
		// screen the square is 0..150 on both axes.
		rectF = new RectF(0, 0, screenHeight * 100 / 1280, screenHeight * 100 / 1280);
		init();
		// Stays hidden until onCKUStateChanged finds list ads available; the listener is attached
		// anyway so a later reveal needs no extra wiring.
		findViewById(R.id.gift_center).setVisibility(View.GONE);
		findViewById(R.id.gift_center).setOnClickListener(this);
	}

	private void init() {
		setViewSize(findViewById(R.id.tip_item), 1010, 0);
		setViewSize(findViewById(R.id.gift_download), 580, 0);
		setViewSize(findViewById(R.id.btn_share), 430, 0);
		setViewSize(findViewById(R.id.indicator), 270, 0);
		setViewSize(findViewById(R.id.btn_cleaned_orange), 408, 0);
		// The order matters only in that setText runs after the layouts exist, since it reaches
		// into the same four stat blocks.
		setResultUpperLayout();
		setResultCenterLayout();
		setResultLowerLayout();
		setText();
	}

	/**
	 * 结果界面下部分布局
	 */
	private void setResultLowerLayout() {
		setViewSize(findViewById(R.style.Base_TextAppearance_AppCompat_Title_Inverse), 190, 680);
		setViewSize(findViewById(R.id.downloading_notify_small), 80, 330);
		setViewSize(findViewById(R.id.btn_downloading_go), 80, 330);
		setViewSize(findViewById(R.id.txt_clean_small), 80, 680);
		setViewSize(findViewById(R.id.btn_pause), 50, 50);
		findViewById(R.id.downloading_notify_small).setOnClickListener(this);
		findViewById(R.id.btn_downloading_go).setOnClickListener(this);
		findViewById(R.id.txt_clean_small).setOnClickListener(this);
	}

	private void setResultCenterLayout() {
		View view = findViewById(R.id.memory_layout);
		// Each stat block shares one child layout, so the same two child ids are reused per block
		// and only the icon, label and extra differ.
		setLayoutSize(view, R.drawable.dialog_gift_more_bg);
		((TextView) view.findViewById(R.id.tv_navi_home)).setText(getResources().getString(R.string.Memory_Used));
		((TextView) view.findViewById(R.id.tv_home_temperature)).setText(getIntent().getStringExtra("memoryNum"));

		view = findViewById(R.id.process_layout);
		setLayoutSize(view, R.drawable.dialog_gift_more_item_indicator);
		((TextView) view.findViewById(R.id.tv_navi_home)).setText(getResources().getString(R.string.Background_Process));
		((TextView) view.findViewById(R.id.tv_home_temperature)).setText(getIntent().getStringExtra("processesNum"));

		view = findViewById(R.id.time_layout);
		setLayoutSize(view, R.drawable.dialog_list_seperator);
		((TextView) view.findViewById(R.id.tv_navi_home)).setText(getResources().getString(R.string.Cleaning_Time));
		((TextView) view.findViewById(R.id.tv_home_temperature)).setText(getIntent().getStringExtra("time"));

		view = findViewById(R.id.frequency_layout);
		setLayoutSize(view, R.drawable.dialog_list_btn_download_pressed);
		((TextView) view.findViewById(R.id.tv_navi_home)).setText(getResources().getString(R.string.Cleaning_Interval));
		((TextView) view.findViewById(R.id.tv_home_temperature)).setText(getIntent().getStringExtra("speed"));

		// Thin spacers: 2 units against the 1280 reference gives lines, and setViewSize keeps them
		// at least one pixel on small screens.
		setViewSize(findViewById(R.id.space), 17, 714);
		setViewSize(findViewById(R.id.space1), 2, 720);
		setViewSize(findViewById(R.id.space2), 2, 720);
		setViewSize(findViewById(R.id.space3), 416, 2);
		setViewSize(findViewById(R.id.space4), 416, 2);
	}

	/**
	 * 设置字的大小
	 */
	private void setText() {
		// Picks the first table row whose height threshold the screen meets; below 320 pixels no
		// sizes are set and the layout defaults remain. For example, an English screen 1000 pixels
		// high takes the 960 row: 21, 21, 16, 26, 17.
		if (mIsLangChinese) {
			if (screenHeight >= 1280) {
				setTextSize(21, 19, 17, 27, 19);
			} else if (screenHeight >= 960) {
				setTextSize(21, 16, 16, 26, 17);
			} else if (screenHeight >= 800) {
				setTextSize(21, 13, 15, 25, 17);
			} else if (screenHeight >= 480) {
				setTextSize(21, 13, 15, 22, 17);
			} else if (screenHeight >= 320) {
				setTextSize(21, 12, 14, 20, 17);
			}
		} else {
			if (screenHeight >= 1280) {
				setTextSize(21, 25, 17, 27, 19);
			} else if (screenHeight >= 960) {
				setTextSize(21, 21, 16, 26, 17);
			} else if (screenHeight >= 800) {
				setTextSize(21, 20, 15, 25, 17);
			} else if (screenHeight >= 480) {
				setTextSize(21, 16, 15, 22, 17);
			} else if (screenHeight >= 320) {
				setTextSize(21, 15, 14, 20, 17);
			}
		}
	}

	/**
	 * Sizes go through TextView.setTextSize(float), which treats them as scaled pixels, so they do
	 * not scale with the screen like the view dimensions do.
	 */
	private void setTextSize(int titleSize, int cleanDoneSize, int centerTitleSize, int numSize, int lowerSize) {
		((TextView) findViewById(R.id.message)).setTextSize(titleSize);
		((TextView) findViewById(R.id.adver_button_container)).setTextSize(cleanDoneSize);
		setCenterTextSize(findViewById(R.id.memory_layout), centerTitleSize, numSize);
		setCenterTextSize(findViewById(R.id.process_layout), centerTitleSize, numSize);
		setCenterTextSize(findViewById(R.id.frequency_layout), centerTitleSize, numSize);
		setCenterTextSize(findViewById(R.id.time_layout), centerTitleSize, numSize);
		((TextView) findViewById(R.id.detail_button_container)).setTextSize(lowerSize);
		((TextView) findViewById(R.id.tip_button_container)).setTextSize(lowerSize);
		((TextView) findViewById(R.id.note_icon)).setTextSize(lowerSize);
	}

	private void setCenterTextSize(View view, int titleSize, int numSize) {
		((TextView) view.findViewById(R.id.tv_home_temperature)).setTextSize(numSize);
		((TextView) view.findViewById(R.id.tv_navi_home)).setTextSize(titleSize);
	}

	/**
	 * 设置结果界面的上部布局
	 */
	private void setResultUpperLayout() {
		setViewSize(findViewById(R.id.back_container), 83, 0);
		setViewSize(findViewById(R.id.navibutton), 48, 48);
		findViewById(R.id.navibutton).setOnClickListener(this);

		mainCirclePaintview = (MainCirclePaintview) findViewById(R.id.background_container);
		// The fourth argument scales 305 against the 1280 reference height, like the other sizes
		// here.
		mainCirclePaintview.setScreenSize(screenWidth, screenHeight, 30, screenHeight * 305 / 1280, 0);
		mainCirclePaintview.setAngle(100);
		mainCirclePaintview.setDisplayHook(true, screenWidth, screenHeight);
		// Forces a redraw so the new size, angle and hook settings take effect.
		mainCirclePaintview.invalidate();
	}

	/**
	 * 设置每个小点布局的大小
	 */
	private void setLayoutSize(View view, int id) {
		// Every stat block is 215 by 360 reference units, which is half of the 720 reference
		// width, so two blocks fit side by side.
		setViewSize(view, 215, 360);
		setViewSize(view.findViewById(R.id.antivirus_icon_row), 29, 0);
		LinearLayout ll = (LinearLayout) view.findViewById(R.style.Base_TextAppearance_AppCompat_Large);
		setViewSize(ll, 60, 0);
		// Chinese labels get a centered row that wraps its content; other languages get a
		// full-width row and a wider text gap of 35 units.
		if (mIsLangChinese) {
			setViewSize(view.findViewById(R.id.tv_item_textview), 0, 1);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 60) / 1280);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			ll.setLayoutParams(lp);
		} else {
			setViewSize(view.findViewById(R.id.tv_item_textview), 0, 35);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight * 60) / 1280);
			ll.setLayoutParams(lp);
		}

		setViewSize(view.findViewById(R.id.gesture_setting), 125, 360);
		setViewSize(view.findViewById(R.id.downloading_notify), 60, 60);
		((ImageView) view.findViewById(R.id.downloading_notify)).setImageResource(id);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Read again on every start so a locale change made while the activity was stopped is
		// picked up.
		mIsLangChinese = Locale.getDefault().getLanguage().equals("zh");
		// Refreshes the gift entry each time the screen becomes visible, not only on creation.
		onCKUStateChanged();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * Scales reference sizes to the screen: heights against 1280 and widths against 720. A value
	 * of 0 leaves that dimension untouched, so callers can pass 0 to set only one axis. For
	 * example, height 83 on a 1920-pixel-high screen becomes 1920*83/1280 = 124 after integer
	 * division. The view must already have layout parameters.
	 */
	private void setViewSize(View view, int height, int width) {
		if (height != 0) {
			height = (screenHeight * height) / 1280;
			// Integer division can round small sizes to zero, as with 2 units on a 480-pixel-high
			// screen (960/1280 = 0); one pixel keeps the view present.
			if (height == 0) {
				height = 1;
			}
			view.getLayoutParams().height = height;
		}
		if (width != 0) {
			width = (screenWidth * width) / 720;
			if (width == 0) {
				width = 1;
			}
			view.getLayoutParams().width = width;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touches reach the activity only when no view has consumed them, so the square works
			// only over areas that do not handle touches themselves.
			if (rectF.contains(event.getX(), event.getY())) {
				Intent intent = new Intent(ShowResult.this, SettingActivity.class);
				startActivity(intent);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gift_center:
				DialogList dlgList = new DialogList(ShowResult.this, R.id.listMode,
						MainActivity.mADShowControl.getListControl().getAds(),
						MainActivity.mADShowControl.getCkuBaseBean());
				dlgList.setCanceledOnTouchOutside(false);
				dlgList.show();
				Map<String, String> params = ParamsHelper.getIAACommonTrackParams("1",
						MainActivity.mADShowControl.getCkuBaseBean());
				params.put("e1", "2");
				TCUManager3.getInstance().trackList(params);
				// The badge is taken to be the last child; it is removed only when there are at
				// least two children, so a lone child is never removed.
				if (v instanceof ViewGroup) {
					ViewGroup currVG = (ViewGroup) v;
					int cCount = currVG.getChildCount();
					if (cCount >= 2) {
						currVG.removeViewAt(cCount - 1);
					}
				}
				break;
			case R.id.navibutton: {
				Intent intent = new Intent(ShowResult.this, SettingActivity.class);
				startActivity(intent);
			}
				break;
			case R.id.downloading_notify_small: {
				Intent share = new Intent(Intent.ACTION_SEND);
				// 分享纯文本
				share.setType("text/*");
				share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_share_text));
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.content_share_text));
				startActivity(share);
			}
				break;
			case R.id.btn_downloading_go:
				finish();
				break;
			case R.id.txt_clean_small:
				// Any exception from building the dialog or starting the browser is caught and
				// ignored, so the click then does nothing.
				try {
					// Only the Chinese branch can show the ad list dialog; without ad control, or
					// for other languages, a web page opens instead.
					if (mIsLangChinese) {
						if (null != MainActivity.mADShowControl) {
							DialogList dlgmList = new DialogList(ShowResult.this, R.id.listMode,
									MainActivity.mADShowControl.getListControl().getAds(),
									MainActivity.mADShowControl.getCkuBaseBean());
							dlgmList.setCanceledOnTouchOutside(false);
							dlgmList.show();
						} else {
							String url = "http://cn.vendor.example";
							Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(view);
						}
					} else {
						String url = "http://en.vendor.example";
						Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(view);
					}
				} catch (Exception e) {
				}
				break;
		}
	}

	public void onCKUStateChanged() {
		// Skips the work when the activity is closing or the shared ad control does not exist yet,
		// since both branches read from it.
		if (!isFinishing() && MainActivity.mADShowControl != null) {
			TCUManager3.getInstance().checkLatestAdImages();
			// show the gift entry once list ads are available
			if (MainActivity.mADShowControl.getListControl().isAdAvil()) {
				// Posts the view changes to the UI thread because this public method may be called
				// from another thread; on the UI thread the runnable runs at once.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						View giftView = findViewById(R.id.gift_center);
						giftView.setVisibility(View.VISIBLE);
						Map<String, String> params = ParamsHelper.getIAACommonTrackParams("6",
								MainActivity.mADShowControl.getCkuBaseBean());
						TCUManager3.getInstance().trackList(params);
						if (giftView instanceof ViewGroup) {
							ViewGroup currVG = (ViewGroup) giftView;
							int cCount = currVG.getChildCount();
							if (cCount >= 2) {
								View cv = currVG.getChildAt(cCount - 1);
								if (cv instanceof TextView) {
									// The badge shows a number from 1 to 3, drawn anew each time
									// the gift entry is revealed.
									Random r = new Random();
									((TextView) cv).setText(String.valueOf(r.nextInt(3) + 1));
								}
							}
						}
					}
				});
			}
		}
	}
}
