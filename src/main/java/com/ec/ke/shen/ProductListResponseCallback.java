/*
 * Turns a raw POST response into a list of EPProductInfo for a ProductListCallback. The JSON needs
 * status.code exactly "0" and a non-empty data array in which every element is an object. Each
 * element is wrapped in EPProductInfo, in array order. Any other outcome yields a failure message
 * with the server code and msg, or the exception text on a parse error. A null listener drops
 * every outcome.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.tool.NetTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProductListResponseCallback implements NetTool.PostCallback
{
    final ProductListCallback listener;

    ProductListResponseCallback(ProductListCallback listener)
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
                // A response without status makes the optString calls throw NullPointerException,
                // which is reported below as a parse failure.
                JSONObject status = result.optJSONObject("status");
                String code = status.optString("code", "");
                String msg = status.optString("msg", "");
                // Only the string "0" succeeds; for example, code "1" goes to the request-failed
                // branch along with its msg.
                if(!TextUtils.isEmpty(code) && code.equals("0"))
                {
                    JSONArray productListJson = result.optJSONArray("data");
                    if(productListJson != null && productListJson.length() > 0)
                    {
                        List<EPProductInfo> productList = new ArrayList<>();
                        for(int i = 0; i < productListJson.length(); i++)
                        {
                            // A non-object element throws ClassCastException, so one bad entry
                            // fails the whole list instead of being skipped.
                            JSONObject productJson = (JSONObject)productListJson.get(i);
                            EPProductInfo product = new EPProductInfo(productJson);
                            productList.add(product);
                        }
                        if(listener != null)
                        {
                            listener.onSuccess(productList);
                        }
                        return;
                    }
                    else
                    {
                        if(listener != null)
                        {
                            listener.onFailure("商品信息列表为空。code=" + code + ", msg=" + msg);
                        }
                        return;
                    }
                }
                else
                {
                    if(listener != null)
                    {
                        listener.onFailure("请求商品信息列表失败。code=" + code + ", msg=" + msg);
                    }
                    return;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                if(listener != null)
                {
                    listener.onFailure("解析商品信息列表失败。" + e.getMessage());
                }
                return;
            }
        }
        if(listener != null)
        {
            listener.onFailure("获取商品信息列表失败。");
        }
    }
}
