/*
 * Schedules an ExitRunnable with the activity and quit listener on the activity's UI thread.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;

public class ExitBoxHelper {

    public static void showExitBox(final Activity activity, final IECQuitResultListener callback) {
        activity.runOnUiThread(new ExitRunnable(activity, callback));
    }
}
