/*
 * Runnable that builds the notice dialog from NoticeManager's static fields on its first run,
 * caches it in NoticeManager.dialog, and shows it if it is not already visible. Those fields must
 * be set before run, and while a dialog is cached, later changes to them are not applied.
 */
package app.notice;

import android.util.Log;

import com.bb.dialog.lib.NoticeDialog;

final class ShowDialogTask implements Runnable {
    @Override
    public void run() {
        Log.d(NoticeManager.TAG, "run..");
        if (NoticeManager.dialog == null) {
            Log.d(NoticeManager.TAG, "new..");
            NoticeManager.dialog = new NoticeDialog(
                    NoticeManager.currentActivity,
                    0
            ).setTitleText(NoticeManager.title)
                    .setSubtitleText(NoticeManager.subtitle)
                    .setContentText(NoticeManager.content)
                    .setCloseable(NoticeManager.cancelable)
                    .setConfirmClickListener(new ConfirmClickListener(this));

            Log.d(NoticeManager.TAG, "setting..");
            NoticeManager.dialog.setConfirmText(NoticeManager.confirmText);
            // Back presses and outside touches cannot dismiss the dialog; only its buttons close
            // it.
            NoticeManager.dialog.setCancelable(false);
            NoticeManager.dialog.setCanceledOnTouchOutside(false);
            // Without this flag no cancel listener is attached.
            if (NoticeManager.showCancelButton) {
                NoticeManager.dialog.setCancelText(NoticeManager.cancelText)
                        .setCancelClickListener(new CancelClickListener(this));
            }
        }
        if (!NoticeManager.dialog.isShowing()) {
            Log.d(NoticeManager.TAG, "show..");
            NoticeManager.dialog.show();
        }
    }
}
