package com.ec.ke.shen;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ToutiaoAnalytics {

    public static void onEventPurchase(Context context, String cp_cOrderId, String t_gPlayOrderId, String cp_cProductId, String ec_oOrderId, int amount, String ec_pProductName, String t_gStoreCode, boolean first, int tier) {
        try {
            Class<?> clazz = Class.forName("com.ec.union.toutiaorangersapplog.Entry");
            if (null != clazz) {
                Method m = clazz.getMethod("onEventPurchase", Context.class, String.class, String.class, String.class, String.class, int.class, String.class, String.class, boolean.class, int.class);
                if (null != m) {
                    m.invoke(clazz, context, cp_cOrderId, t_gPlayOrderId, cp_cProductId, ec_oOrderId, amount, ec_pProductName, t_gStoreCode, first, tier);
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
