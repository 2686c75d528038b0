/*
 * Deferred report of the user's game info: when run, it looks up the adapter for the stored
 * activity and passes the data map to it as given.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.ITargetDelegate;

import java.util.Map;

final class ReportGameInfoRunnable implements Runnable {
    final Activity activity;
    final Map data;

    ReportGameInfoRunnable(final Activity activity,
                                  final Map data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        final ITargetDelegate target = PayAdapterLocator.getAdapter(activity);
        // With no adapter the data is dropped without any error.
        if (null != target) {
            target.reportUserGameInfoData(activity, data);
        }
    }
}
