/*
 * Relays the cancel button of an exit prompt: logs the press, then calls the owner's callback
 * onCancel.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.tool.LogTool;

class ExitCancelListener implements ButtonCallback {
    final ExitRunnable owner;

    ExitCancelListener(final ExitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        LogTool.i("退出框取消...");
        // With no callback set, the press is only logged.
        if (null != owner.callback) {
            owner.callback.onCancel();
        }
    }
}
