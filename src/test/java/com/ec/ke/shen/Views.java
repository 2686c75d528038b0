/*
 * Depth-first search over a view tree that checks each view before its children and returns the
 * first one of the given type. When text is not null, that view must also be a TextView showing
 * exactly that text. Returns null if nothing matches.
 */
package com.ec.ke.shen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a view in a tree built in code. */
public class Views {
    public static View find(View root, String text, Class<?> type) {
        if (type.isInstance(root) && (text == null
                || (root instanceof TextView && text.equals(((TextView) root).getText().toString())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View text(View root, String text) {
        return find(root, text, TextView.class);
    }
}
