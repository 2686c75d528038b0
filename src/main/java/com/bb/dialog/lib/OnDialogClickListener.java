/*
 * Callback a NoticeDialog button calls with the dialog it belongs to.
 */
package com.bb.dialog.lib;

public interface OnDialogClickListener {
    void onClick(NoticeDialog dialog);
}
