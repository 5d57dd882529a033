/*
 * Runs the launcher activity once from its real launch intent and prints what it showed and what
 * it started three seconds later. The -Dreturning flag selects a first or a later run by
 * presetting the scroll_State preference.
 */
package com.main.dongfang_;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity: mvn -B test -Dtest=StartApp [-Dreturning=true] */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Boolean.getBoolean reads the system property "returning", so leaving it out means false,
		// which is a first launch.
		app.getSharedPreferences("scroll", 0).edit().putBoolean("scroll_State", Boolean.getBoolean("returning")).commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ViewGroup pages = activity.findViewById(R.id.scrollLayout), dots = activity.findViewById(R.id.imageLayot);
		// Three seconds covers the two-second handoff of a later run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(launch.getComponent().getShortClassName() + " shows " + pages.getChildCount() + " page(s), "
				+ dots.getChildCount() + " dot(s); 3 s later it started " + shadowOf(activity).getNextStartedActivity());
	}
}
