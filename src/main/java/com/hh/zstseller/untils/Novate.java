package com.hh.zstseller.untils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hh.zstseller.untils.http.Navote.HTTPSUtils;
import com.tamic.novate.BaseSubscriber;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's own GET client with the library Novate's builder calls plus write/read timeouts.
 * Parameters added on the builder and those of each call go into the query; the result or a
 * com.tamic.novate.Throwable reaches the subscriber on the main thread.
 */
public class Novate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final String baseUrl;
    private final Map<String, String> headers;
    private final Map<String, Object> parameters;

    private Novate(Builder builder) {
        client = builder.client.build();
        baseUrl = builder.baseUrl;
        headers = builder.headers;
        parameters = builder.parameters;
    }

    public void get(String url, Map<String, Object> map, final BaseSubscriber<ResponseBody> subscriber) {
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        HttpUrl target = base == null ? HttpUrl.parse(url) : base.resolve(url);
        if (target == null) {
            error(subscriber, new com.tamic.novate.Throwable(null, -1, "Bad url: " + baseUrl + url));
            return;
        }
        HttpUrl.Builder query = target.newBuilder();
        Map<String, Object> all = new HashMap<>(parameters);
        if (map != null) {
            all.putAll(map);
        }
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(query.build()).get();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        subscriber.onStart();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(subscriber, new com.tamic.novate.Throwable(e, -1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(subscriber, new com.tamic.novate.Throwable(null, response.code(), response.message()));
                        return;
                    }
                    ResponseBody body = response.body();
                    final ResponseBody copy = ResponseBody.create(body.contentType(), body.bytes());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(copy);
                                subscriber.onCompleted();
                            }
                        }
                    });
                } catch (IOException e) {
                    error(subscriber, new com.tamic.novate.Throwable(e, -1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final BaseSubscriber<ResponseBody> subscriber, final com.tamic.novate.Throwable t) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        });
    }

    public static class Builder {
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();
        private final Map<String, String> headers = new HashMap<>();
        private final Map<String, Object> parameters = new HashMap<>();
        private String baseUrl;

        public Builder(Context context) {
        }

        public Builder writeTimeout(int seconds) {
            client.writeTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder connectTimeout(int seconds) {
            client.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder readTimeout(int seconds) {
            client.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder addParameters(Map<String, ?> params) {
            parameters.putAll(params);
            return this;
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder addHeader(Map<String, String> map) {
            headers.putAll(map);
            return this;
        }

        public Builder addCache(boolean cache) {
            return this;
        }

        public Builder addLog(boolean log) {
            return this;
        }

        /**
         * Meant for HTTPSUtils' factory, paired with its trust manager; null keeps OkHttp's default.
         */
        public Builder addSSLSocketFactory(SSLSocketFactory factory) {
            if (factory != null) {
                client.sslSocketFactory(factory, HTTPSUtils.getTrustManager());
            }
            return this;
        }

        public Builder addHostnameVerifier(HostnameVerifier verifier) {
            if (verifier != null) {
                client.hostnameVerifier(verifier);
            }
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
