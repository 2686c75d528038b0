/*
 * Serves as the public entry point: each call wraps its work in a runnable and passes it to
 * runOnUiThread, which runs it at once when already on the UI thread. Only querySubscriptionStatus
 * first checks for a channel adapter, and without one it fails right away on the caller's thread.
 * With an adapter, it reuses the product-list runnable and lets SubscriptionQueryListener turn the
 * list into subscription states.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECProductListResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;

import java.util.Map;

/**
 * sdk入口：渠道相关的调用在UI线程执行
 */
public class EcUnionSdk {

    public static void login(Activity activity, IECELoginResultListener listener) {
        activity.runOnUiThread(new LoginRunnable(activity, listener));
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        activity.runOnUiThread(new MissingOrdersRunnable(activity, listener));
    }

    public static void getProductList(Activity activity, IECProductListResultListener listener) {
        activity.runOnUiThread(new ProductListRunnable(activity, listener));
    }

    public static void querySubscriptionStatus(Activity activity, IECQuerySubsResultListener listener) {
        final ITargetDelegate delegate = PayAdapterLocator.getAdapter(activity);
        if (null == delegate) {
            // A null listener is allowed here; the failure is then dropped.
            if (null != listener) {
                listener.onFailure("Channel SDK adapter does not exist.");
            }
            return;
        }
        // EcUnionSdkTest expects one subscription state per listed product, true only for pay
        // codes the channel marked paid.
        activity.runOnUiThread(new ProductListRunnable(activity,
                new SubscriptionQueryListener(delegate, activity, listener)));
    }

    public static void reportUserGameInfoData(Activity activity, Map data) {
        activity.runOnUiThread(new ReportGameInfoRunnable(activity, data));
    }

    public static void jumpSpecialArea(Activity activity) {
        activity.runOnUiThread(new JumpSpecialAreaRunnable(activity));
    }

    public static void exit(Activity activity, IECQuitResultListener listener) {
        activity.runOnUiThread(new ChannelExitRunnable(activity, listener));
    }
}
