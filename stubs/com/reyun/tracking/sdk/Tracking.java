/*
 * Stand-in for the Reyun tracking SDK (not served here), reached by ReyunTracker through
 * reflection: it records and logs each event, and sends nothing.
 */
package com.reyun.tracking.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracking {
    public static final List<String> received = new ArrayList<>();

    public static void setEvent(String event) {
        Log.i("TrackingStub", "setEvent " + event);
        received.add(event);
    }
}
