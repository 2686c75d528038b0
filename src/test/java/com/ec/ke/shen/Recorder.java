/*
 * Implements every callback type the tests hand to the SDK, so one object can record whichever
 * answer comes. Each success and failure method funnels into answer, which keeps only the first
 * call and opens a one-shot latch. Tests then call success or failure, which block until that
 * latch opens and assert which kind of answer it was, while answered only peeks without waiting.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECKeyControlResultListener;
import com.ec.union.ecu.spg.intface.IECProductListResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IECUserDataEventResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.ec.union.ecu.spg.tool.PermissionTool;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Takes the first answer of any of the SDK's listeners; callbacks may come on another thread. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Recorder implements ProductListCallback, PayInfoCallback, ExchangeCallback,
        IECKeyControlResultListener, IECUserDataEventResultListener, IECELoginResultListener,
        IMissingRewardResultListener, IECProductListResultListener, IECQuerySubsResultListener,
        IECQuitResultListener, PermissionTool.OnApplyPermissionListener {
    // A count of 1 means no answer yet. It drops to 0 at the first answer and never rises again.
    private final CountDownLatch done = new CountDownLatch(1);
    // Both fields are written just before the latch opens, so a test thread that returns from
    // await reads the first answer's values.
    private volatile Object value;
    private volatile String failure;

    // A later call finds the count already at 0 and is dropped. For example, onCancel after onQuit
    // still leaves "quit".
    private void answer(Object value, String failure) {
        if (done.getCount() > 0) {
            this.value = value;
            this.failure = failure;
            done.countDown();
        }
    }

    public boolean answered() {
        return done.getCount() == 0;
    }

    private void await() {
        try {
            // Waits at most 20 seconds, then fails the test with this message instead of hanging
            // it.
            assertTrue("no answer in time", done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public <T> T success() {
        await();
        assertNull("failed: " + failure, failure);
        // The cast is unchecked, so a wrong expected type shows up as a ClassCastException where
        // the caller uses the value.
        return (T) value;
    }

    public String failure() {
        await();
        assertNotNull("succeeded with " + value, failure);
        return failure;
    }

    @Override public void onSuccess(List list) { answer(list, null); }
    @Override public void onSuccess(DetailedPayInfo payInfo) { answer(payInfo, null); }
    @Override public void onSuccess(ArrayList<String> gifts) { answer(gifts, null); }
    @Override public void onSuccess(JSONObject json) { answer(json, null); }
    // Callbacks without a value record fixed strings ("ok", "quit", "cancel", "granted") that
    // tests compare against. A denied permission records "denied" as its failure text.
    @Override public void onSuccess() { answer("ok", null); }
    @Override public void onSuccess(UserInfo userInfo) { answer(userInfo, null); }
    @Override public void onSuccess(PaymentResultInfo info) { answer(info, null); }
    @Override public void onFailure(String message) { answer(null, message); }
    @Override public void onQuit() { answer("quit", null); }
    @Override public void onCancel() { answer("cancel", null); }
    @Override public void onPermissionReqSuccess() { answer("granted", null); }
    @Override public void onPermissionReqFail() { answer(null, "denied"); }
}
