// Stand-in for the Tenjin SDK: answers later, on the main Looper, with a copy of attributionInfo.
package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TenjinSDK {
	public static final Map<String, String> attributionInfo = new HashMap<>();

	public static TenjinSDK getInstance(Context context, String apiKey) {
		return new TenjinSDK();
	}

	public void getAttributionInfo(AttributionInfoCallback callback) {
		Map<String, String> answer = new HashMap<>(attributionInfo);
		new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(answer));
	}
}
