/*
 * Handles the cancel button of the notice dialog by closing the notice and then ending the whole
 * app process.
 */
package app.notice;

import android.os.Process;
import android.util.Log;

import com.bb.dialog.lib.NoticeDialog;
import com.bb.dialog.lib.OnDialogClickListener;

class CancelClickListener implements OnDialogClickListener {
    final ShowDialogTask task;

    CancelClickListener(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(NoticeDialog dialog) {
        Log.d(NoticeManager.TAG, "CancelClick..");

        // NoticeManager.currentActivity must be non-null here; closing is skipped once it is
        // finishing.
        if (!NoticeManager.currentActivity.isFinishing()) {
            NoticeManager.closeNotice();
        }

        Process.killProcess(Process.myPid());
        System.exit(0);
        NoticeManager.dialog = null;
    }
}
