/*
 * Relays the result of PayApi's product list load to its owning ProductListRunnable's listener,
 * unchanged. Results are dropped when that listener is null.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

class ProductListForwarder implements ProductListCallback {
    final ProductListRunnable owner;

    ProductListForwarder(final ProductListRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String message) {
        if (null != owner.listener) {
            owner.listener.onFailure(message);
        }
    }

    @Override
    public void onSuccess(List<EPProductInfo> products) {
        if (null != owner.listener) {
            owner.listener.onSuccess(products);
        }
    }
}
