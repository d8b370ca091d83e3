/*
 * Rx transformers that turn a stream of response envelopes into their payloads, failing the stream
 * with RequestError when the code is not zero.
 */
package com.zenmevex.network;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public final class ApiResults {

    private ApiResults() {
    }

    public static <T> Observable.Transformer<ApiResult<T>, T> unwrap() {
        return results -> results.flatMap(result -> result.getCode() == 0
                ? Observable.just(result.getData())
                : Observable.<T>error(new RequestError(result.getCode(), result.getMsg())));
    }

    public static <T> Observable.Transformer<ApiResult<List<T>>, List<T>> unwrapList() {
        // Builds on unwrap, so a non-zero code still errors; a success carrying a null list
        // becomes an empty list instead.
        return results -> results.compose(ApiResults.<List<T>>unwrap())
                .map(list -> list == null ? Collections.<T>emptyList() : list);
    }
}
