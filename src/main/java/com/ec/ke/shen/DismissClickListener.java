/*
 * Click handler for BaseDialog's root layout that dismisses its owner only while
 * closeOnTouchOutside is true.
 */
package com.ec.ke.shen;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BaseDialog owner;

    DismissClickListener(final BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.closeOnTouchOutside) {
            owner.dismiss();
        }
    }
}
