/*
 * Turns a raw POST response into a list of gift strings for an ExchangeCallback. When status.code
 * is exactly "0", each element of the data array is read as a string, and empty ones are dropped.
 * Success needs at least one gift left. Otherwise the listener gets a failure carrying the server
 * code and msg, or the exception text on a parse error. A null listener drops every outcome.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.tool.NetTool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class RedeemResponseCallback implements NetTool.PostCallback
{
    final ExchangeCallback listener;

    RedeemResponseCallback(ExchangeCallback listener)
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
                // If status is absent, the next two lines throw NullPointerException, which the
                // catch handles as a parse failure.
                JSONObject status = result.optJSONObject("status");
                String code = status.optString("code", "");
                String msg = status.optString("msg", "");
                if(!TextUtils.isEmpty(code) && code.equals("0"))
                {
                    JSONArray giftsJson = result.optJSONArray("data");
                    // A missing or non-array data field leaves this list empty and ends in the
                    // empty-gifts failure, not a parse error.
                    ArrayList<String> gifts = new ArrayList<>();
                    if(giftsJson != null)
                    {
                        for(int i = 0; i < giftsJson.length(); i++)
                        {
                            // optString turns non-string elements into text instead of failing;
                            // for example, ["a", "", "b"] yields [a, b].
                            String gift = giftsJson.optString(i);
                            if(!TextUtils.isEmpty(gift))
                            {
                                gifts.add(gift);
                            }
                        }
                    }
                    if(gifts.size() > 0)
                    {
                        if(listener != null)
                        {
                            listener.onSuccess(gifts);
                        }
                        return;
                    }
                    else
                    {
                        if(listener != null)
                        {
                            listener.onFailure("礼物列表为空。code=" + code + ", msg=" + msg);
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
                    listener.onFailure("解析兑换码信息失败。" + e.getMessage());
                }
                return;
            }
        }
        if(listener != null)
        {
            listener.onFailure("获取兑换码信息失败");
        }
    }
}
