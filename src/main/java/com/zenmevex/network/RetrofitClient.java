/*
 * Lazily builds and caches a Retrofit service over one shared OkHttp client, and builds it again
 * whenever the base URL supplier returns a different value. The interceptor asks the token
 * supplier on every request, so a login or logout takes effect without rebuilding anything, and a
 * null token leaves the request untouched.
 */
package com.zenmevex.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * A Retrofit service for the current base URL, rebuilt when the URL changes; sends the session token as header
 * "token". Calls run on the io scheduler.
 */
public class RetrofitClient<S> {

    private final Class<S> serviceClass;
    private final Func0<String> baseUrlSource;
    private final OkHttpClient httpClient;
    /**
     * Base URL the cached service was built for; null until the first get.
     */
    private String currentBaseUrl;
    private S service;

    public RetrofitClient(Class<S> serviceClass, Func0<String> baseUrlSource, Func0<String> tokenSource) {
        this.serviceClass = serviceClass;
        this.baseUrlSource = baseUrlSource;
        this.httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read per request rather than at construction, so the header follows the
                    // current session.
                    String token = tokenSource.call();
                    Request request = chain.request();
                    return chain.proceed(token == null ? request : request.newBuilder().header("token", token).build());
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so concurrent callers do not build two services or see service and
     * currentBaseUrl out of step.
     */
    public synchronized S get() {
        String baseUrl = baseUrlSource.call();
        if (service == null || !baseUrl.equals(currentBaseUrl)) {
            // Retrofit needs a base URL ending in '/', so one is appended here;
            // UrlConfig.getBaseUrl strips its trailing slashes first.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl + "/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(serviceClass);
            currentBaseUrl = baseUrl;
        }
        return service;
    }
}
