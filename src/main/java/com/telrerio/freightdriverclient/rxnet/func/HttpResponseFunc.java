/*
 * Turns any upstream error back into an error Observable of type T, so the same throwable passes
 * on unchanged.
 */
package com.telrerio.freightdriverclient.rxnet.func;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * http请求数据返回 数据转换
 **/
public class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable t) throws Exception {
        return Observable.error(t);
    }
}
