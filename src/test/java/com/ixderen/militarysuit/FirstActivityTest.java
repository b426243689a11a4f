/*
 * Robolectric tests of the start screen. Each test gets the activity through launch(), then clicks
 * its views and reads the intents it started from its shadow. The tests cover the blinking marks
 * and the ad view, the permission exchange behind start_now, the album, store and nine ad links,
 * and the back key.
 */
package com.ixderen.militarysuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start screen, started as Android starts the app: through the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	/**
	 * The class found by name is cast without a check, hence the suppression. If the launcher
	 * activity is not FirstActivity, the final cast throws ClassCastException and every test fails
	 * there.
	 */
	@SuppressWarnings("unchecked")
	static FirstActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		// setup() takes the activity through create, start and resume and makes it visible, so
		// clicks reach views that are laid out.
		return (FirstActivity) Robolectric.buildActivity(start, launcher).setup().get();
	}

	@Test
	public void startsOnTheStartScreenWithBlinkingMarksAndAds() throws Exception {
		FirstActivity activity = launch();
		assertNotNull(activity.findViewById(R.id.start_now));
		// Creation must already have given ne9 an animation, and its infinite repeat count is what
		// keeps the mark blinking.
		Animation blink = activity.findViewById(R.id.ne9).getAnimation();
		assertEquals(Animation.INFINITE, blink.getRepeatCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewn).getVisibility());
	}

	@Test
	public void startNowAsksForPermissionsAndOpensTheCameraOnlyWhenGranted() throws Exception {
		FirstActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.start_now).performClick();
		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		assertEquals(786, request.requestCode);
		String[] asked = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
		assertEquals(String.join(",", asked), String.join(",", request.requestedPermissions));
		shadow.getNextStartedActivity(); // the system's permission dialog

		// Android delivers empty arrays when a request is cut short. Neither that nor a denial of
		// one permission may start anything.
		activity.onRequestPermissionsResult(786, asked, new int[0]);
		activity.onRequestPermissionsResult(786, asked,
				new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED });
		assertNull(shadow.getNextStartedActivity());
		activity.onRequestPermissionsResult(786, asked,
				new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		// Only with both permissions granted does Splash open.
		assertEquals(Splash.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buttonsOpenTheAlbumAndTheStoreAndBackFinishes() throws Exception {
		FirstActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		activity.findViewById(R.id.album).performClick();
		assertEquals(ViewFilesAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.rate).performClick();
		// rate must open this app's own store page, found by its package name.
		assertEquals("market://details?id=com.ixderen.militarysuit", shadow.getNextStartedActivity().getDataString());
		activity.findViewById(R.id.more).performClick();
		assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

		// Each link must open a store details page, and the set of the nine URIs must have nine
		// members, so no two links lead to the same app.
		int[] links = { R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5, R.id.ad6, R.id.ad7, R.id.ad8, R.id.ad9 };
		Set<String> opened = new HashSet<String>();
		for (int link : links) {
			activity.findViewById(link).performClick();
			String data = shadow.getNextStartedActivity().getDataString();
			assertTrue(data.startsWith("market://details?id="));
			opened.add(data);
		}
		assertEquals(9, opened.size());

		// Back must finish the start screen rather than open another one.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
