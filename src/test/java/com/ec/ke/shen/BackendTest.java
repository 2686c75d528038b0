/*
 * Checks each backend call of PayApi, KeyControlTool and UserDataEventTool against the server that
 * SharedBackend.ensureStarted() brings up. It also covers CryptoUtil's key handling and the
 * failure path of a refused connection. Results are read from a Recorder passed as the listener:
 * success() returns the value and failure() the message.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.tool.KeyControlTool;
import com.ec.union.ecu.spg.tool.UserDataEventTool;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The backend calls against the stand-in server of stubs/ (com.ec.stub.StubBackend). */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test can expect the server to be reachable.
        SharedBackend.ensureStarted();
    }

    @Test
    public void productListHasTheDataFilesProducts() {
        Recorder recorder = new Recorder();
        PayApi.loadProductList(context, recorder);
        List<EPProductInfo> products = recorder.success();
        // The server lists three products; the first, gold_60, has the price string 6.00.
        assertEquals(3, products.size());
        assertEquals("gold_60", products.get(0).getPayCode());
        assertEquals("60金币", products.get(0).getProductName());
        assertEquals("6.00", products.get(0).getPrice());
    }

    @Test
    public void payOrderForAKnownAndAnUnknownPayCode() {
        Recorder known = new Recorder();
        PayApi.payOrder(context, "gold_300", "cp-1", known);
        DetailedPayInfo info = known.success();
        assertEquals("gold_300", info.getPayCode());
        assertEquals("cp-1", info.getCpOrderId());
        assertEquals("300金币", info.getProductName());
        assertEquals("30.00", info.getPrice());
        // The server makes up the order id, so the test checks only that one is present.
        assertFalse(info.getOrderId().isEmpty());

        Recorder unknown = new Recorder();
        PayApi.payOrder(context, "no_such", "cp-2", unknown);
        // An unknown pay code fails with a fixed prefix followed by code=1001.
        assertTrue(unknown.failure().startsWith("请求商品信息失败。code=1001"));
    }

    @Test
    public void redeemGiftForAKnownAndAnUnknownCode() {
        Recorder known = new Recorder();
        PayApi.redeemGift(context, "EC2026", known);
        // A known code yields its reward names as a list, in order.
        assertEquals(Arrays.asList("金币x100", "钻石x10"), known.success());

        Recorder unknown = new Recorder();
        PayApi.redeemGift(context, "NOPE", unknown);
        assertTrue(unknown.failure().startsWith("code=1002"));
    }

    @Test
    public void keyControlGivesTheAskedValuesAndFailsWhenNoneIsKnown() {
        Recorder known = new Recorder();
        // Unknown keys are dropped from the answer: two are asked for, and one comes back.
        KeyControlTool.keyControl(context, new ArrayList<>(Arrays.asList("ad_switch", "missing")), known);
        JSONObject values = known.success();
        assertEquals("on", values.optString("ad_switch"));
        assertEquals(1, values.length());

        Recorder none = new Recorder();
        KeyControlTool.keyControl(context, new ArrayList<>(Arrays.asList("missing")), none);
        // When none of the keys is known, the call fails rather than answering with an empty
        // object.
        assertTrue(none.failure().startsWith("操作参数为空"));
    }

    @Test
    public void userDataEventNeedsAnId() throws Exception {
        Recorder byOaid = new Recorder();
        UserDataEventTool.userDataEvent(context, new JSONObject().put("oaid", "oaid-1"), byOaid);
        assertEquals("ok", byOaid.success());

        Recorder byImei = new Recorder();
        UserDataEventTool.userDataEvent(context, new JSONObject().put("imei", "86000001"), byImei);
        assertEquals("ok", byImei.success());

        Recorder noId = new Recorder();
        // A report with neither oaid nor imei fails with code=1003, while an empty object fails
        // with a different message that carries no code.
        UserDataEventTool.userDataEvent(context, new JSONObject().put("cvType", "1"), noId);
        assertTrue(noId.failure().startsWith("code=1003"));

        Recorder empty = new Recorder();
        UserDataEventTool.userDataEvent(context, new JSONObject(), empty);
        assertEquals("userData为空", empty.failure());
    }

    @Test
    public void theExchangeIsEncryptedWithTheKeyOfTheSetting() {
        // Saves the shared key so the finally block can put it back for the requests of the other
        // tests.
        String key = System.getProperty("ec.api.key");
        String sharedKey = CryptoUtil.encrypt("{}");
        // These are also 16 characters, so a valid AES-128 key; the same text must encrypt
        // differently under it and still round-trip while the property stays set.
        System.setProperty("ec.api.key", "another.app.key!");
        try {
            String otherKey = CryptoUtil.encrypt("{}");
            assertFalse(sharedKey.equals(otherKey));
            assertEquals("{}", CryptoUtil.decrypt(otherKey));
        } finally {
            System.setProperty("ec.api.key", key);
        }
        // Decrypting under the restored key recovers the text, since CryptoUtil reads the key on
        // each call.
        assertEquals("{}", CryptoUtil.decrypt(sharedKey));
    }

    @Test
    public void aRefusedConnectionEndsInTheCallbacksFailure() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket right away leaves nothing
        // listening on it, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        PayApi.postJson("http://127.0.0.1:" + port + "/api/productList", "{}", new ProductListResponseCallback(recorder));
        // The transport error reaches the callback as the product list's fixed failure message.
        assertEquals("获取商品信息列表失败。", recorder.failure());
    }
}
