/*
 * Creates one payment adapter lazily and caches it, by reflection through the no-argument
 * constructor of a fixed class. The context argument plays no part.
 */
package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.tool.LogTool;

public class PayAdapterLocator {
    private static ITargetDelegate adapter;
    private static final String ADAPTER_CLASS = "com.ec.adap.PayAgent";

    public static ITargetDelegate getAdapter(){
        return getAdapter(null);
    }

    public static ITargetDelegate getAdapter(Context context) {
        // Once creation has succeeded, every later call returns the same instance; after a failure
        // nothing is cached and the next call tries again.
        if (null != adapter) {
            return adapter;
        }

        try {
            adapter = (ITargetDelegate) Class.forName(ADAPTER_CLASS).newInstance();
        } catch (Exception e) {
            LogTool.e("Failed to create payment adapter." + e.getMessage());
        }

        if (null == adapter) {
            LogTool.e("No corresponding class found.");
        }

        return adapter;
    }
}
