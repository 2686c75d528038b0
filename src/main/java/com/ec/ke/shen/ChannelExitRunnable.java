/*
 * Runs the exit on the UI thread. When PayAdapterLocator finds a channel adapter for the activity,
 * the exit goes to that adapter; otherwise onQuit is called directly. Both paths go through a
 * QuitListenerAdapter built around this runnable.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;

final class ChannelExitRunnable implements Runnable {
    final Activity activity;
    final IECQuitResultListener callback;

    ChannelExitRunnable(final Activity activity, final IECQuitResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        final ITargetDelegate target = PayAdapterLocator.getAdapter(activity);
        if (null != target) {
            target.exit(activity, new QuitListenerAdapter(this));
        } else {
            new QuitListenerAdapter(this).onQuit();
        }
    }
}
