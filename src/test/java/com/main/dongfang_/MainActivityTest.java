/*
 * Checks the launcher activity's two paths, using the boolean scroll_State in the "scroll"
 * preferences as the marker of an earlier run. On a first run, two intro pages with indicator dots
 * are expected, and the main screen starts only after a swipe past the last page, which also sets
 * the marker. On a later run, a single page and hidden dots are expected, and the main screen is
 * handed over after exactly two seconds. A third test checks the options menu.
 */
package com.main.dongfang_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.main.view.ScrollLayoutTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Returns the drawable resource id that the i-th indicator dot's background was created from,
	 * so each dot's state can be compared by id.
	 */
	static int dot(MainActivity activity, int i) {
		ViewGroup dots = activity.findViewById(R.id.imageLayot);
		return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
	}

	@Test
	public void firstLaunchShowsIntroAndLeavesOnSecondSwipeFromLastPage() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup pages = activity.findViewById(R.id.scrollLayout);
		assertEquals(2, pages.getChildCount());
		assertEquals(R.drawable.qita_biaoqing_04, dot(activity, 0));

		// A slow swipe of four fifths of the width over 2 s is below the fling speed, so the pager
		// rounds to the nearest page, page 1.
		ScrollLayoutTest.drag(pages, -pages.getWidth() * 4 / 5, 2000);
		assertEquals(R.drawable.qita_biaoqing_03, dot(activity, 0));
		assertEquals(R.drawable.qita_biaoqing_04, dot(activity, 1));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The same swipe from the last page clamps to page 1 but still reports a snap, and here
		// the handoff to MainFragmentActivity is expected.
		ScrollLayoutTest.drag(pages, -pages.getWidth() * 4 / 5, 2000);
		assertEquals(MainFragmentActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertTrue(activity.getSharedPreferences("scroll", 0).getBoolean("scroll_State", false));
	}

	@Test
	public void laterLaunchHandsOnToMainScreenAfterTwoSeconds() {
		RuntimeEnvironment.getApplication().getSharedPreferences("scroll", 0).edit()
				.putBoolean("scroll_State", true).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.scrollLayout)).getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.imageLayot).getVisibility());

		// Idling 1999 ms and then 1 ms pins the handoff delay to exactly 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
		assertTrue(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// PopupMenu serves only as a source of an empty Menu to inflate into.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.scrollLayout)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.action_settings),
				menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
