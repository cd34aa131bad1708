/*
 * Rebuilds the outgoing request body just before it goes down the chain. Form bodies are copied
 * field by field into a new form body, and multipart bodies are copied part by part with their
 * original media type. Any other body, or a request with no body, passes through untouched. Both
 * rebuilt cases call builder.post, so the forwarded request is always a POST whatever its method
 * was.
 */
package com.telrerio.freightdriverclient.rxnet.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FormInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody oidFormBody = (FormBody) body;
            FormBody.Builder formBuilder = new FormBody.Builder();
            // An empty form skips the loop but still gets a new, empty form body and is sent as
            // POST.
            if (oidFormBody.size() != 0) {
                for (int i = 0; i < oidFormBody.size(); i++) {

                    // Each pair is re-added in index order, so field order and repeated names are
                    // kept, e.g. two "id" fields stay two fields.
                    String name = oidFormBody.name(i);
                    //在这块可以做全局参数的添加
                    formBuilder.add(name, oidFormBody.value(i));
                    if ("phone".equals(name)) {
                        //可进行单独处理
                    }
                }
            }
            request = builder.post(formBuilder.build()).build();

        } else if (body instanceof MultipartBody) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            MultipartBody oidMultipartBody = (MultipartBody) body;
            for (int i = 0; i < oidMultipartBody.size(); i++) {
                MultipartBody.Part part = oidMultipartBody.part(i);
                multipartBuilder.addPart(part);
            }
            // Without this the builder's default mixed type would replace the original, e.g. a
            // form-data body would be re-sent as mixed.
            multipartBuilder.setType(oidMultipartBody.type());//设置类型
            //重新设置body
            request = builder.post(multipartBuilder.build()).build();
        }
        // The possibly rebuilt request goes to the next interceptor, and its response is returned
        // as is.
        Response response = chain.proceed(request);
        return response;
    }
}
