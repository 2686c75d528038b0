/*
 * Receives the parsed product list on success, or a failure message.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.model.EPProductInfo;

import java.util.List;

/**
 *商品列表回调接口
 **/
public interface ProductListCallback
{
    void onSuccess(List<EPProductInfo> products);
    void onFailure(String message);
}
