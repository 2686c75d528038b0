/*
 * Text view that always reports itself as focused, so marquee scrolling runs without real focus.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.widget.TextView;

/**
 * 始终处于焦点状态，使跑马灯标题滚动
 **/
public class TitleTextView extends TextView {

    public TitleTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
