/*
 * Both submit methods build an OkHttp POST and hand it to send, which wraps it in a Try that
 * enqueues the call on the type 4 client with the policy's first timeout. Try is the call's own
 * callback and carries the current timeout and try count. A connection error, a non-2xx status or
 * an unreadable body goes through fail, which repeats the request with a longer timeout until the
 * tries run out. A readable body is posted to the listener.
 */
package com.yy.mobile.http;

import android.os.Handler;
import android.os.Looper;

import com.duowan.appupdatelib.exception.RequestError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests on the app's API client (OkhttpClientMgr type 4) and answers their listeners on
 * the main thread.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Bound to the main looper, so listeners run on the main thread whichever OkHttp thread ended
     * the call.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestManager instance() {
        return INSTANCE;
    }

    /** Posts the params as multipart form fields. */
    public void submitMultipartPostRequest(String url, DefaultRequestParam params, ResponseListener<String> listener,
            ResponseErrorListener errorListener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        // Multipart posts always get one 10 second try with no repeat.
        send(new Request.Builder().url(url).post(body.build()).build(), new DefaultRetryPolicy(10000, 0, 0),
                listener, errorListener);
    }

    public void submitRequest(StringPostRequest<?> request) {
        RequestBody body = RequestBody.create(MediaType.parse(request.contentType), request.body);
        send(new Request.Builder().url(request.url).post(body).build(), request.retryPolicy, request.listener,
                request.errorListener);
    }

    private void send(Request request, DefaultRetryPolicy policy, ResponseListener<String> listener,
            ResponseErrorListener errorListener) {
        OkHttpClient client = OkhttpClientMgr.getIns().getOkHttpClient(4);
        new Try(client, request, policy, listener, errorListener).start(policy.timeoutMs, 0);
    }

    private class Try implements Callback {
        final OkHttpClient client;
        final Request request;
        final DefaultRetryPolicy policy;
        final ResponseListener<String> listener;
        final ResponseErrorListener errorListener;
        int timeoutMs;
        int tries;

        Try(OkHttpClient client, Request request, DefaultRetryPolicy policy, ResponseListener<String> listener,
                ResponseErrorListener errorListener) {
            this.client = client;
            this.request = request;
            this.policy = policy;
            this.listener = listener;
            this.errorListener = errorListener;
        }

        void start(int timeoutMs, int tries) {
            this.timeoutMs = timeoutMs;
            this.tries = tries;
            // A fresh builder from the shared client changes only this try's whole-call timeout;
            // each retry enqueues the same Try as its callback again.
            client.newBuilder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            fail(new RequestError(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                // Closed before the retry so the unused answer does not hold its connection.
                response.close();
                fail(new RequestError(response));
                return;
            }
            String body;
            try {
                body = response.body() == null ? "" : response.body().string();
            } catch (IOException e) {
                response.close();
                fail(new RequestError(e));
                return;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onResponse(body);
                }
            });
        }

        private void fail(RequestError error) {
            // Example: timeout 10000, maxRetries 2 and multiplier 1.0 give tries of 10000, 20000
            // and 40000 ms, then the error; the default policy (10000, 0, 0) makes one try only.
            if (tries < policy.maxRetries) {
                start(timeoutMs + (int) (timeoutMs * policy.backoffMultiplier), tries + 1);
            } else if (errorListener != null) {
                // Only the last failure reaches the error listener; earlier ones are retried
                // silently, and with a null listener the failure goes nowhere.
                main.post(() -> errorListener.onErrorResponse(error));
            }
        }
    }
}
