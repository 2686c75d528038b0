/*
 * Missing-order callback: the recovered payment result, or a failure message.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

/**
 * 漏单补发结果回调
 */
public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String msg);
}
