/*
 * Stand-in for the SDK's backend server (the real one can't be had here).
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port,
 * that serves PayApi's five paths from the data file backend.json beside it. Point PayApi at it
 * with the system property ec.api.url = url() before PayApi is first used; it encrypts with the
 * same key as the SDK, from the system property ec.api.key.
 */
package com.ec.stub;

import com.ec.ke.shen.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public class StubBackend {
    private final HttpServer server;
    private final JSONObject data;
    private final AtomicLong orderCounter = new AtomicLong();

    private StubBackend(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a server on a free port of 127.0.0.1, serving backend.json. */
    public static StubBackend start() throws Exception {
        JSONObject data = new JSONObject(new String(StubBackend.class.getResourceAsStream("backend.json").readAllBytes(),
                StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubBackend backend = new StubBackend(server, data);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean encrypted = "true".equals(exchange.getRequestHeaders().getFirst("ec"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            JSONObject request = new JSONObject(encrypted ? CryptoUtil.decrypt(body) : body);
            answer = answer(exchange.getRequestURI().getPath(), request);
        } catch (Exception e) {
            answer = status("400", "bad request: " + e.getMessage());
        }
        String text = answer.toString();
        byte[] out = (encrypted ? CryptoUtil.encrypt(text) : text).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String path, JSONObject request) throws Exception {
        switch (path) {
            case "/api/productList":
                return ok(data.getJSONArray("products"));
            case "/api/payOrder": {
                JSONObject product = findProduct(request.optString("payCode"));
                if (product == null) {
                    return status("1001", "unknown payCode: " + request.optString("payCode"));
                }
                JSONObject order = new JSONObject(product.toString());
                order.put("orderId", "EC" + System.currentTimeMillis() + orderCounter.incrementAndGet());
                order.put("cpOrderId", request.optString("cpOrderId"));
                return ok(order);
            }
            case "/api/redeemGifts": {
                JSONArray gifts = data.getJSONObject("gifts").optJSONArray(request.optString("exchangeCode"));
                return gifts == null ? status("1002", "unknown exchangeCode: " + request.optString("exchangeCode"))
                        : ok(gifts);
            }
            case "/api/keyCtl": {
                JSONObject keys = data.getJSONObject("keys");
                JSONArray names = request.optJSONArray("key");
                JSONObject values = new JSONObject();
                for (int i = 0; names != null && i < names.length(); i++) {
                    if (keys.has(names.getString(i))) {
                        values.put(names.getString(i), keys.get(names.getString(i)));
                    }
                }
                return ok(values);
            }
            case "/api/userevent":
                return request.optString("userId").isEmpty() ? status("1003", "userId is empty")
                        : status("0", "ok");
            default:
                return status("404", "no such path: " + path);
        }
    }

    private JSONObject findProduct(String payCode) throws Exception {
        JSONArray products = data.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("payCode").equals(payCode)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(Object value) throws Exception {
        return status("0", "ok").put("data", value);
    }

    private static JSONObject status(String code, String msg) {
        try {
            return new JSONObject().put("status", new JSONObject().put("code", code).put("msg", msg));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
