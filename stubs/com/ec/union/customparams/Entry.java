/*
 * Stand-in for the custom-params module, another package of the product, reached by
 * CustomParamsReader through reflection: it answers what a test's own call set (an empty object otherwise).
 */
package com.ec.union.customparams;

import android.util.Log;

import org.json.JSONObject;

public class Entry {
    private static JSONObject customParams = new JSONObject();

    public static void setCustomParams(JSONObject params) {
        customParams = params;
    }

    public static JSONObject getCustomParams() {
        Log.i("CustomParamsEntryStub", "getCustomParams " + customParams);
        return customParams;
    }
}
