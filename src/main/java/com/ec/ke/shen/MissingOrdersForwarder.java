/*
 * Callback for the missing-order check that passes each failure message or payment result to the
 * owning MissingOrdersRunnable's listener. Results are dropped silently when that listener is
 * null.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.PaymentResultInfo;

class MissingOrdersForwarder implements IMissingRewardResultListener {
    final MissingOrdersRunnable owner;

    MissingOrdersForwarder(final MissingOrdersRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(String msg) {
        if (null != owner.listener) {
            owner.listener.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(PaymentResultInfo data) {
        if (null != owner.listener) {
            owner.listener.onSuccess(data);
        }
    }
}
