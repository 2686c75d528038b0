/*
 * Wraps another post callback: when PayApi.encryptEnabled equals the string "true", it decrypts
 * the response with CryptoUtil, then logs it and passes it on.
 */
package com.ec.ke.shen;

import android.text.TextUtils;

import com.ec.union.ecu.spg.tool.LogTool;
import com.ec.union.ecu.spg.tool.NetTool;

final class PostResponseCallback implements NetTool.PostCallback
{
    final NetTool.PostCallback listener;

    PostResponseCallback(NetTool.PostCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void callback(String responseData)
    {
        String data = responseData;
        // Null or empty responses skip decryption and are forwarded unchanged.
        if(PayApi.encryptEnabled.equals("true") && !TextUtils.isEmpty(responseData))
        {
            data = CryptoUtil.decrypt(responseData);
        }
        LogTool.d("responseData=" + data);
        if(listener != null)
        {
            listener.callback(data);
        }
    }
}
