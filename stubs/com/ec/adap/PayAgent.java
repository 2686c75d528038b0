/*
 * Stand-in for the channel's sign-in and billing adapter, which PayAdapterLocator loads by name.
 * Not the channel's SDK: it signs in with the device's id, and billing answers unpaid unless a
 * test's own call says otherwise (putPaidOrder, markPaid, setCancelExit).
 */
package com.ec.adap;

import android.app.Activity;
import android.util.Log;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.ec.union.ecu.spg.tool.EPTool;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PayAgent implements ITargetDelegate {
    private static final String TAG = "PayAgentStub";

    private final LinkedList<PaymentResultInfo> paidOrders = new LinkedList<>();
    private final Set<String> paidCodes = new HashSet<>();
    private boolean cancelExit;
    public Map reportedData;
    public int specialAreaJumps;

    public PayAgent() {
    }

    /** A test's own call: an order that the channel has been paid for, handed over once. */
    public synchronized void putPaidOrder(PaymentResultInfo order) {
        paidOrders.add(order);
    }

    /** A test's own call: the subscription with this payCode is paid. */
    public synchronized void markPaid(String payCode) {
        paidCodes.add(payCode);
    }

    /** A test's own call: the channel's exit answers onCancel instead of onQuit. */
    public void setCancelExit(boolean cancelExit) {
        this.cancelExit = cancelExit;
    }

    @Override
    public void login(Activity activity, IECELoginResultListener listener) {
        String userId = EPTool.getAndroidID(activity);
        String token = UUID.nameUUIDFromBytes(("ec-stub:" + userId).getBytes(StandardCharsets.UTF_8)).toString();
        Log.i(TAG, "login userId=" + userId);
        listener.onSuccess(new UserInfo(userId, token));
    }

    @Override
    public synchronized void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        PaymentResultInfo order = paidOrders.poll();
        if (order == null) {
            listener.onFailure("no paid order");
        } else {
            listener.onSuccess(order);
        }
    }

    @Override
    public void reportUserGameInfoData(Activity activity, Map data) {
        Log.i(TAG, "reportUserGameInfoData " + data);
        reportedData = data;
    }

    @Override
    public void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
        specialAreaJumps++;
    }

    @Override
    public synchronized void querySubscriptionStatus(Activity activity, List<EPProductInfo> products,
                                                     IECQuerySubsResultListener listener) {
        List<EPSubscriptionInfo> infos = new ArrayList<>();
        for (EPProductInfo product : products) {
            infos.add(new EPSubscriptionInfo(product.getPayCode(), paidCodes.contains(product.getPayCode())));
        }
        listener.onSuccess(infos);
    }

    @Override
    public void exit(Activity activity, IECQuitResultListener listener) {
        if (cancelExit) {
            listener.onCancel();
        } else {
            listener.onQuit();
        }
    }
}
