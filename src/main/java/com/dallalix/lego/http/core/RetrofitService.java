/*
 * Retrofit endpoint definitions that take a full or relative URL on each call. The GET variants
 * add optional query parameters and headers, and uploadFile POSTs a prebuilt RequestBody with
 * headers. Every method returns the unconverted ResponseBody.
 */
package com.dallalix.lego.http.core;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitService {
    @GET
    Call<ResponseBody> getJson(@Url String url);

    @GET
    Call<ResponseBody> getJson(@Url String url, @QueryMap Map<String, String> params);

    /**
     * encoded = false makes Retrofit URL-encode the parameter names and values.
     */
    @GET
    Call<ResponseBody> getJson(@Url String url, @QueryMap(encoded = false) Map<String, String> params, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> uploadFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody body);
}
