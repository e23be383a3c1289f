/*
 * Checks that Init sets the ad network to "NR" and that an update replaces it only after the main
 * Looper delivers the stubbed Tenjin answer, and only when that answer has an ad_network key.
 */
package com.valdatec.tenjinattribution;

import static com.valdatec.tenjinattribution.TenjinAttribution.*;
import static org.junit.Assert.*;

import com.tenjin.android.TenjinSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TenjinAttributionTest {
	@Test
	public void initGivesNR() {
		Init();
		assertEquals("NR", GetTenjinAttributionAdNetwork());
	}

	@Test
	public void answerSetsTheAdNetworkOnceItArrivesOnlyWhenItHasOne() {
		Init();
		TenjinSDK.attributionInfo.put("ad_network", "network_a");
		UpdateTenjinAttributionAdNetwork("token");
		// The stub posts its answer, so the value holds until the Looper idles.
		assertEquals("NR", GetTenjinAttributionAdNetwork());
		ShadowLooper.idleMainLooper();
		assertEquals("network_a", GetTenjinAttributionAdNetwork());

		TenjinSDK.attributionInfo.clear();
		UpdateTenjinAttributionAdNetwork("token");
		ShadowLooper.idleMainLooper();
		assertEquals("network_a", GetTenjinAttributionAdNetwork());
	}
}
