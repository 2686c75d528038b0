/*
 * Passes a view id by reflection to the static clickView(int) of an optional class. If the class,
 * method or call fails, it only prints the stack trace.
 */
package com.ec.ke.shen;

import java.lang.reflect.Method;

public class GameViewBridge {

    public static void clickView(int viewId) {
        try {
            Class<?> clazz = Class.forName("com.view.lisa.GameViewMgr");
            if (null != clazz) {
                Method m = clazz.getMethod("clickView", new Class[]{int.class});
                if (null != m) {
                    m.invoke(clazz, viewId);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
