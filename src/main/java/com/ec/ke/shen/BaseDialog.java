/*
 * Builds a dialog that centers a view from a subclass inside a root layout covering the screen
 * width minus nothing and the height minus the status bar, and sizes that view by ratios of the
 * screen. The constructor removes the title and makes the window transparent with dimming.
 * onCreate measures the display, wraps the view from createContentView in a vertical content
 * layout inside the root, and hands root clicks to DismissClickListener. onAttachedToWindow then
 * calls onContentReady and applies the ratio sizing, so ratios take effect only if set before the
 * dialog is attached.
 */
package com.ec.ke.shen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public abstract class BaseDialog extends Dialog {
    private Context context;
    private DisplayMetrics displayMetrics;
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;
    private View contentView;

    // 1 - FULL HEIGHT
    private float heightRatio;
    /**
     * Fraction of screen width; 0 wraps content, and the default 1 fills the width.
     */
    private float widthRatio = 1f;
    /**
     * Screen height minus status bar height, set in onCreate and read again when the dialog is
     * attached.
     */
    private float maxHeight;
    /**
     * Read by DismissClickListener; stays false until setCloseOnTouchOutside is called, even
     * though the constructor turns on the platform's cancel-on-outside-touch.
     */
    boolean closeOnTouchOutside = false;

    public BaseDialog(Context context) {
        super(context);

        this.context = context;
        setupWindow();

        // Set automatic dismissal
        setCanceledOnTouchOutside(true);
    }

    public void setupWindow() {
        // Runs from the constructor, so the feature request comes before setContentView in
        // onCreate, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setCloseOnTouchOutside(boolean closeOnTouchOutside) {
        this.closeOnTouchOutside = closeOnTouchOutside;
        // Keeps the field read by the root click handler and the platform's own outside-touch
        // cancel in agreement.
        super.setCanceledOnTouchOutside(closeOnTouchOutside);
    }

    public abstract void onContentReady();
    public abstract View createContentView();
    public void setHeightRatio(float ratio) {
        this.heightRatio = ratio;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subclass hook runs before sizing, so the layout params set below replace any that it
        // gave contentLayout.
        onContentReady();

        // Example: widthPixels 1080 and widthRatio 0.8 give a width of 864 px.
        int contentWidth = widthRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (displayMetrics.widthPixels * widthRatio);
        // Example: heightPixels 1920 and a 60 px status bar give maxHeight 1860; ratio 0.5 gives
        // 930 px, and ratio 1 gives 1860.
        int contentHeight = heightRatio != 0 ? (heightRatio == 1 ? (int) maxHeight : (int) (maxHeight * heightRatio)) : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentWidth, contentHeight);
        contentLayout.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        displayMetrics = context.getResources().getDisplayMetrics();
        // Height the status bar cannot cover; the root and the ratio sizing both use it as full
        // height.
        maxHeight = displayMetrics.heightPixels - StatusBarHelper.getStatusBarHeight(context);

        // Put the content layout into the root layout to center it
        rootLayout = new LinearLayout(context);
        rootLayout.setGravity(Gravity.CENTER);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // Add content
        contentView = createContentView();
        contentLayout.addView(contentView);

        // Add the content layout to the root layout
        rootLayout.addView(contentLayout);

        // Use a full screen layout for the root
        setContentView(rootLayout, new ViewGroup.LayoutParams(displayMetrics.widthPixels, (int) maxHeight));

        // Handle click outside the content view
        rootLayout.setOnClickListener(new DismissClickListener(this));

        // Avoid click behind contentView
        contentView.setClickable(true);
    }

}
