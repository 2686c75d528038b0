/*
 * Relays the quit button of an exit prompt: logs the press, then calls the owner's callback
 * onQuit.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.tool.LogTool;

class ExitConfirmListener implements ButtonCallback {
    final ExitRunnable owner;

    ExitConfirmListener(final ExitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        LogTool.i("退出框退出...");
        // With no callback set, the press is only logged.
        if (null != owner.callback) {
            owner.callback.onQuit();
        }
    }
}
