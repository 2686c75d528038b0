/*
 * Confirm-button click: runs the dialog's positive action, then dismisses the dialog whether or
 * not an action is set.
 */
package com.ec.ke.shen;

import android.view.View;

/**
 * 确认按钮点击
 **/
class PositiveClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    PositiveClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The action runs before the dialog is dismissed.
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onAction();
        }
        dialog.dismissSafely();
    }
}
