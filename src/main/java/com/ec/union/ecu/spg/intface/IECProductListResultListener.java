/*
 * Product-list callback: the listed products on success, otherwise a failure message.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

/**
 * 商品列表结果回调
 */
public interface IECProductListResultListener {
    void onSuccess(List<EPProductInfo> products);

    void onFailure(String msg);
}
