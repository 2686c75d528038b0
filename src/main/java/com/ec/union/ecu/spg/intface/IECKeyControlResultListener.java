/*
 * Key-control callback: a JSONObject of found values, or a message.
 */
package com.ec.union.ecu.spg.intface;

import org.json.JSONObject;

/**
 * 秘钥控制结果回调
 */
public interface IECKeyControlResultListener {
    void onSuccess(JSONObject result);

    void onFailure(String msg);
}
