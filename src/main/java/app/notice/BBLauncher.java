/*
 * Opens the notice screen by packing the title, texts, button options and flags into an Intent and
 * starting BBActivity from the given activity. The launch is skipped when the caller is already
 * one of two named screens, and any launch failure is only printed.
 */
package app.notice;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.recy.sloit.BBActivity;

public class BBLauncher {

    public static void startBBActivity(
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
        Log.i("BBNotice", "s1...");
        // Matching by simple class name means any class called BBActivity or Game2dActivity, in
        // any package, blocks the launch; a null activity also returns here.
        if (activity == null || "BBActivity".equals(activity.getClass().getSimpleName()) || "Game2dActivity".equals(activity.getClass().getSimpleName())) {
            Log.i("BBNotice", "has dialog...");
            return;
        }

        try {
            Log.i("BBNotice", "s...");
            Intent intent = new Intent(activity, BBActivity.class);
            // The extra keys are fixed strings, so the receiving activity must read each value
            // under the same key and type.
            intent.putExtra("ll", title);
            intent.putExtra("lllllllllllll", subtitle);
            intent.putExtra("lll", content);
            intent.putExtra("llll", killProcessOnConfirm);
            intent.putExtra("lllll", isOnlyOne);
            intent.putExtra("llllll", confirmBtnTitle);

            intent.putExtra("lllllll", showCancelBtn);
            intent.putExtra("llllllll", cancelBtnTitle);

            intent.putExtra("lllllllllll", cancelOnTouchOutside);
            activity.startActivity(intent);
            Log.i("BBNotice", "e...");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
