/*
 * Deferred login: when run, finds the adapter for the stored activity and starts its login,
 * handing it a LoginResultForwarder that holds this runnable.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;

final class LoginRunnable implements Runnable {
    final Activity activity;
    final IECELoginResultListener listener;

    LoginRunnable(final Activity activity,
                         final IECELoginResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        final ITargetDelegate target = PayAdapterLocator.getAdapter(activity);
        if (null != target) {
            target.login(activity, new LoginResultForwarder(this));
        } else {
            if (null != listener) {
                listener.onFailure("Channel SDK adapter does not exist.");
            }
        }
    }
}
