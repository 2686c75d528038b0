/*
 * Holds a pay code and whether it is subscribed; the constructor is the only place that sets
 * either, as there are no setters.
 */
package com.ec.union.ecu.spg.model;

/**
 * 订阅状态信息
 */
public class EPSubscriptionInfo {
    private String payCode;
    private boolean subscribed;

    public EPSubscriptionInfo(String payCode, boolean subscribed) {
        this.payCode = payCode;
        this.subscribed = subscribed;
    }

    public String getPayCode() {
        return payCode;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
