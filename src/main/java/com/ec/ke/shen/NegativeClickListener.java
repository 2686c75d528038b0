/*
 * Cancel-button click: runs the dialog's negative action, then dismisses it, just as the close
 * button does.
 */
package com.ec.ke.shen;

import android.view.View;

/**
 * 取消按钮点击
 **/
class NegativeClickListener implements View.OnClickListener {

  final ExitDialog dialog;

  NegativeClickListener(ExitDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
      if (dialog.negativeListener != null) {
          dialog.negativeListener.onAction();
      }
      dialog.dismissSafely();
  }
}
