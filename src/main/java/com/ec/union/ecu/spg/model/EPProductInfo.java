/*
 * Product description holding a pay code, name and price, each read from JSON as a string; absent
 * keys become empty strings, not null.
 */
package com.ec.union.ecu.spg.model;

import org.json.JSONObject;

/**
 * 商品信息
 */
public class EPProductInfo {
    private String payCode;
    private String productName;
    private String price;

    public EPProductInfo(JSONObject json) {
        this.payCode = json.optString("payCode");
        this.productName = json.optString("productName");
        this.price = json.optString("price");
    }

    public String getPayCode() {
        return payCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
