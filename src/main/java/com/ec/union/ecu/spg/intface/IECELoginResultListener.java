/*
 * Login callback: onSuccess carries the user, onFailure a message.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

/**
 * 登录结果回调
 */
public interface IECELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String msg);
}
