/*
 * Posted by the activity's handler; each run reports the current touch statics.
 */
package com.valdatec.zoomit;

class MainThreadRunnable implements Runnable {
	public MainThreadRunnable() {
		Init();
	}

	public void run() {
		ZoomItUnityPlayerActivity.TouchUpdate();
	}

	public void Init() {}
}
