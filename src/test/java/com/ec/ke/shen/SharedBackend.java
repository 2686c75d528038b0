package com.ec.ke.shen;

import com.ec.stub.StubBackend;

/**
 * PayApi reads ec.api.url once, when its class loads, and Robolectric keeps one class loader for
 * all tests: so one stand-in server serves them all, set up before PayApi's first use. The server
 * and the SDK share the exchange's key through ec.api.key.
 */
final class SharedBackend {
    private static StubBackend backend;

    static synchronized void ensureStarted() throws Exception {
        if (backend == null) {
            // If start throws, backend stays null, the properties stay unset, and the next call
            // tries again.
            backend = StubBackend.start();
            System.setProperty("ec.api.url", backend.url());
            System.setProperty("ec.api.key", "ec.union.sdk.key");
        }
    }
}
