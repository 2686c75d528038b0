/*
 * Builds a notice dialog entirely in code. A vertical white layout holds a hidden close mark, a
 * centred title, and a subtitle that stays hidden until it gets text. Below them, scrolling
 * content takes the spare height, above a row of two equal-width buttons whose cancel button stays
 * hidden until it gets a listener. The setters return the dialog for chaining. Every click ends in
 * onClick: the confirm or cancel button hands the dialog to its listener, while the close mark, or
 * a button with no listener, just dismisses it.
 */
package com.bb.dialog.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 公告弹框：标题、副标题、内容、确认与取消按钮、右上角关闭
 */
public class NoticeDialog extends Dialog implements View.OnClickListener {
    private final TextView closeView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView confirmButton;

    private OnDialogClickListener confirmListener;
    private OnDialogClickListener cancelListener;

    public NoticeDialog(Context context, int theme) {
        super(context, theme);
        // FEATURE_NO_TITLE has to be requested before setContentView, which comes last in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dpToPx(context, 16);
        // Top padding is half the side padding: 16 dp at density 2 gives 32 px at the sides and
        // bottom and 16 px at the top.
        root.setPadding(padding, padding / 2, padding, padding);

        closeView = addText(context, root, "×", 20);
        closeView.setGravity(Gravity.END);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(this);
        titleView = addText(context, root, null, 18);
        titleView.setGravity(Gravity.CENTER);
        subtitleView = addText(context, root, null, 14);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setVisibility(View.GONE);

        ScrollView scrollView = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setPadding(0, padding, 0, padding);
        scrollView.addView(contentView);
        // Height 0 with weight 1 lets the scrolling content take whatever height the title and
        // buttons leave.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = addButton(context, buttonLayout, Color.parseColor("#999999"));
        cancelButton.setVisibility(View.GONE);
        confirmButton = addButton(context, buttonLayout, Color.parseColor("#369bff"));
        root.addView(buttonLayout);

        setContentView(root);
    }

    private static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView addText(Context context, LinearLayout parent, String text, float textSize) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(textSize);
        parent.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView addButton(Context context, LinearLayout parent, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setMinHeight(dpToPx(context, 40));
        button.setOnClickListener(this);
        // Width 0 with weight 1 splits the row evenly among the visible buttons; a GONE cancel
        // button leaves the confirm button the full width.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return button;
    }

    public NoticeDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public NoticeDialog setSubtitleText(String text) {
        subtitleView.setText(text);
        // Empty or null text hides the subtitle so it takes no space.
        subtitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NoticeDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public NoticeDialog setCloseable(boolean closeable) {
        closeView.setVisibility(closeable ? View.VISIBLE : View.GONE);
        return this;
    }

    public NoticeDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public NoticeDialog setConfirmClickListener(OnDialogClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public NoticeDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    // The cancel button shows only once it has a listener
    public NoticeDialog setCancelClickListener(OnDialogClickListener listener) {
        cancelListener = listener;
        cancelButton.setVisibility(null != listener ? View.VISIBLE : View.GONE);
        return this;
    }

    public void close() {
        // Dismisses only a showing dialog, so a second call does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The close mark maps to no listener and falls through to close(); when a listener exists
        // nothing else closes the dialog, so the listener must close it itself if it should go.
        OnDialogClickListener listener = v == confirmButton ? confirmListener
                : v == cancelButton ? cancelListener : null;
        if (null != listener) {
            listener.onClick(this);
        } else {
            close();
        }
    }
}
