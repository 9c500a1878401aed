package com.hh.zstseller.untils;

import android.content.Context;

import com.tamic.novate.BaseSubscriber;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ResponseBody;

/**
 * The app's own GET client: the library Novate's builder calls plus write and read timeouts,
 * handed on to the library client. Parameters added on the builder and those of each call go into
 * the query; the result or a com.tamic.novate.Throwable reaches the subscriber on the main thread.
 */
public class Novate {
    private final com.tamic.novate.Novate novate;

    private Novate(com.tamic.novate.Novate novate) {
        this.novate = novate;
    }

    public void get(String url, Map<String, Object> map, BaseSubscriber<ResponseBody> subscriber) {
        novate.get(url, map, subscriber);
    }

    public static class Builder {
        private final com.tamic.novate.Novate.Builder builder;

        public Builder(Context context) {
            builder = new com.tamic.novate.Novate.Builder(context);
        }

        public Builder writeTimeout(int seconds) {
            builder.writeTimeout(seconds);
            return this;
        }

        public Builder connectTimeout(int seconds) {
            builder.connectTimeout(seconds);
            return this;
        }

        public Builder readTimeout(int seconds) {
            builder.readTimeout(seconds);
            return this;
        }

        public Builder addParameters(Map<String, ?> params) {
            builder.addParameters(params);
            return this;
        }

        public Builder baseUrl(String url) {
            builder.baseUrl(url);
            return this;
        }

        public Builder addHeader(Map<String, String> map) {
            builder.addHeader(map);
            return this;
        }

        public Builder addCache(boolean cache) {
            builder.addCache(cache);
            return this;
        }

        public Builder addLog(boolean log) {
            builder.addLog(log);
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory factory) {
            builder.addSSLSocketFactory(factory);
            return this;
        }

        public Builder addHostnameVerifier(HostnameVerifier verifier) {
            builder.addHostnameVerifier(verifier);
            return this;
        }

        public Novate build() {
            return new Novate(builder.build());
        }
    }
}
