/*
 * Static helpers for screen layout: the system status bar height, whether the device is in
 * landscape, and filled GradientDrawables with rounded corners and an optional stroke.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;

public class StatusBarHelper {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0 pixels.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static GradientDrawable createRoundDrawable(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The array gives an x and y radius for each corner, eight values in all.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createStrokeDrawable(float radius, int fillColor, int strokeColor, int strokeWidth) {
        // The stroke is drawn around the same rounded fill that the single-radius overload builds.
        GradientDrawable drawable = createRoundDrawable(fillColor, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
