/*
 * Drives the exit dialog that ExitBoxHelper.showExitBox puts up over a Robolectric activity, and
 * checks which answer reaches the listener. The confirm button reports quit, while the cancel
 * button, the ImageView and the back key each report cancel. Every path must also close the
 * dialog.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitBoxTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idling the main looper runs any work that showExitBox queued before the latest dialog is
     * read. The two checks make sure the later answer comes from the click, not from showing.
     */
    private ExitDialog show(Recorder recorder) {
        ExitBoxHelper.showExitBox(activity, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(recorder.answered());
        return dialog;
    }

    @Test
    public void confirmQuits() {
        Recorder recorder = new Recorder();
        ExitDialog dialog = show(recorder);
        Views.text(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("quit", recorder.success());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonCloseIconAndBackKeyCancel() {
        Recorder byButton = new Recorder();
        ExitDialog dialog = show(byButton);
        Views.text(dialog.getWindow().getDecorView(), "取消").performClick();
        assertEquals("cancel", byButton.success());
        assertFalse(dialog.isShowing());

        Recorder byIcon = new Recorder();
        dialog = show(byIcon);
        // With a null text, find returns the first ImageView in the tree, which these tests treat
        // as the close icon.
        Views.find(dialog.getWindow().getDecorView(), null, ImageView.class).performClick();
        assertEquals("cancel", byIcon.success());
        assertFalse(dialog.isShowing());

        Recorder byBack = new Recorder();
        dialog = show(byBack);
        dialog.onBackPressed();
        assertEquals("cancel", byBack.success());
        assertFalse(dialog.isShowing());
    }
}
