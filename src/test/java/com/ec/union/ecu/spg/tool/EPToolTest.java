/*
 * Checks EPTool against the test manifest's meta-data and against its order store, using
 * Robolectric's application context.
 */
package com.ec.union.ecu.spg.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EPToolTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void metaDataComesFromTheManifest() {
        assertEquals("ec_app_1001", EPTool.getAppId(context));
        assertEquals("ec_channel_01", EPTool.getChannelId(context));
        assertEquals("ec_sdk_2001", EPTool.getSdkId(context));
        assertFalse(EPTool.isUseExitBox(context));
        // ec_missing is absent from the manifest, so this checks that an absent key gives back the
        // default passed in.
        assertEquals("none", EPTool.getMetaDataFromApplication(context, "ec_missing", "none"));
    }

    @Test
    public void ordersAreSavedReadAndRemoved() {
        assertTrue(EPTool.saveOrder(context, "order_1", "gold_60"));
        assertEquals("gold_60", EPTool.getOrderValueForKey(context, "order_1"));
        EPTool.removeOrder(context, "order_1");
        // After removeOrder, the lookup for that key must return null.
        assertNull(EPTool.getOrderValueForKey(context, "order_1"));
    }
}
