package com.torvavia.soundcollection.model.net;

import android.os.Handler;
import android.os.Looper;

import com.dallalix.lego.fast.data.http.HttpRetrofitFactory;
import com.torvavia.soundcollection.MainApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpServicesFactory {

    /**
     * The factory is built once in the static block, so all services share one interceptor, call
     * adapter and base URL.
     */
    private static final HttpRetrofitFactory httpRetrofitFactory;
    static {
        httpRetrofitFactory = HttpRetrofitFactory.instance(new HttpRetrofitFactory.Interceptor() {
            @Override
            public void okHttpClient(OkHttpClient.Builder builder) {
                // Drops the User-Agent and adds the bearer token to every request except login
                builder.addInterceptor( chain -> {
                    String url = chain.request().url().toString();
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    Request request = null;
                    requestBuilder.removeHeader("User-Agent");
                    // This is a substring test on the full URL, query string included. It must
                    // match the accountLogin path for login to be sent without a token.
                    if (!url.contains("api/mobile/patient/login")) {
                        if (MainApplication.getInstance().getUserInfo()!=null) {
                            requestBuilder.addHeader("Authorization", "Bearer " + MainApplication.getInstance().getUserInfo().getToken());
                        }

                    }
                    request = requestBuilder.build();
                    return chain.proceed(request);
                });

            }

            @Override
            public void retrofit(Retrofit.Builder builder) {

                // This adapter is required by the HttpServiceApi methods that return Observable.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                // Callbacks on the main thread, as Retrofit does on a device; Retrofit tells a
                // device by its VM name, which a host JVM (Robolectric) does not carry.
                builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            }

            @Override
            public String baseUrl() {
                // Retrofit requires the base URL to end with a slash, and the relative paths in
                // HttpServiceApi resolve under it. The system property soundcollection.baseUrl
                // points the app at another server, e.g. the local stand-in.
                return System.getProperty("soundcollection.baseUrl", "https://v3.api.soundservice.example/");
            }
        });
    }



    public static HttpRetrofitFactory getHttpRetrofitFactory() {
        return httpRetrofitFactory;
    }

    private static <T> T createService(Class<T> service){
        if (httpRetrofitFactory != null) {
            return httpRetrofitFactory.createHttpService(service);
        }
        return null;
    }


    public static synchronized HttpServiceApi getHttpServiceApi() {
        return createService(HttpServiceApi.class);
    }



}
