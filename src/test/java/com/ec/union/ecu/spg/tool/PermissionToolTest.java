/*
 * Tests PermissionTool with a Robolectric shadow activity whose granted permissions each test
 * sets. When every asked permission is already held, the listener succeeds at once and no request
 * is made. Otherwise only the missing ones are requested, and onRequestPermissionsResult, fed that
 * request's own code and names, decides the answer.
 */
package com.ec.union.ecu.spg.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.ec.ke.shen.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionToolTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void grantedPermissionsSucceedAtOnce() {
        shadowOf(activity).grantPermissions(PERMISSIONS);
        Recorder recorder = new Recorder();
        PermissionTool tool = new PermissionTool(activity, PERMISSIONS);
        tool.setOnApplyPermissionListener(recorder);
        tool.applyPermissions();
        assertEquals("granted", recorder.success());
        // A null last request proves that no system request was made when nothing was missing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreRequestedAndTheResultDecides() {
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        Recorder denied = new Recorder();
        PermissionTool tool = new PermissionTool(activity, PERMISSIONS);
        tool.setOnApplyPermissionListener(denied);
        tool.applyPermissions();
        // No answer yet, because the tool waits for the request's result.
        assertFalse(denied.answered());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // CAMERA was granted beforehand, so only RECORD_AUDIO is asked for.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        tool.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied", denied.failure());

        // The same tool is reused with a fresh listener, because the first recorder keeps its
        // first answer, "denied". The permission is also granted in the shadow so that the
        // activity's state matches the granted result replayed below.
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Recorder granted = new Recorder();
        tool.setOnApplyPermissionListener(granted);
        tool.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", granted.success());
    }
}
