/*
 * Reflective bridge to an optional dialog class. isDialogNeeded returns its needShowEntry result,
 * or false if anything fails. showExitDialog invokes its showDialog. Every exception is printed
 * and swallowed.
 */
package com.ec.ke.shen;

import java.lang.reflect.Method;

public class EcDialogBridge {

    public static boolean isDialogNeeded() {
        try {
            Class<?> clazz = Class.forName("com.ec.union.ecdialog.Entry");
            if (null != clazz) {
                Method m = clazz.getMethod("needShowEntry");
                if (null != m) {
                    // A null result fails unboxing; the catch below handles that exception, so the
                    // method returns false.
                    return (Boolean) m.invoke(clazz);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showExitDialog() {
        try {
            Class<?> clazz = Class.forName("com.ec.union.ecdialog.Entry");
            if (null != clazz) {
                Method m = clazz.getMethod("showDialog");
                if (null != m) {
                    m.invoke(clazz);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
