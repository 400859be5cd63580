package com.dallalix.lego.fast.data.http;

import com.dallalix.lego.fast.data.http.annotation.AnnotationHandler;
import com.dallalix.util.LegoLog;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttp client and the Retrofit instance that create the app's services. The client
 * cancels duplicate requests of the service methods marked with @CancelDuplication, honours the
 * HttpHeader headers and logs every request; the Interceptor hooks add to both builders and give
 * the base URL.
 */
public class HttpRetrofitFactory {

    /**
     * Base URL and client of the factory built last, read by CancelDuplicationInterceptor.
     */
    public static HttpUrl nRetrofitBaseUrl;
    public static OkHttpClient mOkHttpClient;

    private final Retrofit nRetrofit;
    private final CancelDuplicationInterceptor nCancelDuplicationInterceptor = new CancelDuplicationInterceptor();
    private final Set<Class<?>> nRegisteredServices = new HashSet<>();

    /**
     * Hooks called while the factory is built.
     */
    public interface Interceptor {
        /**
         * Adds interceptors, timeouts and the like to the client.
         */
        void okHttpClient(OkHttpClient.Builder builder);

        /**
         * Adds call adapters, converters and the like to Retrofit; a Gson converter is already in.
         */
        void retrofit(Retrofit.Builder builder);

        /**
         * The base URL, ending with "/".
         */
        String baseUrl();
    }

    public static HttpRetrofitFactory instance(Interceptor interceptor) {
        return new HttpRetrofitFactory(interceptor);
    }

    private HttpRetrofitFactory(Interceptor interceptor) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(nCancelDuplicationInterceptor)
                .addInterceptor(new HttpHeaderInterceptor());
        interceptor.okHttpClient(clientBuilder);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(interceptor.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());
        interceptor.retrofit(retrofitBuilder);
        nRetrofit = retrofitBuilder.build();

        mOkHttpClient = client;
        nRetrofitBaseUrl = nRetrofit.baseUrl();
    }

    /**
     * The service, whose @CancelDuplication methods are registered with the duplicate canceller
     * the first time it is created.
     */
    public <T> T createHttpService(Class<T> service) {
        synchronized (nRegisteredServices) {
            if (nRegisteredServices.add(service)) {
                nCancelDuplicationInterceptor.addCancelDuplicationUrls(AnnotationHandler.getCancelDuplicationUrls(service));
            }
        }
        return nRetrofit.create(service);
    }

    /**
     * A "Lego-Domain" header sends the request to the scheme, host and port it names instead of
     * the base URL's; "X-LegoLog: off" keeps the request out of the log. Neither header is sent.
     */
    private static class HttpHeaderInterceptor implements okhttp3.Interceptor {
        private static final String DOMAIN_NAME = HttpHeader.DOMAIN_NAME_HEADER.split(":")[0];
        private static final String LOG_NAME = HttpHeader.HEADER_LOG_Off.split(":")[0];
        private static final String LOG_OFF = HttpHeader.HEADER_LOG_Off.split(":")[1].trim();

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .removeHeader(DOMAIN_NAME)
                    .removeHeader(LOG_NAME);
            String domain = request.header(DOMAIN_NAME);
            if (domain != null) {
                HttpUrl domainUrl = HttpUrl.parse(domain);
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                if (domainUrl == null) {
                    urlBuilder.host(domain);
                } else {
                    urlBuilder.scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port());
                }
                builder.url(urlBuilder.build());
            }
            request = builder.build();
            boolean log = !LOG_OFF.equalsIgnoreCase(chain.request().header(LOG_NAME));
            if (log) {
                LegoLog.d("HTTP", "--> " + request.method() + " " + request.url());
            }
            Response response = chain.proceed(request);
            if (log) {
                LegoLog.d("HTTP", "<-- " + response.code() + " " + request.url());
            }
            return response;
        }
    }
}
