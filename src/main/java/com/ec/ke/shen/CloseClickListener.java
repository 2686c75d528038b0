/*
 * Close-button click: runs the dialog's negative action, as cancel does, then dismisses the
 * dialog.
 */
package com.ec.ke.shen;

import android.view.View;

/**
 * 关闭按钮点击
 **/
class CloseClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    CloseClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click only dismisses.
        if (dialog.negativeListener != null) {
            dialog.negativeListener.onAction();
        }
        dialog.dismissSafely();
    }
}
