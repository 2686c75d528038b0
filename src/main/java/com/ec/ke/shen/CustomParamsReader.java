/*
 * Calls a static getCustomParams on an optional class by reflection and returns its JSONObject.
 * Returns a new empty JSONObject when the class or method is absent, the call throws, or the
 * result is null.
 */
package com.ec.ke.shen;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class CustomParamsReader {
    public static JSONObject getCustomParams() {
        JSONObject ret = new JSONObject();
        try {
            Class<?> clazz = Class.forName("com.ec.union.customparams.Entry");
            if (null != clazz) {
                Method m = clazz.getMethod("getCustomParams");
                if (null != m) {
                    final JSONObject r = (JSONObject) m.invoke(clazz);
                    if (null != r) {
                        return r;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
