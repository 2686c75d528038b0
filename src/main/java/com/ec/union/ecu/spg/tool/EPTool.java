/*
 * Static helpers that read app and device facts for the SDK: the Android ID, IMEI, package label,
 * version, process name, screen orientation and manifest meta-data values. They also keep a small
 * order store in a private SharedPreferences file. Several getters (app id, channel id, sdk id,
 * exit box flag) only call getMetaDataFromApplication, each with its own key and default. The
 * three order methods share the file named by ORDER_PREFS_NAME, so a value written by saveOrder is
 * read by getOrderValueForKey and deleted by removeOrder. Most methods catch every exception,
 * print it and return an empty string, null, zero or false instead of throwing.
 */
package com.ec.union.ecu.spg.tool;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * sdk通用工具
 */
public class EPTool {
//  ********************************************** data content ******************************************************** //
    public static String ORDER_PREFS_NAME = "ECUnionOrderList";

    //  ********************************************** helper methods ******************************************************** //

    /**
     *  获取AndroidId
     */
    public static String getAndroidID(Context context) {
        if(context == null){
            return "";
        }

        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),   Settings.Secure.ANDROID_ID);
        } catch (Exception e){
            e.printStackTrace();
        }

        // A null from the settings provider and a failed lookup both become an empty string, so
        // callers never get null here.
        if(TextUtils.isEmpty(androidId)){
            return "";
        } else {
            return androidId;
        }
    }

    /**
     * 获取app id
     */
    public static String getAppId(Context context){
        return getMetaDataFromApplication(context, "ec_iap_app_id", "");
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context){
        PackageManager pm = context.getPackageManager();
        String applicationName;

        try {
            // The label is loaded through the PackageManager, so a label given as a string
            // resource is resolved to text. On any failure null is returned, unlike getAndroidID,
            // which returns an empty string.
            ApplicationInfo applicationInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).applicationInfo;
            applicationName = applicationInfo.loadLabel(pm).toString();
            return applicationName;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取渠道id
     */
    public static String getChannelId(Context context) {
        return getMetaDataFromApplication(context, "ec_iap_channel_id", "");
    }

    /**
     * 获取当前进程名称
     */
    public static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if(activityManager ==null){
                return null;
            }
            // Looks for the running process whose pid equals this one; if none matches or the list
            // cannot be read, null is returned.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备IMEI号
     */
    public static synchronized String getImei(Context context) {
        String result = "";
        // From Android 10 (Q) on, the device id is not read at all and an empty string comes back
        // at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        if(context != null) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager != null) {
                try {
                    // From Android 6 (M) on, the runtime READ_PHONE_STATE grant is checked first;
                    // without it the result stays empty and getDeviceId is not called.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int isGranted = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);

                        //isGranted = 0 表示权限通过
                        //isGranted = -1 表示权限未授权
                        if(isGranted == PackageManager.PERMISSION_GRANTED) {
                            result = telephonyManager.getDeviceId();
                        }
                    } else {
                        result = telephonyManager.getDeviceId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return TextUtils.isEmpty(result) ? "": result;
    }

    /**
     * 获取配置数据
     */
    public static String getMetaDataFromApplication(Context context, final String key, final String defaultValue) {
        String value = defaultValue;
        if (context != null &&
                !TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(ai != null) {
                    // If the manifest has no meta-data block, metaData is null and this line
                    // throws; the catch then logs and the default is returned. Non-string values
                    // are turned into text, e.g. an integer 1001 becomes "1001".
                    Object ob = ai.metaData.get(key);
                    if(ob != null) {
                        value = String.valueOf(ob);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogTool.i("get metadata fail. key=" + key + ", value=" + value);
            }
        }
        return value;
    }

    /**
     * 获取订单数据
     */
    public static String getOrderValueForKey(Context context, String key) {
        try {
            SharedPreferences orderPref = context.getSharedPreferences(ORDER_PREFS_NAME, Context.MODE_PRIVATE);
            String value = orderPref.getString(key, null);
            // A missing key and a stored empty string are both reported as null.
            if(!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取sdk id
     */
    public static String getSdkId(Context context) {
        return getMetaDataFromApplication(context, "ec_iap_sdk_id", "");
    }

    /**
     * 获取asset目录文件内容
     */
    public static String getStringByAssets(Context context, String path, String encoding) {
        if(context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream is = context.getAssets().open(path)) {
            // The buffer is sized from available() and filled by one read call; try-with-resources
            // closes the stream on every path. An unknown encoding name throws and leads to null.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            return new String(buffer, encoding);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回版本号
     */
    public static int getVersionCode(Context context) {

        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取版本
     */
    public static String getVersionName(Context context){
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 反射获取类中私有方法
     */
    public static Object invokeStaticMethod(Class<?> clazz, final String methodName, Class<?>[] paramTypes, Object... params) {
        Object result = null;
        if(clazz == null) {
            return null;
        }
        try {
            // getDeclaredMethod finds methods of any visibility, but only those declared on clazz
            // itself, not inherited ones, and setAccessible lets a private one be called. For a
            // static method invoke ignores its receiver argument. A void method and a failed call
            // both give null.
            Method method = clazz.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            result = method.invoke(clazz, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否是App主进程
     */
    public static boolean isMainProcess(Context context){
        // True only when the current process name exactly equals the package name; a process with
        // a suffixed name, or one whose name cannot be found, gives false.
        String packName = context.getPackageName();
        if(TextUtils.isEmpty(packName)){
            return false;
        }
        String processName = getCurProcessName(context);
        if(TextUtils.isEmpty(processName)){
            return false;
        }
        return packName.equals(processName);
    }

    public static boolean isMethodExist(Class<?> cls, String method, Class<?>... parameterTypes){
        try {
            // getMethod sees only public methods, inherited ones included, so a private or
            // protected method gives false.
            Method m = cls.getMethod(method, parameterTypes);
            return m != null;
        }catch (NoSuchMethodException e){
            LogTool.i("isMethodExist errorMsg:" + e.getMessage());
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断屏幕是否横屏
     */
    public static boolean isScreenOriatationLandscape(Context context){
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 返回是否使用退出界面
     */
    public static boolean isUseExitBox(Context context){
        boolean value = false;
        try{
            // parseBoolean is true only for the text "true" in any letter case; a missing key
            // falls back to "false".
            value = Boolean.parseBoolean(getMetaDataFromApplication(context, "ec_iap_use_exit_box", "false"));
        } catch (Exception e){
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 移除订单
     */
    public static void removeOrder(Context context, String key) {
        try {
            SharedPreferences orderPref = context.getSharedPreferences(ORDER_PREFS_NAME, Context.MODE_PRIVATE);
            // apply writes asynchronously and reports no result, while saveOrder uses commit,
            // which blocks and returns whether the write succeeded.
            orderPref.edit().remove(key).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    public static boolean saveOrder(Context context, String key, String value){
        try {
            SharedPreferences orderPref = context.getSharedPreferences(ORDER_PREFS_NAME, Context.MODE_PRIVATE);
            // False comes back both when commit fails and when an exception is thrown.
            return orderPref.edit().putString(key, value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
