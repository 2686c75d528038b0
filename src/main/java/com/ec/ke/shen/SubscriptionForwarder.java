/*
 * Relays a subscription status result to the listener of its owning SubscriptionQueryListener,
 * with failures and subscription lists unchanged. Both are dropped when that listener is null.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;

import java.util.List;

class SubscriptionForwarder implements IECQuerySubsResultListener {
    final SubscriptionQueryListener owner;

    SubscriptionForwarder(final SubscriptionQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String msg) {
        if (null != owner.listener) {
            owner.listener.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(List<EPSubscriptionInfo> infos) {
        if (null != owner.listener) {
            owner.listener.onSuccess(infos);
        }
    }
}
