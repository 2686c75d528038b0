/*
 * Builds an ExitDialog for the activity and shows it through showSafely. It attaches confirm and
 * cancel listeners that hold this runnable, so they can reach the activity and the quit callback.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;

final class ExitRunnable implements Runnable {

    final Activity activity;
    final IECQuitResultListener callback;

    ExitRunnable(final Activity activity, final IECQuitResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ExitDialog dialog = new ExitDialog(activity);
        dialog.setPositiveListener(new ExitConfirmListener(this));
        dialog.setNegativeListener(new ExitCancelListener(this));
        dialog.showSafely();
    }
}
