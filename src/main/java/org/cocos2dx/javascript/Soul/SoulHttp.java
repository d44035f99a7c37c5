/*
 * Sends HTTP requests and returns the response body as a string. postFormData writes the text
 * entries of a map as a multipart body through HttpURLConnection. sendGet and sendPost each create
 * a fresh OkHttpClient for every call. All three block the calling thread until the server answers
 * or a timeout fires, and no state is shared between calls.
 */
package org.cocos2dx.javascript.Soul;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SoulHttp  {

    //提交带有字典的表单
    public static String postFormData(String actionUrl, Map<String, Object> paramsMap) throws Exception {

        // Returns null if connecting or reading throws, and an empty string on any status other
        // than 200. Otherwise it returns all body lines joined with their line breaks removed.
        // Errors from building the URL or opening the output stream propagate to the caller.
        URL uri = new URL(actionUrl);
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        OutputStream out = null;
        String res = null;
        try {
            conn = (HttpURLConnection) uri.openConnection();
            // Each part below starts with this boundary plus two extra leading dashes, and the
            // body ends with the same line followed by --, as multipart/form-data requires.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=----footfoodapplicationrequestnetwork");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.8");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Range", "bytes=");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");

            StringBuffer sb = new StringBuffer();
            out = conn.getOutputStream();
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // The buffer is reused for every entry. File values send nothing, because the
                // delimiter appended here is cleared on the next pass without being written.
                sb.delete(0, sb.length());
                sb.append("------footfoodapplicationrequestnetwork\r\n");
                // 文件类型的值不写入表单
                if(!(entry.getValue() instanceof File)) {
                    sb.append("Content-Disposition: form-data; name=\"");
                    sb.append(entry.getKey());
                    sb.append("\"\r\n\r\n");
                    // Values are written through toString() and encoded with the platform default
                    // charset; for example, key n with value 3 sends a part whose body is 3.
                    sb.append(entry.getValue());
                    sb.append("\r\n");
                    out.write(sb.toString().getBytes());
                }
            }

            // With an empty map the buffer is still empty, so no closing delimiter is written and
            // the request body is empty.
            if(paramsMap.size() > 0) {
                sb.delete(0, sb.length());
                sb.append("------footfoodapplicationrequestnetwork--\r\n");
            }
            out.write(sb.toString().getBytes());

            try {
                conn.connect();
                String result = "";
                if (conn.getResponseCode() == 200 ) {
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    String resultLine = null;
                    while ((resultLine = reader.readLine()) != null) result = result + resultLine;
                }
                res = result;
            } catch (Exception e) {
                System.out.println("发生异常");
            }
        } finally {

            // Close failures are swallowed so that disconnect still runs.
            try {
                out.close();
                if (reader != null) reader.close();
            } catch (Exception e) {
            }
            if (conn != null) conn.disconnect();
        }
        return res;
    }

    //GET请求服务器
    public static String sendGet(String url, String params) throws IOException {
        // Params are appended unencoded after a question mark; for example, url u with params
        // a=1&b=2 requests u?a=1&b=2.
        String urlNameString = url + "?" + params;
        String result = null;
        // 创建连接对象并连接到链接
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(urlNameString)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // execute() blocks until the response arrives. The body is read in full whatever the
        // status code, so an error page comes back like a normal result.
        Response response = call.execute();
        result = response.body().string();
        return result;
    }

    //POST请求服务器
    public static String sendPost(String url, RequestBody body) throws IOException {
        String result = null;
        // 创建连接对象并连接到链接
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        // This is the same blocking call as in sendGet. The body arrives already encoded from the
        // caller, and its media type sets the Content-Type.
        Response response = call.execute();
        result = response.body().string();
        return result;
    }
}
