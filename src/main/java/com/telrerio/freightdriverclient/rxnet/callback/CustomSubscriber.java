/*
 * Turns a raw JSON string from an RxJava stream into a typed response and routes it to the
 * request's listeners. On subscribe it may show a loading dialog and registers the Disposable with
 * RetrofitManager under the request tag. onNext and onError first undo both, then do one of three
 * things: call the success listener, log the app out on token expiry or HTTP 401, or report a
 * failure with a local or server code.
 */
package com.telrerio.freightdriverclient.rxnet.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.base.BaseApplication;
import com.telrerio.freightdriverclient.rxnet.HttpFailure;
import com.telrerio.freightdriverclient.rxnet.LHLoader;
import com.telrerio.freightdriverclient.rxnet.LHRequest;
import com.telrerio.freightdriverclient.rxnet.LHResponse;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class CustomSubscriber<T> implements Observer<String> {

    private LHRequest<T> request;
    /**
     * Full generic type handed to Gson; T is erased at runtime, so LHResponse<T> cannot be derived
     * here and must be supplied by the caller.
     */
    private final Type type;

    public CustomSubscriber(LHRequest<T> request, Type type) {
        this.request = request;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (request.isShowProgress() && request.getContext() != null) {
            LHLoader.showLoading(request.getContext());
        }
        // Stored under the request tag so the subscription can be found later; stopLoading removes
        // the entry again.
        RetrofitManager.getInstance().add(request.getTag(), d);
    }

    @Override
    public void onNext(String response) {
        // Runs before parsing so the dialog closes and the tag entry is dropped whatever the
        // outcome.
        stopLoading();
        Gson gson = new Gson();
        LHResponse httpResponse;
        try {
            httpResponse = gson.fromJson(response, type);
        } catch (Exception e) {
            //重点：解析异常
            e.printStackTrace();
            // A parse failure gets local code 1003, the same code onError uses for
            // JsonSyntaxException.
            dealFaliure(1003, "数据解析失败");
            return;
        }
        // Gson returns null for empty input, and then nothing is reported to either listener.
        if (null == httpResponse) return;
        OnSuccessListener<LHResponse<T>> successListener = request.getOnSuccessListener();
        if (httpResponse.isSuccess()) {   //success
            if (null != successListener) {
                successListener.success(request, httpResponse);
            }
        } else {
            // Token expiry shows the server message and logs out without calling the failure
            // listener.
            if (httpResponse.isTokenTimeOut()) {
                Toast.makeText(BaseApplication.getInstance(), httpResponse.msg, Toast.LENGTH_SHORT).show();
                AppData.quitApp(false);
            } else {
                // Other server-side failures pass the server's own code and message through.
                dealFaliure(httpResponse.code, httpResponse.msg);
            }
        }
        // Drops the reference so the request, its Context and its listeners are no longer held by
        // this subscriber.
        request = null;
    }

    @Override
    public void onError(Throwable throwable) {
        stopLoading();
        if (throwable instanceof SocketTimeoutException) { //超时
            dealFaliure(1001, "网络请求超时");
        } else if (throwable instanceof SocketException || throwable instanceof UnknownHostException) {
            dealFaliure(1002, "网络请求无响应，请检查网络链接");
        } else if (throwable instanceof JsonSyntaxException) {
            dealFaliure(1003, "数据解析失败");
        } else if (throwable.getMessage() != null && throwable.getMessage().contains("HTTP 401")) {
            AppData.quitApp(false);
        } else {
            // Anything else gets code 1000 with the raw message; a null message suppresses the
            // toast, but the listener still runs.
            dealFaliure(1000, throwable.getMessage());
        }
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {

    }


    /**
     * 隐藏dialog
     */
    private void stopLoading() {
        //cancel注册
        RetrofitManager.getInstance().remove(request.getTag());
        if (request.isShowProgress()) {
            LHLoader.stopLoading();
        }
    }

    /**
     * Shows an optional toast, then bundles code, message and request into an HttpFailure for the
     * failure listener.
     */
    private void dealFaliure(int code, String msg) {
        // code 为 40000 时不弹出提示
        if (code != 40000 && request.isShowFailureMsg() && !TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
        OnFailureListener onFailureListener = request.getOnFailureListener();
        if (null != onFailureListener) {
            HttpFailure httpFailure = new HttpFailure();
            httpFailure.setCode(code);
            httpFailure.setMsg(msg);
            httpFailure.setRequest(request);
            onFailureListener.onFailure(httpFailure);
        }
    }
}
