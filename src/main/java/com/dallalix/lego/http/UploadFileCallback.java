/*
 * Turns a Retrofit callback that receives a raw ResponseBody into typed results. A Retrofit
 * instance supplies a converter for the subclass's type argument T, and onResponse uses it to
 * convert a successful body before handing it to onSuccess. HTTP error statuses and conversion
 * errors both go to onFailure, whose base version ends in onComplete; successful paths call
 * onComplete after onSuccess.
 */
package com.dallalix.lego.http;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class UploadFileCallback<T> implements Callback<ResponseBody> {
    private Retrofit nRetrofit;
    /**
     * Stays null until setRetofit runs, or when Retrofit has no converter for T; onResponse then
     * passes null data to onSuccess.
     */
    private Converter<ResponseBody, T> nResponseBodyTConverter;

    public UploadFileCallback() {}

    public UploadFileCallback(Retrofit retrofit) {
        setRetofit(retrofit);
    }

    public void setRetofit(Retrofit retrofit) {
        this.nRetrofit = retrofit;
        // Reads T from the generic superclass, so the subclass must directly bind T to a concrete
        // type, e.g. new UploadFileCallback<User>() {...}; a raw subclass makes this cast fail.
        nResponseBodyTConverter = createResponseConverter(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    private Converter<ResponseBody, T> createResponseConverter(Type type) {
        try {
            return nRetrofit.responseBodyConverter(type, new Annotation[0]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            if (nResponseBodyTConverter != null) {
                try {
                    T data = nResponseBodyTConverter.convert(response.body());
                    onSuccess(call, data);
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailure(call, e);
                    // Returning here keeps onComplete from running twice, since onFailure already
                    // calls it.
                    return;
                }
                onComplete();
            } else {
                onSuccess(call, null);
                onComplete();
            }
        } else {
            // A non-2xx status passes only the response's status message on to onFailure.
            onFailure(call, new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onComplete();
    }

    public abstract void onRequestProgress(long bytesWritten, long contentLength, boolean done);

    public abstract void onSuccess(Call<ResponseBody> call, T data);

    public void onComplete(){

    }

}
