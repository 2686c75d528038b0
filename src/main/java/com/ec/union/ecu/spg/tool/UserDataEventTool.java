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
    public static void userDataEvent(Context activity, JSONObject jsonObject, IECUserDataEventResultListener listener) {
        PayApi.submitUserData(activity, jsonObject, new UserDataListener() {
            @Override
            public void onFailure(String s) {
                if(listener != null){
                    listener.onFailure(s);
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
