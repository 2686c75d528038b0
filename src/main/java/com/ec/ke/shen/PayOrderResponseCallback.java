/*
 * Turns a raw POST response into a DetailedPayInfo for a PayInfoCallback. The JSON must have
 * status.code exactly "0" and a data object, which is passed to the DetailedPayInfo constructor.
 * Any other outcome becomes a failure message with the server code and msg, or the exception text
 * when parsing fails. A null listener makes every outcome silent.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.tool.NetTool;

import org.json.JSONObject;

final class PayOrderResponseCallback implements NetTool.PostCallback
{
    final PayInfoCallback listener;

    PayOrderResponseCallback(PayInfoCallback listener)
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
                // Bad JSON, or a missing status object, throws here or on the next lines and goes
                // to the catch.
                JSONObject result = new JSONObject(responseData);
                JSONObject status = result.optJSONObject("status");
                String code = status.optString("code", "");
                String msg = status.optString("msg", "");
                if(!TextUtils.isEmpty(code) && code.equals("0"))
                {
                    JSONObject payJson = result.optJSONObject("data");
                    // Only a missing data object fails; an empty {} still reaches DetailedPayInfo.
                    if(payJson != null)
                    {
                        DetailedPayInfo payInfo = new DetailedPayInfo(payJson);
                        if(listener != null)
                        {
                            listener.onSuccess(payInfo);
                        }
                        return;
                    }
                    else
                    {
                        if(listener != null)
                        {
                            listener.onFailure("商品信息为空。code=" + code + ", msg=" + msg);
                        }
                        return;
                    }
                }
                else
                {
                    if(listener != null)
                    {
                        listener.onFailure("请求商品信息失败。code=" + code + ", msg=" + msg);
                    }
                    return;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(listener != null)
                {
                    listener.onFailure("解析商品信息失败。" + e.getMessage());
                }
                return;
            }
        }
        if(listener != null)
        {
            listener.onFailure("获取商品信息失败。");
        }
    }
}
