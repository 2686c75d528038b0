/*
 * Runs one game session through the SDK under Robolectric. It starts StubBackend and points the
 * SDK at it through the ec.api.url and ec.api.key system properties. It then walks the notice
 * screen, login, products, an order, a gift code, key control, a user data report, subscriptions
 * and both exit paths. Each job gets a fresh Recorder as its listener, and answer() turns the
 * result into a printed line or a failed run. The properties are set before the first request, and
 * the server stops only at the end.
 */
package com.ec.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.bb.dialog.lib.NoticeDialog;
import com.ec.ke.shen.EcUnionSdk;
import com.ec.ke.shen.ExitBoxHelper;
import com.ec.ke.shen.PayApi;
import com.ec.ke.shen.Recorder;
import com.ec.ke.shen.Views;
import com.ec.stub.StubBackend;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.ec.union.ecu.spg.tool.KeyControlTool;
import com.ec.union.ecu.spg.tool.UserDataEventTool;
import com.recy.sloit.BBActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.notice.BBLauncher;
import app.notice.NoticeManager;

/**
 * Plays a game's part: calls each of the SDK's jobs once, against the stand-in server and the
 * channel stand-in of stubs/, and prints what comes back. Run it with README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** Waits for the listener's answer: prints the job's name, or its failure. */
    private static <T> T answer(String job, Recorder recorder) {
        // recorder.success() gives the listener's value or throws AssertionError; the error is
        // printed under the job's name and rethrown, so the run stops at the first job that fails.
        try {
            T value = recorder.success();
            System.out.println(job + ":");
            return value;
        } catch (AssertionError e) {
            System.out.println(job + ": " + e.getMessage());
            throw e;
        }
    }

    @Test
    public void play() throws Exception {
        StubBackend server = StubBackend.start();
        System.setProperty("ec.api.url", server.url());
        // CryptoUtil reads this property as the AES key on every encrypt and decrypt; these 16
        // characters give 16 UTF-8 bytes, an AES-128 key.
        System.setProperty("ec.api.key", "ec.union.sdk.key");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();

        BBLauncher.startBBActivity(game, "游戏公告", "v1.0", "欢迎来到游戏！", false, true, "同意并继续", false, null, false);
        // Robolectric records the started intent instead of opening the screen, so the next line
        // builds BBActivity from it by hand.
        Intent intent = shadowOf(game).getNextStartedActivity();
        BBActivity noticeActivity = Robolectric.buildActivity(BBActivity.class, intent).setup().get();
        // The notice dialog appears after a delay; NoticeTest finds it absent at 900 ms and
        // present at 1000 ms, so one second is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        System.out.println("notice: shown=" + notice.isShowing() + " in " + noticeActivity.getClass().getSimpleName());
        Views.text(notice.getWindow().getDecorView(), "同意并继续").performClick();
        // In NoticeTest this reads false before any confirm, and true after confirming a notice
        // started with its sixth argument true, as here.
        System.out.println("notice: confirmed, stored=" + NoticeManager.shouldShowNotice(game)
                + ", activity finishing=" + noticeActivity.isFinishing());

        // login answers with the device's ANDROID_ID as userId (see EcUnionSdkTest), so this value
        // becomes the printed userId.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        Recorder login = new Recorder();
        EcUnionSdk.login(game, login);
        UserInfo user = answer("login", login);
        System.out.println("  userId=" + user.getUserId() + " token=" + user.getToken());

        Recorder products = new Recorder();
        EcUnionSdk.getProductList(game, products);
        for (EPProductInfo product : (List<EPProductInfo>) answer("product list", products)) {
            System.out.println("  " + product.getPayCode() + " " + product.getProductName() + " " + product.getPrice());
        }

        Recorder order = new Recorder();
        // A pay code the server does not know fails with code=1001 instead (see BackendTest).
        PayApi.payOrder(game, "gold_60", "cp-order-1", order);
        DetailedPayInfo info = answer("order info", order);
        System.out.println("  orderId=" + info.getOrderId() + " payCode=" + info.getPayCode()
                + " cpOrderId=" + info.getCpOrderId() + " " + info.getProductName() + " " + info.getPrice());

        Recorder gifts = new Recorder();
        PayApi.redeemGift(game, "EC2026", gifts);
        System.out.println("  " + answer("gift code EC2026", gifts));

        Recorder keys = new Recorder();
        // The answer holds only the keys the server knows; if none of the asked keys is known, the
        // listener fails.
        KeyControlTool.keyControl(game, new ArrayList<>(Arrays.asList("ad_switch", "notice_version")), keys);
        System.out.println("  " + answer("key control", keys));

        Recorder userData = new Recorder();
        // The report needs an oaid or imei field; without either, the server answers code=1003.
        UserDataEventTool.userDataEvent(game, new JSONObject().put("oaid", "example-oaid"), userData);
        System.out.println("  " + answer("user data report", userData));

        Recorder subscriptions = new Recorder();
        EcUnionSdk.querySubscriptionStatus(game, subscriptions);
        for (EPSubscriptionInfo sub : (List<EPSubscriptionInfo>) answer("subscriptions", subscriptions)) {
            System.out.println("  " + sub.getPayCode() + " subscribed=" + sub.isSubscribed());
        }

        Recorder exit = new Recorder();
        EcUnionSdk.exit(game, exit);
        System.out.println("  " + answer("exit through the channel", exit));

        Recorder exitBox = new Recorder();
        ExitBoxHelper.showExitBox(game, exitBox);
        // Idling the main looper lets the exit box appear before the click looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Views.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        System.out.println("  " + answer("exit box, confirm pressed", exitBox));

        server.stop();
    }
}
