/*
 * Forwards every message handled on the given looper to NoticeManager.showDialogOnUi, ignoring its
 * contents.
 */
package app.notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NoticeHandler extends Handler {
    NoticeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        NoticeManager.showDialogOnUi();
    }
}
