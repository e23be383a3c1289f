/*
 * Tests ZoomItUnityPlayerActivity under Robolectric: each test gets a fresh activity and a
 * callback that records every update as a pointer count plus four x, y pairs. Updates arrive only
 * when the main Looper is idled, and logs are checked by searching the captured log text.
 */
package com.valdatec.zoomit;

import static android.view.MotionEvent.*;
import static com.valdatec.zoomit.ZoomItExample.touch;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoomItUnityPlayerActivityTest {
	private ZoomItUnityPlayerActivity activity;
	private final List<float[]> updates = new ArrayList<>();

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(ZoomItUnityPlayerActivity.class).setup().get();
		ZoomItUnityPlayerActivity.InitPluginCallback((touches, x1, y1, x2, y2, x3, y3, x4, y4) ->
				updates.add(new float[] {touches, x1, y1, x2, y2, x3, y3, x4, y4}));
	}

	private void dispatch(MotionEvent event) {
		activity.dispatchTouchEvent(event);
		ShadowLooper.idleMainLooper();
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogs().toString().contains(message);
	}

	@Test
	public void launchLogsAndDropsEarlyTouch() {
		assertTrue(logged("onCreate called!"));
		// With no _handler, the touch below must not throw; this test has no other check.
		ReflectionHelpers.setStaticField(ZoomItUnityPlayerActivity.class, "_handler", null);
		activity.dispatchTouchEvent(touch(ACTION_DOWN, 1, 2));
	}

	@Test
	public void registeredCallbackGetsTouchWhenItsLooperRunsAndTheWindowGetsIt() {
		List<MotionEvent> seen = new ArrayList<>();
		activity.getWindow().getDecorView().setOnTouchListener((view, event) -> seen.add(event));
		activity.dispatchTouchEvent(touch(ACTION_DOWN, 100, 200, 150, 250));
		assertTrue(updates.isEmpty());
		ShadowLooper.idleMainLooper();
		// Two pointers fill two pairs; the unused pairs stay zero.
		assertArrayEquals(new float[] {2, 100, 200, 150, 250, 0, 0, 0, 0}, updates.get(0), 0);
		// The event still reaches the decor view's own listener once.
		assertEquals(1, seen.size());
		// Called directly, onTouchEvent returns false and logs that it ran.
		assertFalse(activity.onTouchEvent(touch(ACTION_UP, 10, 20)));
		assertTrue(logged("onTouchEvent called!"));
	}

	@Test
	public void liftedPointerIsZeroAndFivePointersFillFourPairs() {
		dispatch(touch(ACTION_MOVE, 10, 20, 30, 40));
		dispatch(touch(ACTION_MOVE, 10, 20));
		// With one pointer left, the second pair drops to zero rather than keeping 30, 40.
		assertArrayEquals(new float[] {1, 10, 20, 0, 0, 0, 0, 0, 0}, updates.get(1), 0);
		dispatch(touch(ACTION_MOVE, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
		// The count says 5, but only four pairs fit, so (9, 10) is lost.
		assertArrayEquals(new float[] {5, 1, 2, 3, 4, 5, 6, 7, 8}, updates.get(2), 0);
	}

	@Test
	public void backDoesNotClose() {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void testLogs() {
		ZoomItUnityPlayerActivity.Test();
		assertTrue(logged("Test called!"));
	}
}
