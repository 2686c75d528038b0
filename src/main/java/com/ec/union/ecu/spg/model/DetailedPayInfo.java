/*
 * Holds one payment's orderId, payCode, cpOrderId, product name and price, read from a JSON object
 * and exposed only through getters.
 */
package com.ec.union.ecu.spg.model;

import org.json.JSONObject;

/**
 * 支付详细信息
 */
public class DetailedPayInfo {
    private String orderId;
    private String payCode;
    private String cpOrderId;
    private String productName;
    private String price;

    public DetailedPayInfo(JSONObject json) {
        // optString gives an empty string for an absent key, so no getter returns null; a numeric
        // price is kept in its string form.
        this.orderId = json.optString("orderId");
        this.payCode = json.optString("payCode");
        this.cpOrderId = json.optString("cpOrderId");
        this.productName = json.optString("productName");
        this.price = json.optString("price");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
