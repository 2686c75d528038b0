/*
 * Stand-in for the exit-dialog module, another package of the product, reached by EcDialogBridge
 * through reflection: needShowEntry answers what a test's own call set (false otherwise), and
 * showDialog is counted and logged.
 */
package com.ec.union.ecdialog;

import android.util.Log;

public class Entry {
    private static boolean needShow;
    public static int shown;

    public static void setNeedShow(boolean value) {
        needShow = value;
    }

    public static Boolean needShowEntry() {
        return needShow;
    }

    public static void showDialog() {
        Log.i("EcDialogEntryStub", "showDialog");
        shown++;
    }
}
