/*
 * Parses a report response as JSON and tells the listener the outcome: a status.code of "0" calls
 * onSuccess, and any other code calls onFailure with the code and message.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.tool.NetTool;

import org.json.JSONObject;

final class UserDataCallback implements NetTool.PostCallback
{
    final UserDataListener listener;

    UserDataCallback(UserDataListener listener)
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
                JSONObject result = new JSONObject(responseData);
                // A missing status object makes optJSONObject return null, so the next line throws
                // and the catch reports a parse failure.
                JSONObject status = result.optJSONObject("status");
                String code = status.optString("code", "");
                String msg = status.optString("msg", "");
                // Example: {"status":{"code":"1","msg":"x"}} leads to onFailure("code=1, msg=x").
                if(!TextUtils.isEmpty(code) && code.equals("0"))
                {
                    if(listener != null)
                    {
                        listener.onSuccess();
                    }
                    return;
                }
                if(listener != null)
                {
                    listener.onFailure("code=" + code + ", msg=" + msg);
                }
                return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(listener != null)
                {
                    listener.onFailure("解析上报结果失败。" + e.getMessage());
                }
                return;
            }
        }
        // Reached only for a null or empty response, such as the null that NetTool.post passes on
        // after a failed request.
        if(listener != null)
        {
            listener.onFailure("上报用户数据失败");
        }
    }
}
