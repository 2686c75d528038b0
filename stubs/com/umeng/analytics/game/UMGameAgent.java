/*
 * Stand-in for the Umeng game analytics SDK's UMGameAgent (not served here), reached by
 * UmengAnalytics through reflection: it records and logs each level event, and sends nothing.
 */
package com.umeng.analytics.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMGameAgent {
    public static final List<List<Object>> received = new ArrayList<>();

    public static void startLevel(String level) {
        record("startLevel", level);
    }

    public static void finishLevel(String level) {
        record("finishLevel", level);
    }

    public static void failLevel(String level) {
        record("failLevel", level);
    }

    private static void record(Object... values) {
        Log.i("UMGameAgentStub", Arrays.toString(values));
        received.add(Arrays.asList(values));
    }
}
