/*
 * Passes an event string by reflection to the static setEvent of an optional tracking class. Only
 * strings starting with "event_" are sent; null, empty and other strings return at once.
 * Reflection failures are printed and swallowed.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReyunTracker {

    public static void trackEvent(Context context, String eventData) {
        if (TextUtils.isEmpty(eventData) || !eventData.startsWith("event_")) {
            return;
        }
        
        try {
            Class<?> clazz = Class.forName("com.reyun.tracking.sdk.Tracking");
            if (null != clazz) {
                Method m = clazz.getMethod("setEvent", String.class);
                if (null != m) {
                    m.invoke(clazz, eventData);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
