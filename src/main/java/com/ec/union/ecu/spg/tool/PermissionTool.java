/*
 * Runtime-permission helper bound to one Activity. Create it with the permissions wanted, set a
 * listener, call applyPermissions, then forward the Activity's onRequestPermissionsResult and
 * onActivityResult calls to it. applyPermissions requests only the permissions not yet granted.
 * Both result paths decide success by checking every permission again instead of reading
 * grantResults. On Android 10 and later READ_PHONE_STATE is skipped in both the request and the
 * check, and below Android 6 everything counts as granted.
 */
package com.ec.union.ecu.spg.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具
 */
public class PermissionTool {
//  ********************************************** data content ******************************************************** //
    private static final int REQUEST_CODE_PERMISSIONS = 45540;// 权限申请自定义码

    /**
     * Only onActivityResult handles this code; the permission dialog uses
     * REQUEST_CODE_PERMISSIONS.
     */
    private static final int REQUEST_CODE_ACTIVITY = 54321;
    private Activity activity = null;
    private String[] permissions = null;// 传入的权限

    /**
     * Rebuilt on each applyPermissions call and holds only the permissions still missing.
     */
    private List<String> pendingPermissions = null;// 待申请的

    private OnApplyPermissionListener listener = null;

//  ********************************************** helper methods ******************************************************** //

    public PermissionTool(Activity activity, String[] permissions){
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * 进行权限申请
     */
    public void applyPermissions(){
        try {
            // Below Android 6 permissions are granted at install time, so success is reported at
            // once. This callback can fire during applyPermissions itself, so the listener must be
            // set before the call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if(listener != null){
                    listener.onPermissionReqSuccess();
                }
                return;
            }

            pendingPermissions = new ArrayList<>();

            for (int i = 0; i < permissions.length; i++) {
                if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // The phone-state permission is left out on Android 10 and later, matching
                    // isAllRequestedPermissionGranted, so a denied phone-state permission there
                    // does not block success.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Manifest.permission.READ_PHONE_STATE.equals(permissions[i])){
                        continue;
                    }
                    pendingPermissions.add(permissions[i]);
                }
            }

            // When nothing is missing, no dialog is shown and success is reported directly.
            if (pendingPermissions.size() != 0) {
                String[] permissionArray = new String[pendingPermissions.size()];
                pendingPermissions.toArray(permissionArray);
                activity.requestPermissions(permissionArray, REQUEST_CODE_PERMISSIONS);
            } else {
                if(listener != null){
                    listener.onPermissionReqSuccess();
                }
            }
        } catch (Exception e){
            // Any exception, for example from a null permissions array, is printed and no listener
            // method is called.
            e.printStackTrace();
        }
    }

    public boolean isAllRequestedPermissionGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if(activity == null) {
            return false;
        }
        // A null permissions array counts as all granted.
        if(permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Manifest.permission.READ_PHONE_STATE.equals(permissions[i])){
                    continue;
                }
                if(activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 刷新权限
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Other request codes are ignored, so the host can forward all of its results here.
        switch (requestCode) {
            case REQUEST_CODE_ACTIVITY:
                if(isAllRequestedPermissionGranted()) {
                    if(listener != null) {
                        listener.onPermissionReqSuccess();
                    }
                } else {
                    if(listener != null) {
                        listener.onPermissionReqFail();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                // The outcome comes from a fresh check. For example, if the user denies one of
                // three requested permissions, the check finds it missing and onPermissionReqFail
                // is called.
                if (isAllRequestedPermissionGranted()) {
                    if(listener != null){
                        listener.onPermissionReqSuccess();
                    }
                } else {
                    if(listener != null){
                        listener.onPermissionReqFail();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置申请权限结果回调
     */
    public void setOnApplyPermissionListener(OnApplyPermissionListener listener){
        this.listener = listener;
    }

//  ********************************************** interface ******************************************************** //
    /**
     * 权限申请结果回调
     */
    public interface OnApplyPermissionListener {
        public void onPermissionReqSuccess();

        public void onPermissionReqFail();
    }
}
