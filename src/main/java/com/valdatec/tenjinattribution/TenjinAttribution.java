/*
 * Keeps the ad network reported by Tenjin attribution in a static string that callers can read.
 * Init sets the fixed "NR" value. UpdateTenjinAttributionAdNetwork asks the SDK asynchronously and
 * replaces that value on success, so GetTenjinAttributionAdNetwork returns the earlier value until
 * the callback arrives.
 */
package com.valdatec.tenjinattribution;

import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class TenjinAttribution {
    static String _current_network;

    public static void Init() {
        _current_network = "NR";
    }

    public static void UpdateTenjinAttributionAdNetwork(String tenjin_sdk_token) {
        TenjinSDK instance = TenjinSDK.getInstance(UnityPlayer.currentActivity, tenjin_sdk_token);

        instance.getAttributionInfo(new AttributionInfoCallback() {
            @Override
            public void onSuccess(Map<String, String> attribution_info) {
                // A successful reply without this key leaves the previous value in place.
                if (attribution_info.containsKey("ad_network")) {
                    _current_network = attribution_info.get("ad_network");
                }
            }
        });
    }

    public static String GetTenjinAttributionAdNetwork() {
        return _current_network;
    }
}
