/*
 * Lays out its children side by side, each as wide as this view, and pages between them by
 * horizontal touch. Touch moves drag the content directly. On lift, the velocity tracker chooses
 * the target screen, and snapToScreen starts a Scroller animation that computeScroll advances each
 * frame through scrollTo. mCurScreen is the shared current index and is kept in range by clamp.
 * The listener hears every snap, even a snap back to the same screen.
 */
package com.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分屏滑动的布局，每个子View占一屏
 */
public class ScrollLayout extends ViewGroup {
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen;
	private float mLastMotionX;
	private OnViewChangeListener mOnViewChangeListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i covers i*width to (i+1)*width, so scrollX = screen * width shows screen i;
			// with width 100, child 2 sits at 200..300.
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		if (changed) {
			// Re-aligns the scroll to the current screen when the bounds change, because the old
			// offset was based on the old width.
			scrollTo(mCurScreen * width, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.abortAnimation();
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (mLastMotionX - x), 0);
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_UP:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			// The velocity is in px/s, and a positive value is a rightward fling, which goes back
			// one screen.
			if (velocityX > SNAP_VELOCITY) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY) {
				snapToScreen(mCurScreen + 1);
			} else {
				int width = getWidth();
				// Rounds to the nearest screen: with width 100, scrollX 60 gives (60+50)/100 = 1
				// and scrollX 40 gives 0.
				snapToScreen((getScrollX() + width / 2) / width);
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		}
		return true;
	}

	private int clamp(int whichScreen) {
		return Math.max(0, Math.min(whichScreen, getChildCount() - 1));
	}

	/** 滑动到指定屏，每次都通知监听者 */
	private void snapToScreen(int whichScreen) {
		mCurScreen = clamp(whichScreen);
		int delta = mCurScreen * getWidth() - getScrollX();
		// The animation lasts 2 ms per pixel, so a 100 px move takes 200 ms.
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
		if (mOnViewChangeListener != null) {
			mOnViewChangeListener.OnViewChange(mCurScreen);
		}
	}

	/** 不带动画直接跳到指定屏 */
	public void setToScreen(int whichScreen) {
		mCurScreen = clamp(whichScreen);
		scrollTo(mCurScreen * getWidth(), 0);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	public void SetOnViewChangeListener(OnViewChangeListener listener) {
		mOnViewChangeListener = listener;
	}

	public interface OnViewChangeListener {
		void OnViewChange(int view);
	}
}
