/*
 * Asks the payment adapter from PayAdapterLocator to check for missing orders and routes its
 * results back to the listener through MissingOrdersForwarder. If no adapter can be created, it
 * reports a fixed failure message directly instead.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;

final class MissingOrdersRunnable implements Runnable {
    final Activity activity;
    final IMissingRewardResultListener listener;

    MissingOrdersRunnable(final Activity activity,
                         final IMissingRewardResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        final ITargetDelegate target = PayAdapterLocator.getAdapter(activity);
        if (null != target) {
            target.checkMissingOrders(activity, new MissingOrdersForwarder(this));
        } else {
            if (null != listener) {
                listener.onFailure("checkMissingOrders: Channel SDK adapter does not exist.");
            }
        }
    }
}
