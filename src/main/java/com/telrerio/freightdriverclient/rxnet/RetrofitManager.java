/*
 * Owns the Retrofit service that every LHRequest uses and tracks in-flight requests by tag so they
 * can be cancelled. getService builds the client on first use and rebuilds it whenever the
 * configured base URL changes. add and remove maintain a map from tag to Disposable and a set of
 * tags whose request showed the loading dialog, filled from LHLoader's flag. cancel and cancelAll
 * dispose the matching requests and close the dialog only if one of them had shown it. The
 * instance methods all lock on the instance.
 */
package com.telrerio.freightdriverclient.rxnet;

import android.text.TextUtils;

import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.rxnet.interceptor.FormInterceptor;
import com.telrerio.freightdriverclient.rxnet.interceptor.RetryIntercepter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 持有 Retrofit/OkHttp，并按 tag 管理请求，便于取消
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    /**
     * Entries are kept in insertion order. Adding a tag that is already present replaces its
     * Disposable without disposing the earlier one.
     */
    private final Map<String, Disposable> disposables = new LinkedHashMap<>();
    // 显示了加载框的请求
    private final Set<String> loadingTags = new HashSet<>();
    private String baseUrl;
    private ApiService service;

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * 接口服务，服务器地址改变时重新创建
     */
    synchronized ApiService getService() {
        String url = Configure.getBaseUrl();
        // Retrofit rejects a base URL whose path does not end in a slash, and relative paths
        // resolve under the last slash. For example, a base ending in /api becomes /api/, so
        // app/app-login resolves to /api/app/app-login instead of replacing api.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (service == null || !url.equals(baseUrl)) {
            // Application interceptors run in the order they are added, so the Authorization
            // header is already on the request when FormInterceptor and RetryIntercepter see it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(new FormInterceptor())
                    .addInterceptor(new RetryIntercepter(3))
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }

    public synchronized void add(String tag, Disposable disposable) {
        disposables.put(tag, disposable);
        // Taking LHLoader's flag clears it, so this tag is marked as a loading request only if
        // showLoading displayed the dialog since the previous add.
        if (LHLoader.takeShown()) {
            loadingTags.add(tag);
        }
    }

    public synchronized void remove(String tag) {
        disposables.remove(tag);
        loadingTags.remove(tag);
    }

    /**
     * 取消 tag 开头的所有请求
     */
    public synchronized void cancel(String tag) {
        boolean stopLoading = false;
        // The loop walks a copy of the keys because removing entries while iterating the map's own
        // key set would throw ConcurrentModificationException.
        List<String> keys = new ArrayList<>(disposables.keySet());
        for (String key : keys) {
            // Tags match by prefix, so cancel("order") also ends requests tagged orderList or
            // order_2.
            if (key.startsWith(tag)) {
                Disposable disposable = disposables.remove(key);
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
                if (loadingTags.remove(key)) {
                    stopLoading = true;
                }
            }
        }
        // The dialog is shared, so it is closed at most once, after the loop.
        if (stopLoading) {
            LHLoader.stopLoading();
        }
    }

    /**
     * 取消所有请求
     */
    public synchronized void cancelAll() {
        for (Disposable disposable : disposables.values()) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
        if (!loadingTags.isEmpty()) {
            loadingTags.clear();
            LHLoader.stopLoading();
        }
    }

    interface ApiService {

        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params);

        @POST
        Observable<ResponseBody> postBody(@Url String url, @Body RequestBody body);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @Part List<MultipartBody.Part> parts);
    }

    /**
     * 每个请求带上token
     */
    static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = AppData.getToken();
            // Without a token the request goes out with no Authorization header. header() replaces
            // any Authorization value that was already set.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "bearer " + token).build();
            }
            return chain.proceed(request);
        }
    }
}
