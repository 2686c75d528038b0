/*
 * Receives parsed payment details on success, or a failure message.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.model.DetailedPayInfo;

/**
 *支付详细信息回调接口
 **/
public interface PayInfoCallback
{
    void onSuccess(DetailedPayInfo payInfo);
    void onFailure(String message);
}
