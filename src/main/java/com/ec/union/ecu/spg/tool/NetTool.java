/*
 * Sends HTTP POST requests with a UTF-8 body and optional headers, starting a new thread for each
 * call: post starts the thread, postSync makes the blocking request, and the PostCallback receives
 * the body or null. The callback runs on that background thread, so UI work must be moved to the
 * main thread.
 */
package com.ec.union.ecu.spg.tool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 网络请求工具
 */
public class NetTool {
//  ********************************************** data content ******************************************************** //
    private static final int TIMEOUT_MILLIS = 15000;

//  ********************************************** helper methods ******************************************************** //

    /**
     * 在后台线程发送POST请求，返回200时回调响应内容，其余情况回调null
     */
    public static void post(final String url, final String content, final ArrayList<Header> headers, final PostCallback callback) {
        // Each request gets its own new thread, and nothing limits how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // postSync catches any exception, so a non-null callback is always invoked,
                // receiving null on failure.
                String result = postSync(url, content, headers);
                if(callback != null){
                    callback.callback(result);
                }
            }
        }).start();
    }

    private static String postSync(String url, String content, ArrayList<Header> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connect and read are each capped at 15 seconds, so a stalled server ends in the
            // catch branch with a null result.
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            if(headers != null){
                for (Header header : headers) {
                    connection.setRequestProperty(header.name, header.value);
                }
            }
            // Opening the output stream connects, so all request headers must be set before this.
            OutputStream os = connection.getOutputStream();
            // A null content posts an empty body.
            os.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            os.close();

            int code = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes such as 201, returns null
            // without reading the body.
            if(code != HttpURLConnection.HTTP_OK){
                LogTool.e("post fail. url=" + url + ", code=" + code);
                return null;
            }
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads 4096-byte chunks until end of stream, holding the whole body in memory.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogTool.e("post fail. url=" + url + ", errorMsg=" + e.getMessage());
            return null;
        } finally {
            if(connection != null){
                // Runs on success and on failure alike, releasing the connection.
                connection.disconnect();
            }
        }
    }

//  ********************************************** interface ******************************************************** //
    /**
     * 请求头
     */
    public static class Header {
        public final String name;
        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * 请求结果回调
     */
    public interface PostCallback {
        void callback(String responseData);
    }
}
