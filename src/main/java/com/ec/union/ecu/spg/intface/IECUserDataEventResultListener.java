/*
 * User-data report callback: onSuccess carries nothing, onFailure a message.
 */
package com.ec.union.ecu.spg.intface;

/**
 * 用户数据上报结果回调
 */
public interface IECUserDataEventResultListener {
    void onSuccess();

    void onFailure(String msg);
}
