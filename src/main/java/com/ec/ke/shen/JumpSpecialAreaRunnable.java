/*
 * Runnable that, when run, looks up the adapter for the stored activity and asks it to open its
 * special area.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.ITargetDelegate;

final class JumpSpecialAreaRunnable implements Runnable {
    final Activity activity;

    JumpSpecialAreaRunnable(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ITargetDelegate target = PayAdapterLocator.getAdapter(activity);
        // Without an adapter the run does nothing and reports nothing.
        if (null != target) {
            target.jumpSpecialArea(activity);
        }
    }
}
