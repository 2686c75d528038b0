/*
 * Starts PayApi.loadProductList for its activity, with a ProductListForwarder that hands the
 * outcome to the listener given at construction.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECProductListResultListener;

final class ProductListRunnable implements Runnable {
    final Activity activity;
    final IECProductListResultListener listener;

    ProductListRunnable(final Activity activity, final IECProductListResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        PayApi.loadProductList(activity, new ProductListForwarder(this));
    }
}
