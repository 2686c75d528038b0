/*
 * Stand-in for the Toutiao (Rangers AppLog) analytics module, another package of the product,
 * reached by ToutiaoAnalytics through reflection: it records and logs each event, and sends nothing.
 */
package com.ec.union.toutiaorangersapplog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Entry {
    public static final List<List<Object>> received = new ArrayList<>();

    public static void onEventPurchase(Context context, String cpOrderId, String playOrderId, String cpProductId,
                                       String ecOrderId, int amount, String productName, String storeCode,
                                       boolean first, int tier) {
        record("onEventPurchase", cpOrderId, playOrderId, cpProductId, ecOrderId, amount, productName, storeCode,
                first, tier);
    }

    public static void onEventPoint(Context context, String event, JSONObject payload) {
        record("onEventPoint", event, payload);
    }

    private static void record(Object... values) {
        Log.i("ToutiaoEntryStub", Arrays.toString(values));
        received.add(Arrays.asList(values));
    }
}
