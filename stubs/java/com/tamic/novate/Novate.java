// Stand-in for Novate 1.x (not served by Maven Central): the Builder options the app sets, and get/post/form over OkHttp 3 with callbacks on the main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Subscriber;

public final class Novate {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;
    private final Map<String, Object> parameters;

    private Novate(Builder b) {
        client = b.client.build();
        baseUrl = HttpUrl.parse(b.baseUrl);
        headers = b.headers;
        parameters = b.parameters;
    }

    public void get(String url, Map<String, Object> map, BaseSubscriber<ResponseBody> subscriber) {
        HttpUrl target = resolve(url, subscriber);
        if (target == null) {
            return;
        }
        HttpUrl.Builder u = target.newBuilder();
        for (Map.Entry<String, String> e : merge(map).entrySet()) {
            u.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(u.build()).get(), subscriber);
    }

    public void post(String url, Map<String, Object> map, BaseSubscriber<ResponseBody> subscriber) {
        form(url, map, subscriber);
    }

    public void form(String url, Map<String, Object> map, Subscriber<ResponseBody> subscriber) {
        HttpUrl target = resolve(url, subscriber);
        if (target == null) {
            return;
        }
        FormBody.Builder f = new FormBody.Builder();
        for (Map.Entry<String, String> e : merge(map).entrySet()) {
            f.add(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(target).post(f.build()), subscriber);
    }

    private HttpUrl resolve(String url, Subscriber<ResponseBody> s) {
        HttpUrl u = baseUrl != null ? baseUrl.resolve(url) : HttpUrl.parse(url);
        if (u == null) {
            deliverError(s, new Throwable(null, -1, "Bad url: " + baseUrl + url));
        }
        return u;
    }

    private Map<String, String> merge(Map<String, Object> map) {
        Map<String, String> all = new HashMap<>();
        putAll(all, parameters);
        if (map != null) {
            putAll(all, map);
        }
        return all;
    }

    private static void putAll(Map<String, String> to, Map<String, ?> from) {
        for (Map.Entry<String, ?> e : from.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                to.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private void send(Request.Builder request, final Subscriber<ResponseBody> s) {
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        s.onStart();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(s, new Throwable(e, -1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(s, new Throwable(null, response.code(), response.message()));
                        return;
                    }
                    ResponseBody body = response.body();
                    final ResponseBody copy = ResponseBody.create(body.contentType(), body.bytes());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!s.isUnsubscribed()) {
                                s.onNext(copy);
                                s.onCompleted();
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(s, new Throwable(e, -1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final Subscriber<ResponseBody> s, final Throwable t) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!s.isUnsubscribed()) {
                    s.onError(t);
                }
            }
        });
    }

    public static final class Builder {
        private final OkHttpClient.Builder client = new OkHttpClient.Builder();
        private final Map<String, String> headers = new HashMap<>();
        private final Map<String, Object> parameters = new HashMap<>();
        private String baseUrl;

        /**
         * The context is ignored in this stub, unlike Novate, whose Builder keeps it for later
         * setup such as its cache directory.
         */
        public Builder(Context context) {
        }

        public Builder connectTimeout(int seconds) {
            client.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder writeTimeout(int seconds) {
            client.writeTimeout(seconds, TimeUnit.SECONDS);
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

        /**
         * The flag is ignored in this stub, so no response cache is ever set up, unlike Novate,
         * where true gives the client an OkHttp cache.
         */
        public Builder addCache(boolean cache) {
            return this;
        }

        /**
         * The flag is ignored in this stub, so no request logging is added, unlike Novate, where
         * true adds a logging interceptor to the client.
         */
        public Builder addLog(boolean log) {
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory factory) {
            if (factory != null) {
                client.sslSocketFactory(factory, defaultTrustManager());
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

        // Only OkHttp's chain cleaning uses it; trust itself is decided by the app's socket factory.
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                f.init((KeyStore) null);
                for (TrustManager m : f.getTrustManagers()) {
                    if (m instanceof X509TrustManager) {
                        return (X509TrustManager) m;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager");
        }
    }
}
