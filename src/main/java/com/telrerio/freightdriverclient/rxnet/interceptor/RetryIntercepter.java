package com.telrerio.freightdriverclient.rxnet.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description retrofit 重试拦截器
 */
public class RetryIntercepter implements Interceptor {

    // 最大重试次数
    public int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 每个请求重新计数
        int retryNum = 0;
        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        // Only non-2xx responses are retried, not thrown IOExceptions. With maxRetry 3 there are
        // up to 4 calls in total, and the last response is returned; each earlier one is closed.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum=" + retryNum);
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }

}
