/*
 * Turns a raw POST response into an OperationCallback result. The JSON is accepted only when
 * status.code is exactly "0" and data is a non-empty object, which is handed to onSuccess. Every
 * other outcome becomes a failure message carrying the server code and msg, or the exception text
 * when parsing fails. When the listener is null, every outcome is dropped silently.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.tool.NetTool;

import org.json.JSONObject;

final class KeyConfigResponseCallback implements NetTool.PostCallback
{
    final OperationCallback listener;

    KeyConfigResponseCallback(OperationCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void callback(String responseData)
    {
        if(!TextUtils.isEmpty(responseData))
        {
            try
            {
                // Malformed JSON, or a response with no status object (optString on null throws
                // NullPointerException), ends in the catch below as a parse failure.
                JSONObject result = new JSONObject(responseData);
                JSONObject status = result.optJSONObject("status");
                String code = status.optString("code", "");
                String msg = status.optString("msg", "");
                if(!TextUtils.isEmpty(code) && code.equals("0"))
                {
                    JSONObject dataJson = result.optJSONObject("data");
                    // An empty object such as {} counts as missing and is reported as a failure.
                    if(dataJson != null && dataJson.length() > 0)
                    {
                        if(listener != null)
                        {
                            listener.onSuccess(dataJson);
                        }
                        return;
                    }
                    else
                    {
                        if(listener != null)
                        {
                            listener.onFailure("操作参数为空。code=" + code + ", msg=" + msg);
                        }
                        return;
                    }
                }
                else
                {
                    if(listener != null)
                    {
                        listener.onFailure("code=" + code + ", msg=" + msg);
                    }
                    return;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(listener != null)
                {
                    listener.onFailure("解析操作参数失败。" + e.getMessage());
                }
                return;
            }
        }
        // Reached only for a null or empty response, since every parsed path returns above.
        if(listener != null)
        {
            listener.onFailure("获取操作参数失败");
        }
    }
}
