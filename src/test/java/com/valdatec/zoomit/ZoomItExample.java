/*
 * Drives the ZoomIt activity through a down, second-finger down, move, second-finger up and up
 * sequence, printing each nine-float update its callback gets, then prints the Tenjin ad network
 * before and after the stubbed answer arrives. The Looper is idled after each event because
 * updates reach the callback only when it runs.
 */
package com.valdatec.zoomit;

import static android.view.MotionEvent.*;
import static com.valdatec.tenjinattribution.TenjinAttribution.*;

import android.view.MotionEvent;

import com.tenjin.android.TenjinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The start: does the game script's part. */
@RunWith(RobolectricTestRunner.class)
public class ZoomItExample {
	@Test
	public void run() {
		ZoomItUnityPlayerActivity activity = Robolectric.buildActivity(ZoomItUnityPlayerActivity.class).setup().get();
		ZoomItUnityPlayerActivity.InitPluginCallback((touches, x1, y1, x2, y2, x3, y3, x4, y4) -> System.out.println(
				"onTouchUpdate " + Arrays.toString(new float[] {touches, x1, y1, x2, y2, x3, y3, x4, y4})));
		for (MotionEvent event : new MotionEvent[] {touch(ACTION_DOWN, 10, 20), touch(ACTION_POINTER_2_DOWN, 10, 20, 30, 40),
				touch(ACTION_MOVE, 5, 15, 35, 45), touch(ACTION_POINTER_2_UP, 5, 15, 35, 45), touch(ACTION_UP, 5, 15)}) {
			activity.dispatchTouchEvent(event);
			ShadowLooper.idleMainLooper();
		}

		Init();
		System.out.println("ad network: " + GetTenjinAttributionAdNetwork());
		TenjinSDK.attributionInfo.put("ad_network", "network_a");
		UpdateTenjinAttributionAdNetwork("token");
		ShadowLooper.idleMainLooper();
		System.out.println("ad network: " + GetTenjinAttributionAdNetwork());
	}

	/**
	 * One pointer per (x, y) pair with ids 0, 1, ...; touch(ACTION_MOVE, 5, 15, 35, 45) gives
	 * pointers at (5, 15) and (35, 45), and an odd trailing value is ignored.
	 */
	static MotionEvent touch(int action, float... xy) {
		int[] ids = new int[xy.length / 2];
		PointerCoords[] coords = new PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return obtain(0, 0, action, ids.length, ids, coords, 0, 1, 1, 0, 0, 0, 0);
	}
}
