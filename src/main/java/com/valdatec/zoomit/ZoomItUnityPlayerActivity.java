/*
 * Unity activity that copies up to four touch points from each dispatched touch event into static
 * fields and passes them to a registered PluginCallback. InitPluginCallback stores the callback
 * and creates a Handler on the calling thread's looper. After that, dispatchTouchEvent posts a
 * MainThreadRunnable, whose run calls TouchUpdate to read the statics. The back button is ignored.
 */
package com.valdatec.zoomit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayerActivity;

public class ZoomItUnityPlayerActivity extends UnityPlayerActivity {
	public static PluginCallback _plugin_callback;
	private static Handler _handler;
	private static MainThreadRunnable _runnable;

	public static int _touches;
	public static float _x1;
	public static float _x2;
	public static float _x3;
	public static float _x4;
	public static float _y1;
	public static float _y2;
	public static float _y3;
	public static float _y4;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("ZoomItUnityPlayerActivity", "onCreate called!");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("ZoomItUnityPlayerActivity", "onTouchEvent called!");
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Get the value of pointerCount.
		int pointerCount = event.getPointerCount();

		// Every coordinate is reset first so pointers missing from this event report zero; with
		// two fingers, for example, _x3 through _y4 stay 0.
		_x1 = 0.0f;
		_y1 = 0.0f;
		_x2 = 0.0f;
		_y2 = 0.0f;
		_x3 = 0.0f;
		_y3 = 0.0f;
		_x4 = 0.0f;
		_y4 = 0.0f;

		// Holds the full pointer count even above four, so callers can see more touches than
		// positions.
		_touches = pointerCount;

		if (pointerCount >= 1) {
			_x1 = event.getX(0);
			_y1 = event.getY(0);
		}

		if (pointerCount >= 2) {
			_x2 = event.getX(1);
			_y2 = event.getY(1);
		}

		if (pointerCount >= 3) {
			_x3 = event.getX(2);
			_y3 = event.getY(2);
		}

		if (pointerCount >= 4) {
			_x4 = event.getX(3);
			_y4 = event.getY(3);
		}

		// No update until InitPluginCallback. The callback runs later and reads the statics as they
		// are then.
		if (_handler != null) _handler.post(_runnable);

		return super.dispatchTouchEvent(event);
	}
	
	public static void Test() {
		Log.d("ZoomItUnityPlayerActivity", "Test called!");
	}

	public static void InitPluginCallback(PluginCallback plugin_callback) {
		Log.d("ZoomItUnityPlayerActivity", "InitPluginCallback called!");
		_plugin_callback = plugin_callback;

		// Posts are delivered on the looper of the thread that calls this method.
		_handler = new Handler(Looper.myLooper());
		_runnable = new MainThreadRunnable();
	}
	
	@Override
	public void onBackPressed() {
		// do nothing if we press the back button
	}

	public static void TouchUpdate() {
		_plugin_callback.onTouchUpdate(_touches, _x1, _y1, _x2, _y2, _x3, _y3, _x4, _y4);
	}
}
