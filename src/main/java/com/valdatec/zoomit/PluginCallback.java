/*
 * Receives the touch count and up to four pointer positions, with unused ones as zero.
 */
package com.valdatec.zoomit;

public interface PluginCallback {
		void onTouchUpdate(int _touches, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4);
}
