/*
 * Serializes log models to JSON with Gson and posts them as a gzip-compressed "data=<json>" body
 * to one of two fixed URLs, through PerfTaskExecutor. send takes a LogData and posts it to the QoS
 * error URL with no callback. sendCommonLog takes a CommonLogData and registers an adapter that
 * flattens its info map into one string. It then posts to the common-log URL and reports through
 * Callback. postByUrlConn does the HTTP work for both and returns the server's response message.
 */
package com.yy.mobile.perf.loggable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import com.yy.mobile.perf.executor.PerfTaskExecutor;
import com.yy.mobile.perf.log.Log;
import com.yy.mobile.perf.loggable.model.CommonLogData;
import com.yy.mobile.perf.loggable.model.LogData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class LogReporter {
    public static final String TAG = "LogReporter";

    public static final String QOS_ERR_LOG_SERVER_URL = "http://log.reporting.example";

    public static final String COMMON_LOG_SERVER_URL = "http://log.reporting.example/normal/index.php";

    /**
     * Called from inside postByUrlConn, on whatever thread runs the post. onSuccess comes only
     * after a 200 response body has been read fully. onError gets either the status code as its
     * message or the exception that was caught.
     */
    public interface Callback {
        void onSuccess();

        void onError(Exception error);
    }

    public void send(final LogData logData) {
        // The JSON is built on the calling thread before the task is queued, so later changes to
        // logData never reach the posted body.
        final String logJson = new Gson().toJson(logData);
        Runnable command = new Runnable() {

            @Override
            public void run() {
                String responseBody;
                try {
                    // The JSON text follows "data=" as is, without URL encoding; the whole string
                    // is then gzip-compressed.
                    responseBody = postByUrlConn(QOS_ERR_LOG_SERVER_URL, "data=" + logJson, null);
                    Log.i(TAG, "Log post result:%s", responseBody);
                } catch (IOException error) {
                    Log.e(TAG, error, "Log post error:%s", error.getMessage());
                }
            }
        };
        PerfTaskExecutor.instance().execute(command, 0);
    }

    public void sendCommonLog(final CommonLogData logData, final Callback callback) {
        // The adapter is bound to exactly InfoMap<String, String>, the declared type of the info
        // field. Gson therefore writes that field as one "key:value;..." string instead of a JSON
        // object.
        final String logJson = new GsonBuilder().
                registerTypeAdapter(new TypeToken<CommonLogData.InfoMap<String, String>>() {
                }.getType(), new CommonLogData.InfoMapTypeAdapter())
                .create()
                .toJson(logData); // 序列化的时候把info域转成字符串
        Runnable command = new Runnable() {

            @Override
            public void run() {
                String responseBody;
                try {
                    // Unlike send, this passes the caller's callback through, so success or
                    // failure is reported back.
                    responseBody = postByUrlConn(COMMON_LOG_SERVER_URL, "data=" + logJson, callback);
                    Log.i(TAG, "CommonLog post result:%s", responseBody);
                } catch (IOException error) {
                    Log.e(TAG, error, "CommonLog post error:%s", error.getMessage());
                }
            }
        };
        PerfTaskExecutor.instance().execute(command, 0);
    }

    // 使用HttpURLConnection以POST方式发送gzip压缩的请求
    public static String postByUrlConn(String urlStr, String params, Callback callback) throws IOException {
        // The result is the HTTP reason phrase, such as "OK", not the body. On a 200 the body is
        // read into a buffer and not returned. The result stays null if anything fails before
        // getResponseMessage.
        URL url = null;
        HttpURLConnection urlConn = null;

        GZIPOutputStream gz = null;
        String ReturnMessage = null;
        InputStream inputStream = null;

        try {
            url = new URL(urlStr);
            urlConn = (HttpURLConnection) url.openConnection();
            // 30 seconds to connect and 60 seconds to read each response.
            urlConn.setConnectTimeout(30000);

            urlConn.setReadTimeout(60000);
            urlConn.setDoOutput(true); // We want to send data

            urlConn.setUseCaches(false); // Do not use a cached copy
            urlConn.setRequestMethod("POST");// send in post way
            urlConn.setInstanceFollowRedirects(true);// Should we follow 301 and
            // 302 redirect?
            urlConn.setRequestProperty("Accept-Charset", "text/html;charset=UTF-8");
            urlConn.setRequestProperty("Content-Type", "text/plain");
            // Declares the body gzip-encoded; the stream below compresses the whole "data=..."
            // string.
            urlConn.setRequestProperty("Content-Encoding", "gzip");

            urlConn.connect();
            DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
            // The gzip stream wraps the connection's output. Closing it writes the gzip trailer
            // and closes that output, which has to happen before the response is requested.
            gz = new GZIPOutputStream(dos);
            gz.write(params.getBytes("UTF-8"));

            gz.flush();
            gz.close();

            // This call completes the request and reads the status line; getResponseCode below
            // reads the same response.
            ReturnMessage = urlConn.getResponseMessage();
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Log.d(TAG, "post url=[%s] is ok", url);

                inputStream = urlConn.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int length = 0;
                byte[] buffer = new byte[1024];
                // Drains the body 1024 bytes at a time until read returns -1; the bytes are kept
                // only in outputStream.
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.close();
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    // A 500 status, for example, reaches onError as an Exception whose message is
                    // "500".
                    callback.onError(new Exception(String.valueOf(urlConn.getResponseCode())));
                }
                Log.w(TAG, "http post [%s] error! status:%d", url, urlConn.getResponseCode());
            }
        } catch (Exception e) {
            // Any exception raised in the try lands here, including one thrown by
            // callback.onSuccess, so onError can follow onSuccess. Nothing is rethrown.
            if (callback != null) {
                callback.onError(e);
            }
            Log.e(TAG, "http post [%s] error: %s", url, e.getMessage());
        } finally {

            /**
             * To kill the connection
             */
            try {
                // Disconnects first, then closes the streams. On the normal path gz was already
                // closed above. Any exception during this cleanup is ignored.
                if (urlConn != null) {
                    urlConn.disconnect();
                }
                if (gz!=null) {
					gz.close();
				}
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e) {
            }
        }
        return ReturnMessage;
    }
}
