/*
 * Receives the result of a subscription query: a list of subscription records on success, or an
 * error message.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.EPSubscriptionInfo;

import java.util.List;

/**
 * 订阅状态查询结果回调
 */
public interface IECQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> subscriptions);

    void onFailure(String msg);
}
