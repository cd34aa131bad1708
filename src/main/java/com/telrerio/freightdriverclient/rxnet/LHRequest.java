/*
 * Builds one HTTP request step by step and sends it through RetrofitManager's service. Chained
 * calls collect the URL, parameters, JSON body, files, progress context and listeners. One of the
 * four send methods then picks the form of the request and which data it uses: params for GET and
 * form POST, body for JSON POST, files for multipart. Each send reads the response as raw text off
 * the main thread and delivers it to a CustomSubscriber on the main thread, passing this builder
 * and the target type.
 */
package com.telrerio.freightdriverclient.rxnet;

import android.content.Context;

import com.google.gson.Gson;
import com.telrerio.freightdriverclient.rxnet.callback.CustomSubscriber;
import com.telrerio.freightdriverclient.rxnet.callback.OnFailureListener;
import com.telrerio.freightdriverclient.rxnet.callback.OnSuccessListener;
import com.telrerio.freightdriverclient.rxnet.func.HttpResponseFunc;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 请求构建：url、参数、请求体、文件、进度框和回调，最后由 getrequest/post/postrequest/upload 发出
 */
public class LHRequest<T> {

    private final String tag;
    /**
     * This Type is handed to CustomSubscriber. T is erased at runtime, so a generic payload needs
     * a Type built explicitly, for example with a Gson TypeToken.
     */
    private final Type type;
    private String url;
    /**
     * LinkedHashMap keeps insertion order, so parameters go out in the order param was called. A
     * repeated key keeps its first position but takes the last value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object body;
    private final List<String[]> files = new ArrayList<>();
    private boolean showProgress;
    private Context context;
    /**
     * Starts as true; this class exposes it only through isShowFailureMsg.
     */
    private boolean showFailureMsg = true;
    private OnSuccessListener<LHResponse<T>> onSuccessListener;
    private OnFailureListener onFailureListener;

    public LHRequest(String tag, Type type) {
        this.tag = tag;
        this.type = type;
    }

    public LHRequest<T> url(String url) {
        this.url = url;
        return this;
    }

    public LHRequest<T> param(String key, Object value) {
        // Null values are dropped instead of sent, so a later param(key, null) leaves any earlier
        // value for that key in place.
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public LHRequest<T> body(Object body) {
        this.body = body;
        return this;
    }

    /**
     * Each entry pairs a form part name with a file path. The same part name may be added more
     * than once, which produces several parts.
     */
    public LHRequest<T> file(String part, String path) {
        files.add(new String[]{part, path});
        return this;
    }

    public LHRequest<T> showProgress(Context context) {
        this.showProgress = true;
        this.context = context;
        return this;
    }

    @SuppressWarnings("unchecked")
    public LHRequest<T> onSuccess(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public LHRequest<T> onFailure(OnFailureListener onFailureListener) {
        this.onFailureListener = onFailureListener;
        return this;
    }

    /**
     * GET，参数放在查询串中
     */
    public void getrequest() {
        execute(RetrofitManager.getInstance().getService().get(url, params));
    }

    /**
     * POST 表单
     */
    public void post() {
        execute(RetrofitManager.getInstance().getService().post(url, params));
    }

    /**
     * POST json，请求体为 body()
     */
    public void postrequest() {
        // Gson writes a null body as the text null, so calling postrequest without body() sends
        // that literal.
        String json = new Gson().toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        execute(RetrofitManager.getInstance().getService().postBody(url, requestBody));
    }

    /**
     * 上传文件，multipart
     */
    public void upload() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String[] file : files) {
            File f = new File(file[1]);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), f);
            parts.add(MultipartBody.Part.createFormData(file[0], f.getName(), fileBody));
        }
        execute(RetrofitManager.getInstance().getService().upload(url, parts));
    }

    private void execute(Observable<ResponseBody> observable) {
        // subscribeOn applies to everything upstream, so this map runs the body read on the IO
        // scheduler together with the network call. An error from either step is replaced by the
        // stream that HttpResponseFunc returns, and only delivery to the subscriber moves to the
        // main thread.
        observable.map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                return responseBody.string();
            }
        })
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<T>(this, type));
    }

    public String getTag() {
        return tag;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowFailureMsg() {
        return showFailureMsg;
    }

    public OnSuccessListener<LHResponse<T>> getOnSuccessListener() {
        return onSuccessListener;
    }

    public OnFailureListener getOnFailureListener() {
        return onFailureListener;
    }
}
