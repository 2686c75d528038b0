/*
 * Second stage of a subscription lookup, which starts from a product list result. On success it
 * asks the delegate for subscription status and returns the answer to the listener through
 * SubscriptionForwarder. On failure it reports straight to the listener and skips the query.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECProductListResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

final class SubscriptionQueryListener implements IECProductListResultListener {
    final ITargetDelegate delegate;
    final Activity activity;
    final IECQuerySubsResultListener listener;

    SubscriptionQueryListener(final ITargetDelegate delegate,
                             final Activity activity,
                             final IECQuerySubsResultListener listener) {
        this.delegate = delegate;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFailure(String msg) {
        if (null != listener) {
            listener.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(List<EPProductInfo> products) {
        // Called without a null check, so the delegate must be non-null; the products go on as
        // received, an empty list included.
        this.delegate.querySubscriptionStatus(this.activity, products, new SubscriptionForwarder(this));
    }
}
