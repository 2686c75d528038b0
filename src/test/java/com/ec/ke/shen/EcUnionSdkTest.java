/*
 * Tests EcUnionSdk's entry calls against the channel adapter that PayAdapterLocator returns, a
 * PayAgent that the tests steer. Through it they mark orders paid, read the reported data and the
 * jump count, and choose whether an exit is cancelled. setUp starts the shared server before each
 * test.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.ec.adap.PayAgent;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The entry's calls through the channel stand-in of stubs/ (com.ec.adap.PayAgent). */
@RunWith(RobolectricTestRunner.class)
public class EcUnionSdkTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private PayAgent agent;

    @Before
    public void setUp() throws Exception {
        SharedBackend.ensureStarted();
        agent = (PayAgent) PayAdapterLocator.getAdapter(activity);
        // Resets the exit choice, because a test may leave it set to cancel.
        agent.setCancelExit(false);
    }

    @Test
    public void loginGivesTheDevicesUser() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        Recorder recorder = new Recorder();
        EcUnionSdk.login(activity, recorder);
        UserInfo user = recorder.success();
        // userId is the ANDROID_ID set just above.
        assertEquals("device-42", user.getUserId());
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void missingOrdersFailUnpaidAndHandOverAPaidOrderOnce() {
        // Before any paid order exists the check fails; after putPaidOrder it hands back that same
        // object once, and a third check fails again because the order is gone.
        Recorder unpaid = new Recorder();
        EcUnionSdk.checkMissingOrders(activity, unpaid);
        unpaid.failure();

        PaymentResultInfo order = new PaymentResultInfo("order-7", "gold_60");
        agent.putPaidOrder(order);
        Recorder paid = new Recorder();
        EcUnionSdk.checkMissingOrders(activity, paid);
        assertSame(order, paid.success());

        Recorder again = new Recorder();
        EcUnionSdk.checkMissingOrders(activity, again);
        again.failure();
    }

    @Test
    public void gameDataAndSpecialAreaReachTheChannel() {
        Map<String, String> data = Collections.singletonMap("roleLevel", "12");
        // The channel receives the very map passed in, and each jump adds one to its counter.
        EcUnionSdk.reportUserGameInfoData(activity, data);
        assertSame(data, agent.reportedData);

        int jumps = agent.specialAreaJumps;
        EcUnionSdk.jumpSpecialArea(activity);
        assertEquals(jumps + 1, agent.specialAreaJumps);
    }

    @Test
    public void productListAndSubscriptionsComeFromTheServerAndTheChannel() {
        Recorder products = new Recorder();
        EcUnionSdk.getProductList(activity, products);
        assertEquals(3, products.<List<?>>success().size());

        // After vip_month is marked paid, the query gives one state per server product, true only
        // for vip_month.
        agent.markPaid("vip_month");
        Recorder subscriptions = new Recorder();
        EcUnionSdk.querySubscriptionStatus(activity, subscriptions);
        List<EPSubscriptionInfo> infos = subscriptions.success();
        assertEquals(3, infos.size());
        for (EPSubscriptionInfo info : infos) {
            assertEquals(info.getPayCode().equals("vip_month"), info.isSubscribed());
        }
    }

    @Test
    public void exitFollowsTheChannelAndTheExitBoxSetting() throws Exception {
        Recorder quit = new Recorder();
        EcUnionSdk.exit(activity, quit);
        // The answer names the callback reached: quit by default, cancel once the channel cancels
        // the exit.
        assertEquals("quit", quit.success());

        agent.setCancelExit(true);
        Recorder cancel = new Recorder();
        EcUnionSdk.exit(activity, cancel);
        assertEquals("cancel", cancel.success());

        agent.setCancelExit(false);
        // With the manifest flag ec_iap_use_exit_box set, exit shows an ExitDialog and the
        // listener has not answered once the dialog is up.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putBoolean("ec_iap_use_exit_box", true);
        Recorder boxed = new Recorder();
        EcUnionSdk.exit(activity, boxed);
        // The dialog appears only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(boxed.answered());
    }
}
