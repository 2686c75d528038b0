/*
 * Exit callback: onQuit when the exit goes ahead, onCancel when the channel calls it off.
 */
package com.ec.union.ecu.spg.intface;

/**
 * 退出结果回调
 */
public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
