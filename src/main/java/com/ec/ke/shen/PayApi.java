/*
 * Sends the app's requests to a remote service as JSON posts: loading the product list, redeeming
 * a gift code, paying an order, fetching key settings and reporting user events. Each request
 * starts from buildAppInfo, adds its own fields, and goes through postJson, which adds the
 * headers, encrypts the body when encryption is enabled, and wraps the caller's callback in a
 * response handler for that request type. Exceptions thrown while building or sending a request
 * are passed to the callback's onFailure with a fixed prefix and the exception message. The
 * endpoint URLs and the encryption flag are static state shared by every call.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.text.TextUtils;

import com.ec.union.ecu.spg.tool.EPTool;
import com.ec.union.ecu.spg.tool.LogTool;
import com.ec.union.ecu.spg.tool.NetTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayApi
{
    /**
     * Taken once from the ec.api.url system property when the class loads, with a default used
     * when the property is unset.
     */
    private static String baseUrl = System.getProperty("ec.api.url", "https://api.example");

    /**
     * The endpoint URLs are built once at class load, so changing baseUrl afterwards does not
     * affect them.
     */
    private static String payOrderUrl = baseUrl + "/api/payOrder";
    private static String redeemGiftsUrl = baseUrl + "/api/redeemGifts";
    private static String productListUrl = baseUrl + "/api/productList";
    private static String keyCtlUrl = baseUrl + "/api/keyCtl";
    private static String userEventUrl = baseUrl + "/api/userevent";

    private static String jsonContentType = "application/json;charset=utf-8";
    private static String textContentType = "html/text";
    private static String platform = "android";
    private static String apiVersion = "1";
    /**
     * Package-visible and compared as the exact string "true"; any other value sends plain JSON
     * with the JSON content type.
     */
    static String encryptEnabled = "true";
    private static String acceptType = "application/json";

    /**
     * The Content-Type follows the encryption flag, and the same flag is sent in the "ec" header
     * so the server can tell whether the body is encrypted.
     */
    public static ArrayList<NetTool.Header> buildHeaders()
    {
        ArrayList<NetTool.Header> list = new ArrayList<>();
        String content = encryptEnabled.equals("true") ? textContentType : jsonContentType;
        list.add(new NetTool.Header("Content-Type", content));
        list.add(new NetTool.Header("platform", platform));
        list.add(new NetTool.Header("apiver", apiVersion));
        list.add(new NetTool.Header("ec", encryptEnabled));
        list.add(new NetTool.Header("Accept", acceptType));
        return list;
    }

    /**
     * Any exception is only printed, so callers can get a partly filled object; putOpt skips null
     * values, leaving those keys out.
     */
    public static JSONObject buildAppInfo(Context context)
    {
        JSONObject appInfo = new JSONObject();
        try
        {
            appInfo.putOpt("appId", EPTool.getAppId(context));
            appInfo.putOpt("sdkId", EPTool.getSdkId(context));
            appInfo.putOpt("packageName", context.getPackageName());
            appInfo.putOpt("channelId", EPTool.getChannelId(context));
            appInfo.putOpt("androidId", EPTool.getAndroidID(context));
            appInfo.putOpt("versionName", EPTool.getVersionName(context));
            appInfo.putOpt("versionCode", EPTool.getVersionCode(context));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return appInfo;
    }
    /**
     * The request body is just the app info, with no other fields.
     */
    public static void loadProductList(Context context, ProductListCallback listener)
    {
        LogTool.i("apiver=" + apiVersion);
        try
        {
            JSONObject appInfo = buildAppInfo(context);
            String requestData = appInfo.toString();
            postJson(productListUrl, requestData, new ProductListResponseCallback(listener));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null)
            {
                listener.onFailure("请求商品信息列表出错。" + e.getMessage());
            }
        }
    }
    /**
     * A null exchangeCode is left out of the body because putOpt skips nulls.
     */
    public static void redeemGift(Context context, String exchangeCode, ExchangeCallback listener)
    {
        try
        {
            JSONObject appInfo = buildAppInfo(context);
            appInfo.putOpt("exchangeCode", exchangeCode);
            String requestData = appInfo.toString();
            postJson(redeemGiftsUrl, requestData, new RedeemResponseCallback(listener));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null)
            {
                listener.onFailure("兑换礼物出错。" + e.getMessage());
            }
        }
    }
    /**
     * payCode and cpOrderId are added to the app info; null values are left out.
     */
    public static void payOrder(Context context, String payCode, String cpOrderId, PayInfoCallback listener)
    {
        LogTool.i("apiver=" + apiVersion);
        try
        {
            JSONObject appInfo = buildAppInfo(context);
            appInfo.putOpt("payCode", payCode);
            appInfo.putOpt("cpOrderId", cpOrderId);
            String requestData = appInfo.toString();
            postJson(payOrderUrl, requestData, new PayOrderResponseCallback(listener));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null)
            {
                listener.onFailure("请求商品信息出错。" + e.getMessage());
            }
        }
    }
    /**
     * Same as fetchKeysWithParams with no extra parameters.
     */
    public static void fetchKeys(Context context, ArrayList<String> keys, OperationCallback listener)
    {
        fetchKeysWithParams(context, keys, null, listener);
    }
    public static void fetchKeysWithParams(Context context, ArrayList<String> keys, Map<String, Object> params, OperationCallback listener)
    {
        try
        {
            JSONObject appInfo = buildAppInfo(context);
            appInfo.putOpt("key", new JSONArray(keys));
            
            // 添加params参数到请求中
            if(params != null && params.size() > 0) {
                for(Map.Entry<String, Object> entry : params.entrySet()) {
                    // These keys are written after the app info, so a param such as appId
                    // overrides the value filled in by buildAppInfo, and a null value removes that
                    // key.
                    appInfo.put(entry.getKey(), entry.getValue());
                }
            }
            
            String requestData = appInfo.toString();
            postJson(keyCtlUrl, requestData, new KeyConfigResponseCallback(listener));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null)
            {
                listener.onFailure("获取操作参数出错。" + e.getMessage());
            }
        }
    }
    /**
     * A null or empty data object fails at once through onFailure, without any network call.
     */
    public static void submitUserData(Context context, JSONObject data, UserDataListener listener)
    {
        try
        {
            if(data == null || data.length() == 0)
            {
                if(listener != null)
                {
                    listener.onFailure("userData为空");
                }
                return;
            }
            JSONObject requestData = new JSONObject();
            JSONObject appInfo = buildAppInfo(context);
            // optString returns an empty string for missing keys, so imei is always put into
            // appInfo, as "" when it is absent.
            String imei = data.optString("imei");
            String oaid = data.optString("oaid");
            String userId = data.optString("userId");
            appInfo.putOpt("imei", imei);
            requestData.putOpt("appInfo", appInfo);
            // The identifier is chosen in order OAID, then IMEI, then userId; for example, an
            // empty oaid with a non-empty imei sends userIdType IMEI.
            if(!TextUtils.isEmpty(oaid))
            {
                requestData.putOpt("userIdType", "OAID");
                requestData.putOpt("userId", oaid);
            }
            else if(!TextUtils.isEmpty(imei))
            {
                requestData.putOpt("userIdType", "IMEI");
                requestData.putOpt("userId", imei);
            }
            else
            {
                requestData.putOpt("userIdType", "OTHER");
                requestData.putOpt("userId", userId);
            }
            requestData.putOpt("cvType", data.opt("cvType"));
            requestData.putOpt("dlrSrc", data.opt("dlrSrc"));
            JSONObject ecExtraParams = data.optJSONObject("ecExtraParams");
            if(ecExtraParams != null && ecExtraParams.length() > 0)
            {
                Iterator<String> keys = ecExtraParams.keys();
                while(keys.hasNext())
                {
                    String key = keys.next();
                    // Extra params are copied last, so a key such as userIdType here overrides the
                    // value chosen above.
                    requestData.putOpt(key, ecExtraParams.opt(key));
                }
            }
            String requestDataStr = requestData.toString();
            postJson(userEventUrl, requestDataStr, new UserDataCallback(listener));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(listener != null)
            {
                listener.onFailure("获取操作参数出错。" + e.getMessage());
            }
        }
    }
    /**
     * Logs the URL and the plain request body before any encryption.
     */
    public static void postJson(String url, final String json, NetTool.PostCallback listener)
    {
        LogTool.d("url=" + url);
        LogTool.d("requestData=" + json);
        ArrayList<NetTool.Header> headers = buildHeaders();
        // An empty body is sent as it is even when encryption is on, although the headers still
        // announce encryption.
        boolean encrypt = encryptEnabled.equals("true") && !TextUtils.isEmpty(json);
        String content = encrypt ? CryptoUtil.encrypt(json) : json;
        NetTool.post(url, content, headers, new PostResponseCallback(listener));
    }
}
