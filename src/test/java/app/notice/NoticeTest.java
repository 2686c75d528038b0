/*
 * Drives the notice flow under Robolectric. Each test launches BBActivity through BBLauncher, lets
 * the delayed dialog appear, and inspects it through the static NoticeManager.dialog. The tests
 * cover the display delay, a confirm that finishes the activity and is remembered, fallback title
 * and content, the close mark and dismissDialog, and the id-scoped preference helpers.
 */
package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bb.dialog.lib.DialogConfig;
import com.bb.dialog.lib.NoticeDialog;
import com.ec.ke.shen.Views;
import com.recy.sloit.BBActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // NoticeManager's statics outlive a test in Robolectric's class loader: back to a new process's values
        NoticeManager.dialog = null;
        NoticeManager.currentActivity = null;
        NoticeManager.title = "游戏公告";
        NoticeManager.content = "公告内容";
        DialogConfig.enabled = true;
    }

    private BBActivity start(String title, String content, boolean onlyOnce, boolean closeable) {
        // closeable fills both flags after the two labels, which together decide whether the close
        // mark and the cancel button are shown.
        BBLauncher.startBBActivity(game, title, "副标题", content, false, onlyOnce, "同意", closeable, "不同意", closeable);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(BBActivity.class.getName(), intent.getComponent().getClassName());
        BBActivity notice = Robolectric.buildActivity(BBActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // Idling 900 ms and then 100 ms pins the delay: no dialog after 900 ms, one expected by
        // 1000 ms.
        assertNull("shown before the delay", NoticeManager.dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return notice;
    }

    private static View shown() {
        // Fails unless the current dialog is showing, then returns its root view for Views.text
        // lookups.
        NoticeDialog dialog = NoticeManager.dialog;
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void noticeShowsInItsActivityAndAConfirmIsKept() {
        // Nothing has been confirmed yet, so this reads false.
        assertFalse(NoticeManager.shouldShowNotice(game));
        BBActivity notice = start("更新公告", "新版本上线", true, false);
        NoticeDialog dialog = NoticeManager.dialog;
        View root = shown();
        assertNotNull(Views.text(root, "更新公告"));
        assertNotNull(Views.text(root, "副标题"));
        assertNotNull(Views.text(root, "新版本上线"));
        assertNull(Views.text(root, "不同意"));

        // Confirming closes the dialog, finishes BBActivity, clears NoticeManager.dialog and
        // records the confirm, which shouldShowNotice then reports as true while
        // DialogConfig.enabled holds.
        Views.text(root, "同意").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(notice.isFinishing());
        assertNull(NoticeManager.dialog);
        assertTrue(NoticeManager.shouldShowNotice(game));
        DialogConfig.enabled = false;
        assertFalse(NoticeManager.shouldShowNotice(game));

        // A second once-only launch after that confirm shows no dialog: NoticeManager.dialog stays
        // null and the latest dialog is still the first one.
        start("更新公告", "新版本上线", true, false);
        assertNull(NoticeManager.dialog);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyTitleAndContentFallBackToTheDefaults() {
        // An empty title and a null content both fall back to the values setUp placed in
        // NoticeManager.title and NoticeManager.content.
        start("", null, false, false);
        assertNotNull(Views.text(shown(), "游戏公告"));
        assertNotNull(Views.text(shown(), "公告内容"));
    }

    @Test
    public void closeControlClosesAndDismissDialogHides() {
        PrefWriter.setBoolean(game, "xsy", "xlc", true, 1);
        start("公告", "内容", false, true);
        NoticeDialog dialog = NoticeManager.dialog;
        assertEquals(View.VISIBLE, Views.text(shown(), "不同意").getVisibility());
        // The close mark reaches NoticeDialog.onClick with no listener, so the click only closes
        // the dialog.
        Views.text(shown(), "×").performClick();
        assertFalse(dialog.isShowing());

        // Showing it again lets the next step check that dismissDialog both hides a showing dialog
        // and clears the static field.
        dialog.show();
        NoticeManager.dismissDialog();
        assertFalse(dialog.isShowing());
        assertNull(NoticeManager.dialog);
    }

    @Test
    public void preferencesAreScopedByIdAndCanBeCleared() {
        // The last argument scopes the value: id 2 finds 7, while id 3 sees only the default 0.
        PrefWriter.setInt(game, "notice", "count", 7, 2);
        assertEquals(7, PrefReader.getInt(game, "notice", "count", 0, 2));
        assertEquals(0, PrefReader.getInt(game, "notice", "count", 0, 3));
        PrefWriter.clearValue(game, "notice", "count", 2);
        assertEquals(0, PrefReader.getInt(game, "notice", "count", 0, 2));

        PrefWriter.setString(game, "notice", "name", "bb", 2);
        assertEquals("bb", PrefReader.getString(game, "notice", "name", "", 2));
        // PrefStore.removeValue takes no id, yet it removes the value stored under id 2.
        PrefStore.removeValue(game, "notice", "name");
        assertEquals("", PrefReader.getString(game, "notice", "name", "", 2));
    }
}
