/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (not served here), reached by UmengAnalytics
 * through reflection: it records and logs each event it is given, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<List<Object>> received = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        record("onEvent", eventId);
    }

    public static void onEventObject(Context context, String eventId, Map map) {
        record("onEventObject", eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map map, int du) {
        record("onEventValue", eventId, map, du);
    }

    private static void record(Object... values) {
        Log.i("MobclickAgentStub", Arrays.toString(values));
        received.add(Arrays.asList(values));
    }
}
