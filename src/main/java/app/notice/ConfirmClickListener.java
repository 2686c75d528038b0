/*
 * Handles the confirm button: it records a flag in preferences, closes the dialog and the notice,
 * and exits the process when NoticeManager.killProcessOnConfirm is set.
 */
package app.notice;

import android.os.Process;
import android.util.Log;

import com.bb.dialog.lib.NoticeDialog;
import com.bb.dialog.lib.OnDialogClickListener;

class ConfirmClickListener implements OnDialogClickListener {
    final ShowDialogTask task;

    ConfirmClickListener(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(NoticeDialog dialog) {
        Log.d(NoticeManager.TAG, "ConfirmClick..");
        // This is written first so the stored true survives the exit below.
        PrefWriter.setBoolean(NoticeManager.currentActivity, "xsy",
                "xlc", true, 1);

        dialog.close();
        if (!NoticeManager.currentActivity.isFinishing()) {
            NoticeManager.closeNotice();
        }

        if (NoticeManager.killProcessOnConfirm) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
        // This is reached only when no exit happened, so the next ShowDialogTask run builds a
        // fresh dialog.
        NoticeManager.dialog = null;
    }
}
