/*
 * Receives the channel SDK's quit result for a ChannelExitRunnable and relays it: a cancel goes to
 * the owner's callback, while a quit either shows this package's own exit box or goes straight to
 * the callback.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.tool.EPTool;
import com.ec.union.ecu.spg.tool.LogTool;

class QuitListenerAdapter implements IECQuitResultListener {
    final ChannelExitRunnable owner;

    QuitListenerAdapter(final ChannelExitRunnable owner) {
        this.owner = owner;
    }


    @Override
    public void onCancel() {
        LogTool.i("渠道取消...");
        if (null != owner.callback) {
            owner.callback.onCancel();
        }
    }

    @Override
    public void onQuit() {
        LogTool.i("渠道退出...");
        // EPTool decides per activity whether the own exit box is used; when it is, the callback
        // is handed to that box instead of being called here.
        boolean isOwnBox = EPTool.isUseExitBox(owner.activity);
        if (isOwnBox) {
            LogTool.i("弹自己的退出框1...");
            ExitBoxHelper.showExitBox(owner.activity, owner.callback);
        } else {
            LogTool.i("不弹自己的退出框1 quit");
            if (null != owner.callback) {
                owner.callback.onQuit();
            }
        }
    }
}
