package com.zenmevex.network;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Unwraps an {@link ApiResult}: code 0 emits its data (which may be null), any other code errors
 * with a {@link RequestError}.
 */
public final class ApiResults {

    private ApiResults() {
    }

    public static <T> Observable.Transformer<ApiResult<T>, T> unwrap() {
        return results -> results.flatMap(result -> result.getCode() == 0
                ? Observable.just(result.getData())
                : Observable.<T>error(new RequestError(result.getCode(), result.getMsg())));
    }

    /**
     * As {@link #unwrap()}, with a null list read as an empty one.
     */
    public static <T> Observable.Transformer<ApiResult<List<T>>, List<T>> unwrapList() {
        return results -> results.compose(ApiResults.<List<T>>unwrap())
                .map(list -> list == null ? Collections.<T>emptyList() : list);
    }
}
