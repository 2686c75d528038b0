/*
 * Contract that a channel adapter implements so the SDK can route login, missed-order recovery,
 * user data reporting, special-area navigation, subscription queries and exit through one type;
 * where a listener is passed, results come back through it.
 */
package com.ec.union.ecu.spg.intface;

import android.app.Activity;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;
import java.util.Map;

/**
 * 渠道适配器，由sdk按类名加载
 */
public interface ITargetDelegate {
    void login(Activity activity, IECELoginResultListener listener);

    void checkMissingOrders(Activity activity, IMissingRewardResultListener listener);

    void reportUserGameInfoData(Activity activity, Map data);

    void jumpSpecialArea(Activity activity);

    void querySubscriptionStatus(Activity activity, List<EPProductInfo> products, IECQuerySubsResultListener listener);

    void exit(Activity activity, IECQuitResultListener listener);
}
