/*
 * Holds a paid order's id and pay code; only the constructor sets the fields, as there are no
 * setters.
 */
package com.ec.union.ecu.spg.model;

/**
 * 支付结果信息
 */
public class PaymentResultInfo {
    private String orderId;
    private String payCode;

    public PaymentResultInfo(String orderId, String payCode) {
        this.orderId = orderId;
        this.payCode = payCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayCode() {
        return payCode;
    }
}
