/*
 * Wraps another BaseAdapter to slide chosen list rows out to the left. animateDismiss collects the
 * rows currently on screen for the given positions, runs one translationX animator per row
 * together, and when the whole set ends hands every requested position to the OnDismissCallback in
 * descending order. The adapter must already be bound to an AbsListView, since both the row lookup
 * and the callback use getAbsListView.
 */
package mobi.evnevik.android.phoneboost.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.util.AdapterViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 通过左右滑动删除list中应用，参考开源库listviewanimations
 */
public class SlideLeftAnimateDismissAdapter extends BaseAdapterDecorator {

	AnimatorSet animatorSet ;
	private OnDismissCallback mCallback;

	public SlideLeftAnimateDismissAdapter(BaseAdapter baseAdapter, OnDismissCallback callback) {
		super(baseAdapter);
		mCallback = callback;
	}

	public void animateDismiss(int position) {
		animateDismiss(Collections.singletonList(position));
	}

	/**
	 * Slides the visible rows of these positions out to the left together, then tells the
	 * callback the positions.
	 */
	public void animateDismiss(Collection<Integer> positions) {
		// Copying the positions keeps the list that the end listener reports fixed even if the
		// caller later changes its collection; positions whose rows are off screen get no animator
		// but are still reported.
		final List<Integer> dismissPositions = new ArrayList<Integer>(positions);
		List<Animator> animators = new ArrayList<Animator>();
		for (View view : getVisibleViewsForPositions(dismissPositions)) {
			animators.add(createAnimatorForView(view));
		}
		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animators);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				invokeCallback(dismissPositions);
			}
		});
		animatorSet.start();
	}

	/**
	 * OnDismissCallback takes the positions from the highest down.
	 */
	private void invokeCallback(Collection<Integer> positions) {
		List<Integer> sorted = new ArrayList<Integer>(positions);
		// Descending order lets the callback remove items one by one without shifting the indexes
		// still to come, e.g. {2, 5, 3} arrives as [5, 3, 2].
		Collections.sort(sorted, Collections.reverseOrder());
		int[] reverseSortedPositions = new int[sorted.size()];
		for (int i = 0; i < reverseSortedPositions.length; i++) {
			reverseSortedPositions[i] = sorted.get(i);
		}
		mCallback.onDismiss(getAbsListView(), reverseSortedPositions);
	}

	private List<View> getVisibleViewsForPositions(Collection<Integer> positions) {
		List<View> views = new ArrayList<View>();
		AbsListView listView = getAbsListView();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			// Each on-screen child is mapped back to its adapter position, so a row is animated at
			// most once even if a position repeats.
			if (positions.contains(AdapterViewUtil.getPositionForView(listView, child))) {
				views.add(child);
			}
		}
		return views;
	}

	private Animator createAnimatorForView(View view) {
		// Moving by minus the row width puts the row just past the left edge; a row with width 0
		// does not move.
		return ObjectAnimator.ofFloat(view, "translationX", 0, -view.getWidth());
	}
}
