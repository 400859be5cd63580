/*
 * Cancels a request when an identical one is already running or queued on the shared OkHttp
 * client, for registered relative URLs only. The add methods fill the URL list, and intercept
 * reads it on every request. A matching URL triggers a scan of the dispatcher's running and queued
 * calls. A call counts as the same if it has the same request string, headers and body. Bodies are
 * compared by content length first, then by contents read through reflection. In every case the
 * request is still passed on to chain.proceed.
 */
package com.dallalix.lego.fast.data.http;

import com.dallalix.lego.fast.data.http.annotation.AnnotationHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.ByteString;

/**
 * 去重拍平拦截器
 * 已有相同请求在执行或排队时, 取消当前请求
 */
public class CancelDuplicationInterceptor implements Interceptor {


    /**
     * Registered relative URLs, matched with contains against the request URL after the base URL
     * is removed; while it is empty, intercept skips all checks.
     */
    private List<AnnotationHandler.RelativeUrl> relativeUrlList = new ArrayList<>();

    /**
     * 添加 所有表明去重拍平 的request对应的url
     *
     * @param relativeUrlList
     */
    public void addCancelDuplicationUrls(List<AnnotationHandler.RelativeUrl> relativeUrlList) {
        this.relativeUrlList.addAll(relativeUrlList);
    }

    /**
     * A null list is ignored; each string is wrapped in a RelativeUrl before it is stored.
     */
    public void addCancelDuplicationStrUrls(List<String> relativeUrlList) {
        if (relativeUrlList != null) {
            for (String relativeUrl : relativeUrlList) {
                this.relativeUrlList.add(new AnnotationHandler.RelativeUrl(relativeUrl));
            }
        }
    }

    public void addCancelDuplicationUrl(String relativeUrl) {
        relativeUrlList.add(new AnnotationHandler.RelativeUrl(relativeUrl));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (relativeUrlList.size() > 0) {

            Call listenCall = chain.call();
            String baseUrl = HttpRetrofitFactory.nRetrofitBaseUrl.toString();
            String relativeUrl = listenCall.request().url().toString();
            if (relativeUrl.startsWith(baseUrl)) {
                relativeUrl = relativeUrl.replace(baseUrl, "");
            }
            if (relativeUrlList.contains(new AnnotationHandler.RelativeUrl(relativeUrl))) {
                // Both the running and the waiting lists come from the shared client's dispatcher,
                // so only calls made through that client are seen.
                List<Call> run = HttpRetrofitFactory.mOkHttpClient.dispatcher().runningCalls();
                List<Call> wait = HttpRetrofitFactory.mOkHttpClient.dispatcher().queuedCalls();
                cancelDuplication(run, listenCall);
                cancelDuplication(wait, listenCall);
            }
        }
        Request orgRequest = chain.request();
        return chain.proceed(orgRequest);
    }


    /**
     * 网络去重拍平
     *
     * @param calls      需要查找拍平的队列
     * @param listenCall 监听的request
     */
    private void cancelDuplication(List<Call> calls, Call listenCall) {
        for (Call call : calls) {
            // Identity check, because the current call is itself among the dispatcher's running
            // calls.
            if (call == listenCall) {//是自己
                continue;
            }
            Request historyRequest = call.request();
            Request listenRequest = listenCall.request();
            boolean isSame = historyRequest.toString().equals(listenRequest.toString());
            // Both the request's string form and the full header text must match before the bodies
            // are read.
            if (isSame && historyRequest.headers().toString().equals(listenRequest.headers().toString())) {
                if (compareRequestBody(listenRequest.body(), historyRequest.body())) {
                    // The new call is cancelled, not the older one, and the scan stops at the
                    // first match.
                    listenCall.cancel();
                    break;
                }
            }
        }
    }

    /**
     * 请求body 对比, 这里的比较不够准确,  Content-Type 不一致,  其实 里面的内容有可能一致,这里无法对比
     *
     * @param listenRequestBody
     * @param historyRequestBody
     * @return
     */
    private boolean compareRequestBody(RequestBody listenRequestBody, RequestBody historyRequestBody) {
        boolean result = false;

        // Two null bodies (for example two GETs) match; if only one is null, result stays false.
        if (listenRequestBody == null && historyRequestBody == null) {
            result = true;
        } else if (listenRequestBody != null && historyRequestBody != null) {
            try {
                // Lengths are compared first because it is cheap; two unknown lengths (-1) are
                // equal and go on to the content check.
                if (listenRequestBody.contentLength() != historyRequestBody.contentLength()) {
                    return result;
                }
                Object listenContent = getRequestBodyContent(listenRequestBody);
                Object historyContent = getRequestBodyContent(historyRequestBody);

                // ByteString content is compared by value, and File content by its path through
                // File.equals.
                if (listenContent instanceof ByteString) {
                    result = listenContent.equals(historyContent);
                } else if (listenContent instanceof byte[]) {
                    result = true;
                    byte[] listenBytes = (byte[]) listenContent;
                    byte[] historyBytes = (byte[]) historyContent;
                    int bytesLength = listenBytes.length;
                    for (int i = 0; i < bytesLength; i++) {
                        if (listenBytes[i] != historyBytes[i]) {
                            result = false;
                            break;
                        }
                    }

                } else if (listenContent instanceof File) {
                    File listenFile = (File) listenContent;
                    result = listenFile.equals(historyContent);
                } else {
                    // 其他类型暂不比较内容, 长度一致即视为同一个请求
                    result = true;

                }

            } catch (Exception e) {
                // Any failure while reading or comparing, including reflection errors, counts as
                // not the same, so nothing is cancelled.
                return false;
            }
        }
        return result;
    }


    /**
     * 获取请求体 内容
     *
     * @param requestBody
     * @return
     * @throws Exception
     */
    private Object getRequestBodyContent(RequestBody requestBody) throws Exception {
        // Bodies built by RequestBody.create keep their argument in a field whose name ends in
        // "$content". If no such field exists, null is returned and the comparison falls through
        // to the length-only branch.
        Field[] declaredFields = requestBody.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getName().endsWith("$content")) {
                field.setAccessible(true);
                return field.get(requestBody);
            }
        }
        return null;
    }


}
