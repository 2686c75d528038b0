/*
 * Builds an exit-confirmation dialog entirely in code, with a title, a message, one or two buttons
 * and a close icon stacked inside a RelativeLayout. The constructor creates most of the views,
 * createContentView arranges them and returns the root, and onContentReady then applies the public
 * style fields, texts and click listeners to those same views. Because onContentReady uses
 * dividers that createContentView creates, it must run after createContentView. The show and
 * dismiss wrappers act only while the hosting Activity is not finishing, and the back key also
 * invokes the negative callback.
 */
package com.ec.ke.shen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ExitDialog extends BaseDialog {

    private static final String DEFAULT_TITLE = "退出提示";
    private static final String DEFAULT_POSITIVE = "确定";
    private static final String DEFAULT_NEGATIVE = "取消";
    private static final int DEFAULT_PADDING = 10;
    private static final String WHITE_HEX = "#ffffff";

    private Context context;
    private LinearLayout contentLayout;
    private RelativeLayout rootLayout;
    private TitleTextView titleView;
    private View titleDivider;
    private TextView messageView;
    private View messageDivider;
    private LinearLayout buttonLayout;
    private View buttonDivider;
    private TextView positiveButton;
    private TextView negativeButton;
    private ImageView closeIcon;
    private RelativeLayout messageLayout;




    /**
     * Public appearance fields are read only in onContentReady, so changes made after it has run
     * do not reach the views.
     */
    public String title;
    public float titleTextSize = 17; //单位是sp
    public int titleColor = Color.parseColor("#575757");
    public int titleBackgroundColor = Color.parseColor("#e4e4e4");


    public boolean showTitle = true;
    /**
     * Must be 1 or 2; a value of 1 hides the negative button in onContentReady.
     */
    public int buttonCount = 2;
    public String positiveText = DEFAULT_POSITIVE;
    public float positiveTextSize = 17; //单位是sp
    public int positiveTextColor = Color.parseColor(WHITE_HEX);
    public int positiveBackgroundColor = Color.parseColor("#369bff");
    public String negativeText = DEFAULT_NEGATIVE;
    public float negativeTextSize = 17; //单位是sp
    public int negativeTextColor = Color.parseColor("#383838");
    public int negativeBackgroundColor = Color.parseColor("#edf6ff");
    public int borderColor = Color.parseColor("#d9d9d9");

    public String message = "是否确认退出？";
    public float messageTextSize = 22; //单位是sp
    public int messageTextColor = Color.parseColor("#707070");

    /**
     * Both callbacks stay null until set; the setters ignore null, so once set they cannot be
     * cleared that way.
     */
    ButtonCallback positiveListener = null;
    ButtonCallback negativeListener = null;

    /**
     * Given in dp and converted with dpToPx in onContentReady, for example 10 dp at density 3.0
     * becomes 30 px.
     */
    public float cornerRadius = 10; //单位是dp
    public int negativeBorderColor = Color.parseColor("#E3E3E3");
    public int backgroundColor = Color.parseColor(WHITE_HEX);
    public int dividerColor = Color.parseColor("#d6d6d6");
    public float dividerHeight = 1; //单位是dp
    public int dividerLineColor = Color.parseColor("#DCDCDC");

    /**
     * Builds the views but does not attach them to each other; that happens in createContentView.
     */
    public ExitDialog(Context context) {
        super(context);
        this.context = context;
        // 根据屏幕方向设置不同的宽度比例
        float widthRatio = StatusBarHelper.isLandscape(context) ? 0.50f : 0.88f;
        // The width is 50 percent of the screen in landscape and 88 percent in portrait, chosen
        // once at construction.
        setWidthRatio(widthRatio);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout = new RelativeLayout(context);
        messageLayout = new RelativeLayout(context);
        titleView = new TitleTextView(context);
        titleView.setGravity(Gravity.CENTER);
        closeIcon = new ImageView(context);
        messageView = new TextView(context);
        messageDivider = new View(context);
        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        positiveButton = new TextView(context);
        negativeButton = new TextView(context);
        positiveButton.setGravity(Gravity.CENTER);
        negativeButton.setGravity(Gravity.CENTER);
    }

    /**
     * Skips dismiss when the context is not a live Activity, including a plain non-Activity
     * context.
     */
    final void dismissSafely() {
        if (isActivityAlive()) {
            dismiss();
        }
    }

    /**
     * True only for a non-null Activity that is not finishing; the instanceof test also rules out
     * null.
     */
    private boolean isActivityAlive() {
        return context != null
                && context instanceof Activity
                && !((Activity) context).isFinishing();
    }

    /**
     * Accepts only 1 or 2; for example, 0 or 3 throws IllegalStateException and leaves the field
     * unchanged.
     */
    public void setButtonCount(int buttonCount) {
        if (buttonCount >= 1 && buttonCount <= 2) {
            this.buttonCount = buttonCount;
        } else {
            throw new IllegalStateException("mButtonNumber is [1,2]!");
        }
    }

    /**
     * A null argument is ignored and keeps any listener already set.
     */
    public void setPositiveListener(ButtonCallback positiveListener) {
        if (positiveListener != null) {
            this.positiveListener = positiveListener;
        }
    }



    /**
     * Builds the view tree top to bottom: title, title divider, message area, message divider,
     * button row, then the close icon above the content in the root.
     */
    @Override
    public View createContentView() {
        LinearLayout.LayoutParams titleParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(Gravity.CENTER);
        contentLayout.addView(titleView);
        // Created here but sized and coloured later in onContentReady, which sets its height from
        // dividerHeight.
        titleDivider = new View(context);
        contentLayout.addView(titleDivider);
        // 设置主布局为居中显示
        contentLayout.setGravity(Gravity.CENTER);
        // Fixed ids let sibling views refer to the message and its divider by id.
        messageView.setId(2);
        // 创建RelativeLayout的LayoutParams并设置居中属性
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 在父容器中垂直居中
        messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
       // The message is centred within its own RelativeLayout, so long text wraps while short text
       // stays in the middle.
       messageLayout.addView(messageView,messageParams);
        contentLayout.addView(messageLayout);
        // 消息下方的水平分割线
        messageDivider.setId(3);
        // The height is 1 raw pixel, not dp, so the line stays one pixel thick on every screen
        // density.
        LinearLayout.LayoutParams messageDividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1); // 设置1px高度
        messageDivider.setLayoutParams(messageDividerParams);
        contentLayout.addView(messageDivider,messageDividerParams);

        // 创建并添加确认按钮 - 宽度为父布局的一半
        LinearLayout.LayoutParams positiveButtonParams = new LinearLayout.LayoutParams(
                0, // 宽度为0，由weight决定
                dpToPx(45),
                1.0f); // 每个按钮占比1.0
        // Width 0 with weight 1 on both buttons splits the row evenly; when the negative button is
        // gone, the positive one takes the remaining width.
        positiveButton.setLayoutParams(positiveButtonParams);
        buttonLayout.addView(positiveButton);

        // 添加按钮间的分割线
        buttonDivider = new View(context);
        // A 1 px wide vertical line that fills the height of the button row.
        buttonDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttonLayout.addView(buttonDivider);

        // 创建并添加取消按钮 - 宽度为父布局的一半
        LinearLayout.LayoutParams negativeButtonParams = new LinearLayout.LayoutParams(
                0, // 宽度为0，由weight决定
                dpToPx(45),
                1.0f); // 每个按钮占比1.0
        negativeButton.setLayoutParams(negativeButtonParams);
        buttonLayout.addView(negativeButton);
        // Gives the row 15 dp of side margin and DEFAULT_PADDING dp above and below.
        buttonLayout.setPadding(dpToPx(15), dpToPx(DEFAULT_PADDING), dpToPx(15), dpToPx(DEFAULT_PADDING));

        contentLayout.addView(buttonLayout);
        // contentLayout goes in first so the close icon added next is drawn on top of it in the
        // RelativeLayout.
        rootLayout.addView(contentLayout);
        //设置右上角关闭图标的布局属性
        RelativeLayout.LayoutParams closeIconParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP); // 对齐父布局顶部
        closeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 对齐父布局右侧
        // The close icon overlaps the top-right corner of the title area, which is why the title
        // has extra right padding.
        rootLayout.addView(closeIcon, closeIconParams);

        return rootLayout;
    }

    public void setNegativeListener(ButtonCallback negativeListener) {
        if (negativeListener != null) {
            this.negativeListener = negativeListener;
        }
    }

    /**
     * Turns the system dimming of the content behind the dialog window on or off.
     */
    public void setDimBehind(boolean behind) {
        if (behind) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    /**
     * Rounds to the nearest pixel, for example 45 dp at density 2.75 gives 123.75 + 0.5 = 124.25,
     * truncated to 124.
     */
    public int dpToPx(float dp) {
        float density =context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }


    /**
     * Applies all public style fields and texts, then attaches click listeners to the negative
     * button, close icon and positive button.
     */
    @Override
    public void onContentReady() {
        // 标题
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The minimum height of 45 dp matches the button height; the 30 dp right padding leaves
        // space for the close icon.
        titleView.setMinHeight(dpToPx(45));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(dpToPx(DEFAULT_PADDING), dpToPx(DEFAULT_PADDING), dpToPx(30), dpToPx(DEFAULT_PADDING));
        // A null title falls back to DEFAULT_TITLE; an empty string is shown as it is.
        titleView.setText(title == null ? DEFAULT_TITLE : title);
        titleView.setTextColor(titleColor);
        titleView.setSingleLine(true);
        // Marquee ellipsizing in TextView scrolls only while the view is selected or focused, so
        // the title is made focusable for long single-line titles to scroll.
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        // These radii are raw values passed without dpToPx, unlike the root corner, so they do not
        // scale with density.
        titleView.setBackgroundDrawable(
                StatusBarHelper.createRoundDrawable(titleBackgroundColor, new float[]{20, 20, 20, 20, 0, 0, 0, 0})
        );

        // Replaces any earlier params, so the divider height follows dividerHeight in dp, for
        // example 1 dp at density 2.0 gives 2 px.
        titleDivider.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(dividerHeight))
        );
        titleDivider.setBackgroundColor(dividerColor);
        titleDivider.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        messageView.setMinHeight(dpToPx(30));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageTextSize);
        messageView.setTextColor(messageTextColor);
        messageView.setPadding(dpToPx(15), dpToPx(DEFAULT_PADDING), dpToPx(15), dpToPx(DEFAULT_PADDING));
        messageView.setText(message);

        buttonDivider.setBackgroundColor(dividerLineColor);

        messageDivider.setBackgroundColor(dividerLineColor);


        positiveButton.setText(positiveText);
        positiveButton.setTextColor(positiveTextColor);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, positiveTextSize);

        negativeButton.setText(negativeText);
        negativeButton.setTextColor(negativeTextColor);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, negativeTextSize);

        // Only hides the negative button; any other count leaves it visible.
        if (1 == buttonCount) {
            negativeButton.setVisibility(View.GONE);
        }

        // Each listener receives the dialog itself so it can act on it when clicked.
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeIcon.setOnClickListener(new CloseClickListener(this));
        positiveButton.setOnClickListener(new PositiveClickListener(this));

        // Rounded to whole pixels by dpToPx before becoming a float, so 10 dp at density 1.5 gives
        // 15.0.
        float corner = dpToPx(cornerRadius);
        rootLayout.setBackgroundDrawable(StatusBarHelper.createRoundDrawable(backgroundColor, corner));
        positiveButton.setBackgroundDrawable(
                StatusBarHelper.createRoundDrawable(positiveBackgroundColor, new float[]{4, 4, 4, 4, 4, 4, 4, 4})
        );
        negativeButton.setBackgroundDrawable(
                StatusBarHelper.createStrokeDrawable(corner, negativeBackgroundColor, negativeBorderColor, 1)
        );
    }

    /**
     * Show is skipped rather than attempted when the Activity is finishing or the context is not
     * an Activity.
     */
    public void showSafely() {
        if (isActivityAlive()) {
            show();
        }
    }

    /**
     * Runs the default back handling first, then notifies the negative listener, so pressing back
     * counts as a cancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (negativeListener != null) {
            negativeListener.onAction();
        }
    }
}
