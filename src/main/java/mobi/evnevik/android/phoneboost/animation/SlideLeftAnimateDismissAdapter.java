package mobi.evnevik.android.phoneboost.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

import unnamed.OnDismissCallback;

/**
 * 通过左右滑动删除list中应用，参考开源库listviewanimations
 */
public class SlideLeftAnimateDismissAdapter {

	AnimatorSet animatorSet ;
	private OnDismissCallback mCallback;

	/**
	 * This constructor always throws java.lang.Error. No instance can be created, so the methods
	 * below are never reached through it.
	 */
	public SlideLeftAnimateDismissAdapter(BaseAdapter baseAdapter, OnDismissCallback callback) {
		// Error is not an Exception, so a catch of Exception around construction will not stop it.
		throw new Error("Unresolved compilation problems: \n\tThe import com.nhaarman.listviewanimations.BaseAdapterDecorator cannot be resolved\n\tThe import com.nhaarman.listviewanimations.itemmanipulation cannot be resolved\n\tThe import com.nhaarman.listviewanimations.util cannot be resolved\n\tBaseAdapterDecorator cannot be resolved to a type\n\tOnDismissCallback cannot be resolved to a type\n\tOnDismissCallback cannot be resolved to a type\n\tOnDismissCallback cannot be resolved to a type\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tOnDismissCallback cannot be resolved to a type\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tAdapterViewUtil cannot be resolved\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n");
	}

	public void animateDismiss(int position) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Throws Error whatever positions holds, including an empty collection.
	 */
	public void animateDismiss(Collection<Integer> positions) {
		throw new Error("Unresolved compilation problem: \n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n");
	}

	private void invokeCallback(Collection<Integer> positions) {
		throw new Error("Unresolved compilation problems: \n\tOnDismissCallback cannot be resolved to a type\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n");
	}

	private List<View> getVisibleViewsForPositions(Collection<Integer> positions) {
		throw new Error("Unresolved compilation problems: \n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n\tAdapterViewUtil cannot be resolved\n\tThe method getAbsListView() is undefined for the type SlideLeftAnimateDismissAdapter\n");
	}

	/**
	 * Throws Error for any view, including null.
	 */
	private Animator createAnimatorForView(View view) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
