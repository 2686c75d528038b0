/*
 * Shows a notice dialog over an activity, with its text and button options kept in static fields
 * that every call shares. The three show methods all lead into showNoticeDialog. It records the
 * activity and options, then posts message 0 to a main-looper handler after a one-second delay.
 * When showDialogOnUi is called, it runs ShowDialogTask on the recorded activity's UI thread.
 * dismissDialog tears the dialog down, and closeNotice also finishes the recorded activity.
 */
package app.notice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bb.dialog.lib.DialogConfig;
import com.bb.dialog.lib.NoticeDialog;

public class NoticeManager {

    /**
     * Last activity passed to showNoticeDialog; showDialogOnUi reads it and closeNotice finishes
     * and clears it.
     */
    static Activity currentActivity;

    private static final long DELAY_MILLIS = 1000L;

    public static final String TAG = "BBNotice";

    /**
     * These text defaults persist across calls: an empty argument keeps whatever the field already
     * holds, so a title set once is reused by later calls that pass none.
     */
    static String title = "游戏公告";

    static String subtitle;

    static String content = "公告内容";

    static boolean killProcessOnConfirm = false;

    static boolean cancelable = false;

    static String confirmText = "同意并继续";

    static boolean showCancelButton = false;

    static String cancelText = "不同意";

    private static final int MODE_NONE = 0;

    private static final int MODE_SINGLE = 1;

    /**
     * Bound to the main looper, so the delayed message is handled on the UI thread whichever
     * thread calls showNoticeDialog.
     */
    private static Handler handler = new NoticeHandler(
            Looper.getMainLooper());

    static NoticeDialog dialog = null;


    public static void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            Log.d(TAG, "e:" + e);
        } finally {
            // Runs even when dismiss throws, so a failed dismiss still drops the reference.
            dialog = null;
        }
    }

    public static void showNotice(Activity activity, String title,
                                  String noticeContent) {
        // Passes the current confirmText field, so the button keeps the label set by the most
        // recent earlier call.
        showNoticeWithOptions(activity, title, null, noticeContent, false, false, confirmText);
    }

    public static void showNoticeWithOptions(
            Activity activity,
            String title,
            String subtitle,
            String content,
            boolean killProcessOnConfirm,
            boolean isOnlyOne,
            String confirmBtnTitle
    ) {
        showNoticeDialog(activity, title, subtitle, content, killProcessOnConfirm, isOnlyOne, confirmBtnTitle, false, "", false);
    }

    public static void showNoticeDialog(
            Activity activity,
            String title,
            String subtitle,
            String content,
            boolean killProcessOnConfirm,
            boolean isOnlyOne,
            String confirmBtnTitle,

            boolean showCancelBtn,
            String cancelBtnTitle,

            boolean cancelOnTouchOutside
    ) {
        boolean shouldShow;
        // When both the incoming and the recorded activity have the simple class name BBActivity,
        // the old dialog is dismissed and the old activity finished before the new one is
        // recorded.
        if (activity != null && "BBActivity".equals(activity.getClass().getSimpleName())) {
            if (currentActivity != null && "BBActivity".equals(currentActivity.getClass().getSimpleName())) {
                Log.i(TAG, "finish 2...");
                closeNotice();
            }
        }
        currentActivity = activity;

        NoticeManager.title = TextUtils.isEmpty(title) ? NoticeManager.title
                : title;
        NoticeManager.subtitle = TextUtils.isEmpty(subtitle) ? NoticeManager.subtitle
                : subtitle;
        NoticeManager.content = TextUtils.isEmpty(content) ? NoticeManager.content
                : content;
        // Unlike the text fields, these two flags and showCancelButton are overwritten on every
        // call, false values included.
        NoticeManager.killProcessOnConfirm = killProcessOnConfirm;
        NoticeManager.cancelable = cancelOnTouchOutside;

        NoticeManager.confirmText = TextUtils.isEmpty(confirmBtnTitle) ? NoticeManager.confirmText
                : confirmBtnTitle;
        NoticeManager.showCancelButton = showCancelBtn;
        NoticeManager.cancelText = TextUtils.isEmpty(cancelBtnTitle) ? NoticeManager.cancelText
                : cancelBtnTitle;

        // A stored confirmation suppresses the notice when it is to be shown only once
        if (isOnlyOne) {
            // Here shouldShow being true means the notice is skipped; for a one-time notice it
            // takes the stored flag, otherwise it is false so the notice is always scheduled.
            shouldShow = PrefReader.getBoolean(currentActivity, "xsy",
                    "xlc", false, 1);
        } else {
            shouldShow = false;
        }

        Log.d(TAG, "isOnlyOne.." + isOnlyOne);

        if (!shouldShow) {
            // Waits DELAY_MILLIS, one second, before the handler receives message 0.
            handler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
        }
    }

    public static boolean shouldShowNotice(Activity activity) {
        return DialogConfig.enabled && PrefReader.getBoolean(activity, "xsy",
                "xlc", false, 1);
    }

    static void showDialogOnUi() {
        try {
            // A null currentActivity throws here, and the exception is caught and logged below.
            if (!currentActivity.isFinishing()) {
                currentActivity.runOnUiThread(new ShowDialogTask());
            } else {
                Log.d(TAG, "isFinishing..");
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    static void closeNotice() {
        dismissDialog();
        if (currentActivity != null) {
            // Clearing the reference afterwards keeps a later closeNotice or showNoticeDialog from
            // acting on the finished activity.
            currentActivity.finish();
            currentActivity = null;
        }
    }
}
