/*
 * Requests the named keys through PayApi.fetchKeysWithParams and passes its failure message or
 * JSON result on to the caller's listener. The shorter overload sends null request parameters.
 */
package com.ec.union.ecu.spg.tool;

import android.content.Context;

import com.ec.ke.shen.OperationCallback;
import com.ec.ke.shen.PayApi;
import com.ec.union.ecu.spg.intface.IECKeyControlResultListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 秘钥控制
 */
public class KeyControlTool {

    /**
     * 秘钥控制
     */
    public static void keyControl(Context context, ArrayList<String> keys, IECKeyControlResultListener listener){
        keyControl(context, keys, null, listener);
    }

    /**
     * 秘钥控制
     * @param keys: 需要参数的秘钥名
     * @param params: 请求参数
     */
    public static void keyControl(Context context, ArrayList<String> keys, Map<String, Object> params, IECKeyControlResultListener listener) {
        // Each callback checks the listener for null, so a call without a listener still sends the
        // request but drops the outcome.
        PayApi.fetchKeysWithParams(context, keys, params, new OperationCallback() {
            @Override
            public void onFailure(String message) {
                if(listener != null){
                    listener.onFailure(message);
                }
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if(listener != null){
                    listener.onSuccess(jsonObject);
                }
            }
        });
    }
}
