/*
 * Forwards purchase and custom events by reflection to a static entry class, so there is no
 * compile-time link to it; if the class or method is absent, the exception is printed and the call
 * does nothing.
 */
package com.ec.ke.shen;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ToutiaoAnalytics {

    public static void onEventPurchase(Context context, String cpOrderId, String playOrderId, String cpProductId, String ecOrderId, int amount, String productName, String storeCode, boolean first, int tier) {
        try {
            Class<?> clazz = Class.forName("com.ec.union.toutiaorangersapplog.Entry");
            if (null != clazz) {
                // The parameter types must match the target's signature exactly, with int and
                // boolean as primitive class tokens; any mismatch throws NoSuchMethodException and
                // is swallowed below.
                Method m = clazz.getMethod("onEventPurchase", Context.class, String.class, String.class, String.class, String.class, int.class, String.class, String.class, boolean.class, int.class);
                if (null != m) {
                    // The Class object is passed as receiver, which invoke ignores for a static
                    // method.
                    m.invoke(clazz, context, cpOrderId, playOrderId, cpProductId, ecOrderId, amount, productName, storeCode, first, tier);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventPoint(Context context, String event, JSONObject payload) {
        try {
            Class<?> clazz = Class.forName("com.ec.union.toutiaorangersapplog.Entry");
            if (null != clazz) {
                Method m = clazz.getMethod("onEventPoint", Context.class, String.class, JSONObject.class);
                if (null != m) {
                    m.invoke(clazz, context, event, payload);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
