package com.zenmevex.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Func0;

/**
 * Adds the session token as header "token" when there is one.
 */
public class TokenInterceptor implements Interceptor {

    private final Func0<String> tokenSource;

    public TokenInterceptor(Func0<String> tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = tokenSource.call();
        Request request = chain.request();
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
