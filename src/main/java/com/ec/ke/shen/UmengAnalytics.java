/*
 * Forwards analytics calls to Umeng's MobclickAgent and UMGameAgent static methods by reflection.
 * Each call looks up the class and the exact signature again, then invokes it with the Class
 * object as the unused static receiver. A missing class, a missing method or any thrown exception
 * is printed and swallowed, so callers never see a failure. The event methods pass a Context, an
 * event id, an optional attribute map and an int; the level methods pass only a level name.
 */
package com.ec.ke.shen;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Map;

public class UmengAnalytics {

    public static void onEvent(Context context, String eventId) {
        try {
            Class<?> clazz = Class.forName("com.umeng.analytics.MobclickAgent");
            if (null != clazz) {
                // getMethod matches declared parameter types exactly, so the target must declare
                // (Context, String) and not a supertype or subtype of either.
                Method m = clazz.getMethod("onEvent", Context.class, String.class);
                if (null != m) {
                    m.invoke(clazz, context, eventId);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventObject(Context context, String eventId, Map map) {
        try {
            Class<?> clazz = Class.forName("com.umeng.analytics.MobclickAgent");
            if (null != clazz) {
                // The lookup uses Map as the declared type; the map itself, null included, is
                // passed on as given.
                Method m = clazz.getMethod("onEventObject", Context.class, String.class, Map.class);
                if (null != m) {
                    m.invoke(clazz, context, eventId, map);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventValue(Context context, String eventId, Map map, int du) {
        try {
            Class<?> clazz = Class.forName("com.umeng.analytics.MobclickAgent");
            if (null != clazz) {
                // int.class selects an overload that takes a primitive int; invoke boxes du and
                // unboxes it at the call.
                Method m = clazz.getMethod("onEventValue", Context.class, String.class, Map.class, int.class);
                if (null != m) {
                    m.invoke(clazz, context, eventId, map, du);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void startLevel(String level) {
        try {
            // Level tracking goes through UMGameAgent, unlike the event methods, which use
            // MobclickAgent; all three level methods share this lookup pattern.
            Class<?> clazz = Class.forName("com.umeng.analytics.game.UMGameAgent");
            if (null != clazz) {
                Method m = clazz.getMethod("startLevel", String.class);
                if (null != m) {
                    m.invoke(clazz, level);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same reflective lookup as startLevel, for the finishLevel method.
     */
    public static void finishLevel(String level) {
        try {
            Class<?> clazz = Class.forName("com.umeng.analytics.game.UMGameAgent");
            if (null != clazz) {
                Method m = clazz.getMethod("finishLevel", String.class);
                if (null != m) {
                    m.invoke(clazz, level);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reflective lookup as startLevel, for the failLevel method.
     */
    public static void failLevel(String level) {
        try {
            Class<?> clazz = Class.forName("com.umeng.analytics.game.UMGameAgent");
            if (null != clazz) {
                Method m = clazz.getMethod("failLevel", String.class);
                if (null != m) {
                    m.invoke(clazz, level);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
