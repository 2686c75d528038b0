/*
 * Checks that each bridge class forwards its calls, with the caller's own arguments, to the module
 * it wraps; these module classes record what they receive in static lists. setUp clears those
 * lists before every test, so each assertion sees only its own calls.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.reyun.tracking.sdk.Tracking;
import com.view.lisa.GameViewMgr;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The bridges to optional modules, reaching the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MobclickAgent.received.clear();
        UMGameAgent.received.clear();
        Tracking.received.clear();
        com.ec.union.toutiaorangersapplog.Entry.received.clear();
        GameViewMgr.clicked.clear();
    }

    @Test
    public void analyticsAndGameViewCallsArriveWithTheCallersValues() throws Exception {
        Map<String, String> map = Collections.singletonMap("level", "3");
        UmengAnalytics.onEvent(context, "open");
        UmengAnalytics.onEventObject(context, "buy", map);
        UmengAnalytics.onEventValue(context, "play", map, 42);
        // Each recorded call is a list of the method name followed by its arguments, in call
        // order.
        assertEquals(Arrays.asList(Arrays.asList("onEvent", "open"), Arrays.asList("onEventObject", "buy", map),
                Arrays.asList("onEventValue", "play", map, 42)), MobclickAgent.received);

        UmengAnalytics.startLevel("1-1");
        UmengAnalytics.finishLevel("1-1");
        UmengAnalytics.failLevel("1-2");
        assertEquals(Arrays.asList(Arrays.asList("startLevel", "1-1"), Arrays.asList("finishLevel", "1-1"),
                Arrays.asList("failLevel", "1-2")), UMGameAgent.received);

        JSONObject payload = new JSONObject().put("stage", 2);
        // Every argument, including the amount 600, the flag true and the count 1, is expected
        // back unchanged and in the same order.
        ToutiaoAnalytics.onEventPurchase(context, "cp-1", "gp-1", "gold_60", "ec-1", 600, "60金币", "store", true, 1);
        ToutiaoAnalytics.onEventPoint(context, "stage_clear", payload);
        assertEquals(Arrays.asList(
                Arrays.asList("onEventPurchase", "cp-1", "gp-1", "gold_60", "ec-1", 600, "60金币", "store", true, 1),
                Arrays.asList("onEventPoint", "stage_clear", payload)),
                com.ec.union.toutiaorangersapplog.Entry.received);

        // clickView passes the id straight through: 7 in, 7 recorded.
        GameViewBridge.clickView(7);
        assertEquals(Arrays.asList(7), GameViewMgr.clicked);
    }

    @Test
    public void reyunForwardsOnlyEventData() {
        // Of the three names, only event_login reaches Tracking; login and the empty string are
        // not forwarded.
        ReyunTracker.trackEvent(context, "event_login");
        ReyunTracker.trackEvent(context, "login");
        ReyunTracker.trackEvent(context, "");
        assertEquals(Arrays.asList("event_login"), Tracking.received);
    }

    @Test
    public void dialogModuleAndCustomParamsAnswerWhatTheModuleSays() throws Exception {
        // isDialogNeeded follows the module's flag on each call, so flipping the flag flips the
        // answer.
        com.ec.union.ecdialog.Entry.setNeedShow(false);
        assertFalse(EcDialogBridge.isDialogNeeded());
        com.ec.union.ecdialog.Entry.setNeedShow(true);
        assertTrue(EcDialogBridge.isDialogNeeded());
        // shown counts exit dialogs; reading it first keeps the check valid whatever earlier tests
        // left there.
        int shown = com.ec.union.ecdialog.Entry.shown;
        EcDialogBridge.showExitDialog();
        assertEquals(shown + 1, com.ec.union.ecdialog.Entry.shown);

        JSONObject params = new JSONObject().put("theme", "dark");
        com.ec.union.customparams.Entry.setCustomParams(params);
        // assertSame checks that the bridge hands back the very object stored.
        assertSame(params, CustomParamsReader.getCustomParams());
    }
}
