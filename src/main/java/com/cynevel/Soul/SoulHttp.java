/*
 * Small blocking HTTP helpers that return response bodies as strings, so on Android they must run
 * off the main thread. postFormData hand-writes a multipart body over HttpURLConnection.
 * postMultipartFormData builds the same kind of form with OkHttp and can upload files. sendGet and
 * sendPost are plain OkHttp calls. Both form posts use an 8 second connect timeout and a 20 second
 * read timeout.
 */
package com.cynevel.Soul;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SoulHttp {

    public static String postFormData(String url,Map<String, Object> params) throws Exception{
        URL realUrl = new URL(url);

        /**
         * 准备连接
         */
        HttpURLConnection conn = null;
        OutputStream out = null;
        BufferedReader read = null;
        String result = null;
        try {
            conn = (HttpURLConnection) realUrl.openConnection();
            // The boundary declared here must match the delimiter lines written below. Those lines
            // prefix it with the two extra dashes multipart requires, and the closing line also
            // adds two dashes after it.
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data; boundary=----footfoodapplicationrequestnetwork");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.8");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Range", "bytes=");
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            // One buffer is cleared and reused for each part. Each part is the delimiter, a
            // Content-Disposition header naming the field, a blank line, and the value's toString
            // followed by CRLF. For params {"a": 1} the body is the delimiter, the header for name
            // "a", an empty line, "1", then the closing delimiter.
            StringBuffer sb = new StringBuffer();
            out = conn.getOutputStream();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.delete(0, sb.length());
                //数据分割线
                sb.append("------footfoodapplicationrequestnetwork\r\n");
                if (entry.getValue() instanceof File) {
                    // 文件参数不写入请求体
                    continue;
                }
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n");
                sb.append(entry.getValue()).append("\r\n");
                // getBytes uses the platform default charset, so non-ASCII keys or values are
                // encoded in that charset.
                out.write(sb.toString().getBytes());
            }
            // With an empty map no delimiter at all is written, and the body stays empty.
            if (params.size() > 0) {
                //请求结束标志
                sb.delete(0, sb.length());
                sb.append("------footfoodapplicationrequestnetwork--\r\n");
                byte[] end_data = sb.toString().getBytes();
                out.write(end_data);
            }
            /**
             * 获取响应码 200=成功 当响应成功，获取响应的流
             */
            try {
                conn.connect();
                String content = "";
                // Only status 200 reads the body. Any other status leaves content empty, so the
                // method returns "" for a non-200 reply and null if an exception is thrown while
                // connecting or reading. Lines are joined without their line breaks.
                if (conn.getResponseCode() == 200) {
                    read = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    String str = "";
                    while ((str = read.readLine()) != null) {
                        content += str;
                    }
                }
                result = content;
            } catch (Exception e) {
                System.out.println("发生异常");
            }
        } finally {
            // Errors while closing are swallowed so that disconnect still runs.
            try {
                if (out != null)
                    out.close();
                if (read != null)
                    read.close();
            } catch (Exception e) {
                ;
            }
            if (conn != null)
                conn.disconnect();
        }
        return result;
    }

    public static String postMultipartFormData(String url, Map<String, Object> params) throws IOException {
        final MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain; charset=utf-8");
        // Each entry becomes one form part. File values send the file contents and all other
        // values send their String.valueOf text, with every part typed text/plain UTF-8. Passing
        // null as the file name to addFormDataPart leaves the filename attribute out of the part
        // header.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 添加请求参数
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            RequestBody requestBody;
            if (value instanceof File) {
                // 如果value是File类型，则添加文件到请求体
                File file = (File) value;
                requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);
            } else {
                // 添加其他参数到请求体
                String stringValue = String.valueOf(value);
                requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, stringValue);
            }
            builder.addFormDataPart(entry.getKey(), null, requestBody);
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .header("Accept-Language", "zh-CN,zh;q=0.8")
                .header("Accept", "*/*")
                .post(builder.build())
                .build();
        // The body is read before the status check, so a failing status still reports the server's
        // text, e.g. "HTTP 500: <body>". Try-with-resources closes the response in both cases.
        try (Response response = client.newCall(request).execute()) {
            String result = "";
            if(response.body()==null){
                result = "";
            }else{
                result = response.body().string();
            }
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + result);
            return result;
        }
    }

    public static String sendGet(String url,String param) throws IOException {
        // The query string is appended as given, so param must already be URL-encoded; an empty
        // param yields a trailing "?".
        url += "?" + param;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // A new client is built per call, and the body is returned for any status code without a
        // success check; sendPost below works the same way with a caller-built body.
        Response response = client.newCall(request).execute();
        String responseBody = response.body().string();
        return responseBody;
    }

    public static String sendPost(String url,RequestBody body) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Response response = client.newCall(request).execute();
        String responseBody = response.body().string();
        return responseBody;
    }
}
