package mobi.evnevik.android.phoneboost;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewPager;

/**
 * The ViewPager support classes could not be resolved when this class was
 * built, so every member throws an Error.
 */
public class HelpActivity extends Activity {
	private ViewPager viewPager;
	private List<View> listViews;
	private SharedPreferences preferences;
	private int currIndex;
	private int screenWidth;
	private int screenHeight;
	private ArrayList<View> dots;
	private int one;
	private int two;
	private boolean isFirst;
	private boolean mIsLangChinese;

	/**
	 * Construction always throws an Error, so no instance of this activity can be made.
	 */
	public HelpActivity() {
		throw new Error("Unresolved compilation problems: \n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tPagerAdapter cannot be resolved to a type\n\tThe method getCount() of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tThe method destroyItem(View, int, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method instantiateItem(View, int) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method isViewFromObject(View, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tOnPageChangeListener cannot be resolved to a type\n\tThe method onPageScrolled(int, float, int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageSelected(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageScrollStateChanged(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void init() {
		throw new Error("Unresolved compilation problems: \n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n");
	}

	private void initViewpager() {
		throw new Error("Unresolved compilation problems: \n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n");
	}

	private void setHelpViewpagerSize(View view, int screenHeigth,
			int screenWidth) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void initViewpagerOffset() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void isFirst() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void jumpMainActivity() {
		throw new Error("Unresolved compilation problem: \n");
	}

	private void setViewSize(View view, int screenHeigth, int screenWidth) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Like the outer class, this listener throws from its constructor and from every method.
	 */
	class MyOnPageChangeListener {

		MyOnPageChangeListener() {
			throw new Error("Unresolved compilation problems: \n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tPagerAdapter cannot be resolved to a type\n\tThe method getCount() of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tThe method destroyItem(View, int, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method instantiateItem(View, int) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method isViewFromObject(View, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tOnPageChangeListener cannot be resolved to a type\n\tThe method onPageScrolled(int, float, int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageSelected(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageScrollStateChanged(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
			throw new Error("Unresolved compilation problem: \n\tThe method onPageScrolled(int, float, int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
		}

		public void onPageSelected(int id) {
			throw new Error("Unresolved compilation problem: \n\tThe method onPageSelected(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
		}

		public void onPageScrollStateChanged(int arg0) {
			throw new Error("Unresolved compilation problem: \n\tThe method onPageScrollStateChanged(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
		}

	}

	/**
	 * This adapter throws from its constructor and from every method, so mListViews is never
	 * assigned.
	 */
	class MyPagerAdapter {
		List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			throw new Error("Unresolved compilation problems: \n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tThe import android.support.v4 cannot be resolved\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tPagerAdapter cannot be resolved to a type\n\tThe method destroyItem(View, int, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method instantiateItem(View, int) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n\tThe method isViewFromObject(View, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tOnPageChangeListener cannot be resolved to a type\n\tThe method onPageScrolled(int, float, int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageSelected(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n\tThe method onPageScrollStateChanged(int) of type HelpActivity.MyOnPageChangeListener must override or implement a supertype method\n");
		}

		public int getCount() {
			throw new Error("Unresolved compilation problem: \n\tThe method getCount() of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n");
		}

		public void destroyItem(View container, int position, Object object) {
			throw new Error("Unresolved compilation problems: \n\tThe method destroyItem(View, int, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n");
		}

		public Object instantiateItem(View container, int position) {
			throw new Error("Unresolved compilation problems: \n\tThe method instantiateItem(View, int) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n\tViewPager cannot be resolved to a type\n\tViewPager cannot be resolved to a type\n");
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			throw new Error("Unresolved compilation problem: \n\tThe method isViewFromObject(View, Object) of type HelpActivity.MyPagerAdapter must override or implement a supertype method\n");
		}
	}
}
