/*
 * Stand-in for the fineboost SDK's com.fineboost.utils.http.HttpUtils, which no registry serves:
 * post sends the body with the headers to the URL on a background thread (HttpURLConnection) and
 * hands the answer, or the failure, to the callback.
 */
package com.fineboost.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpUtils {
    public static void post(String url, Map<String, String> params, Map<String, String> cookies, boolean gzip,
                            Map<String, String> headers, byte[] body, HttpCallBack callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body == null ? new byte[0] : body);
                }
                int code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = stream.read(buffer)) > 0; ) {
                            answer.write(buffer, 0, n);
                        }
                    }
                }
                String text = new String(answer.toByteArray(), StandardCharsets.UTF_8);
                if (code < 400) {
                    callback.onSuccess(code, text);
                } else {
                    callback.onFailure(code, text);
                }
            } catch (Exception e) {
                callback.onFailure(-1, String.valueOf(e.getMessage()));
            }
        }, "fineboost-http").start();
    }
}
