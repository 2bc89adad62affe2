/*
 * Shows a three-page image guide on first launch and otherwise goes straight to MainActivity.
 * onCreate sizes the pager to the screen and then reads the isFirst preference; when that is
 * false, jumpMainActivity starts MainActivity and finishes at once. On a first launch the pages
 * are inflated, the last page's enter button is shown and wired to jumpMainActivity, and the dot
 * indicators are sized. jumpMainActivity stores isFirst=false before leaving, so the guide shows
 * until that button is pressed once.
 */
package mobi.evnevik.android.phoneboost;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: 第一次启动时显示, 最后一页进入主界面; 以后启动直接进入主界面
 */
public class HelpActivity extends Activity {
	private ViewPager viewPager;
	private List<View> listViews;
	private SharedPreferences preferences;
	private int currIndex;
	private int screenWidth;
	private int screenHeight;
	private ArrayList<View> dots;
	private int dotSize;
	private int dotMargin;
	private boolean isFirst;
	private boolean mIsLangChinese;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		init();
		// When isFirst is false, finish has already been called, so pager setup is skipped for a
		// closing activity.
		isFirst();
		if (isFirst) {
			initViewpager();
			initViewpagerOffset();
		}
	}

	private void init() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		viewPager = (ViewPager) findViewById(R.id.help_viewpager);
		setHelpViewpagerSize(viewPager, screenHeight, screenWidth);
	}

	private void initViewpager() {
		int[] pages = { R.drawable.help_1, R.drawable.help_2, R.drawable.help_3 };
		listViews = new ArrayList<View>();
		for (int page : pages) {
			View view = getLayoutInflater().inflate(R.layout.help_page, null);
			((ImageView) view.findViewById(R.id.help_image)).setImageResource(page);
			listViews.add(view);
		}
		// 最后一页的按钮进入主界面
		View enter = listViews.get(pages.length - 1).findViewById(R.id.help_enter);
		enter.setVisibility(View.VISIBLE);
		// 100 and 300 are reference pixels, so a 1080x1920 screen gives a button 150 high and 450
		// wide.
		setViewSize(enter, 100, 300);
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpMainActivity();
			}
		});

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.help_dots);
		dots = new ArrayList<View>();
		// The dots come from the children already in the layout, so it must hold at least as many
		// dots as there are pages, or onPageSelected indexes past the list.
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			dots.add(dotLayout.getChildAt(i));
		}
		currIndex = 0;
		((ImageView) dots.get(currIndex)).setImageResource(R.drawable.help_dot_on);

		viewPager.setAdapter(new MyPagerAdapter(listViews));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setCurrentItem(currIndex);
	}

	private void setHelpViewpagerSize(View view, int screenHeigth,
			int screenWidth) {
		view.getLayoutParams().height = screenHeigth;
		view.getLayoutParams().width = screenWidth;
	}

	/**
	 * 圆点的大小与间距
	 */
	private void initViewpagerOffset() {
		// Size scales with height and margin with width against a 720x1280 reference: a 1080x1920
		// screen gives size 36 and margins 18, with integer division truncating.
		dotSize = screenHeight * 24 / 1280;
		dotMargin = screenWidth * 12 / 720;
		for (View dot : dots) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
			lp.width = dotSize;
			lp.height = dotSize;
			lp.leftMargin = dotMargin;
			lp.rightMargin = dotMargin;
		}
	}

	private void isFirst() {
		isFirst = preferences.getBoolean("isFirst", true);
		if (!isFirst) {
			jumpMainActivity();
		}
	}

	private void jumpMainActivity() {
		// commit writes synchronously, so the flag is stored before MainActivity starts.
		preferences.edit().putBoolean("isFirst", false).commit();
		startActivity(new Intent(HelpActivity.this, MainActivity.class));
		finish();
	}

	// 以 720x1280 为参考屏幕缩放
	private void setViewSize(View view, int height, int width) {
		view.getLayoutParams().height = screenHeight * height / 1280;
		view.getLayoutParams().width = screenWidth * width / 720;
	}

	/**
	 * 翻页时标记当前页的圆点
	 */
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			((ImageView) dots.get(currIndex)).setImageResource(R.drawable.help_dot);
			((ImageView) dots.get(position)).setImageResource(R.drawable.help_dot_on);
			currIndex = position;
		}

		public void onPageScrollStateChanged(int state) {
		}

	}

	/**
	 * 引导页的页面
	 */
	class MyPagerAdapter extends PagerAdapter {
		List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		public int getCount() {
			return mListViews.size();
		}

		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
