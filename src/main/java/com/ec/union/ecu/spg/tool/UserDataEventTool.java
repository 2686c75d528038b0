/*
 * Sends a JSON object of user data through PayApi.submitUserData and passes success or the failure
 * message on to the caller's listener.
 */
package com.ec.union.ecu.spg.tool;

import android.content.Context;

import com.ec.ke.shen.PayApi;
import com.ec.ke.shen.UserDataListener;
import com.ec.union.ecu.spg.intface.IECUserDataEventResultListener;

import org.json.JSONObject;

/**
 * 数据上报
 */
public class UserDataEventTool {

    /**
     * 上报用户数据
     */
    public static void userDataEvent(Context context, JSONObject jsonObject, IECUserDataEventResultListener listener) {
        // A null listener is allowed: the data is still submitted, but the outcome is dropped.
        PayApi.submitUserData(context, jsonObject, new UserDataListener() {
            @Override
            public void onFailure(String message) {
                if(listener != null){
                    listener.onFailure(message);
                }
            }

            @Override
            public void onSuccess() {
                if(listener != null){
                    listener.onSuccess();
                }
            }
        });
    }
}
