/*
 * Drives ScrollLayout with synthetic drags and checks which screen each gesture snaps to. The drag
 * helper is also used by the activity tests.
 */
package com.main.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollLayoutTest {

	/** Drags by dx over the given time, then lifts the finger. */
	public static void drag(View view, int dx, long millis) {
		long t = SystemClock.uptimeMillis();
		// Starts at 90% of the width, minus any rightward dx, so the drag stays inside the view;
		// with width 100 and dx 40, it runs from 50 to 90.
		int x = view.getWidth() * 9 / 10 - Math.max(dx, 0);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE, x + dx / 2, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_MOVE, x + dx, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x + dx, 10, 0));
	}

	@Test
	public void snapsToNearestOrFlungScreenClampedAndReportsEachSnap() {
		ScrollLayout layout = new ScrollLayout(RuntimeEnvironment.getApplication(), null);
		for (int i = 0; i < 3; i++) {
			layout.addView(new View(layout.getContext()));
		}
		layout.layout(0, 0, 100, 100);
		List<Integer> reports = new ArrayList<Integer>();
		layout.SetOnViewChangeListener(reports::add);
		// 40 px in 20 ms is about 2000 px/s, a back fling that clamps to 0 and reports 0.
		drag(layout, 40, 20);   // fling back from the first screen
		layout.setToScreen(0);
		// 40 px in 2 s is far below 600 px/s, so the layout rounds (40+50)/100 = 0.
		drag(layout, -40, 2000); // slow, less than half
		layout.setToScreen(0);
		// Gives (60+50)/100 = 1.
		drag(layout, -60, 2000); // slow, past half
		layout.setToScreen(2);
		assertEquals(200, layout.getScrollX());
		// A fling past the last screen clamps to 2 and still reports it.
		drag(layout, -40, 20);  // fling on from the last screen
		assertEquals(List.of(0, 0, 1, 2), reports);
	}
}
