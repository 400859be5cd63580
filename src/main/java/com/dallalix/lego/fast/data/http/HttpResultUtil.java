/*
 * Sends Retrofit results to HttpResultListener callbacks. The Observable versions subscribe on the
 * io scheduler and deliver on the main thread, while the Call versions use enqueue. Each result
 * reaches httpResult2Listener as an HttpResultDataBean, after an optional HttpResultAdapter turns
 * the raw value into one. That method maps a null bean, an OK status or any other status to
 * failure or success. The LiveData versions wrap a listener that shows loading in the view model,
 * posts the result, toasts errors and clears loading on completion.
 */
package com.dallalix.lego.fast.data.http;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.fast.view.LegoFastViewModel;
import com.dallalix.util.LegoLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class HttpResultUtil {

    /**
     * Posted to showLoading as soon as a LiveData listener is built, before the request starts; it
     * is static and mutable, so a change affects all later calls.
     */
    public static String LOADING_TIP = "拼命执行中...";

    /**
     * 把请求结果分发给监听
     *
     * @param result
     * @param listener
     * @param <T>
     */
    @SuppressWarnings("all")
    private static <T> void httpResult2Listener(HttpResultDataBean<T> result, HttpResultListener<T> listener) {
        // With a null listener the result is dropped without notice.
        if (listener != null) {
            // A null bean, for example Retrofit's body for a non-2xx response, becomes a
            // STATUS_FAILURE failure.
            if (result == null) {
                listener.failure(HttpResultDataBean.STATUS_FAILURE, "数据为空");
            } else if (result.getStatus() == HttpResultDataBean.STATUS_OK) {
                listener.success(result.getResult());
            } else {
                listener.failure(result.getStatus(), result.getMessage());
            }
        }
    }

    /**
     * Observable 解析到LiveData ,手动LiveData 发送null ,结束 loading 框
     *
     * @param liveData
     * @param viewModel
     * @param <O>
     * @return
     */
    private static <O> HttpResultListener<O> getLiveDataListener(
            @Nullable MutableLiveData<O> liveData,
            @Nullable LegoFastViewModel viewModel) {
        HttpResultListener<O> listener;
        if (viewModel != null) {
            // Loading is shown here, at listener creation, and only onComplete hides it again.
            viewModel.showLoading.postValue(LOADING_TIP);
        }
        listener = new HttpResultListener<O>() {

            @Override
            public void onSuccess(O result) {
                // With a null liveData the result is discarded, but onComplete still clears the
                // loading indicator.
                if (liveData != null) liveData.postValue(result);
            }

            @Override
            public void onFailure(int emStatus, String message) {
                super.onFailure(emStatus, message);
                if (viewModel != null) {
                    // Status 500 with message "err" shows the toast "500 : err".
                    viewModel.showToast(emStatus + " : " + message, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (viewModel != null) {
                    // Posting null ends the loading indicator; success and failure both lead here
                    // through onComplete.
                    viewModel.showLoading.postValue(null);
                }

            }
        };
        return listener;
    }

    /**
     * Observable 解析到LiveData ,手动LiveData 发送null ,结束 loading 框
     *
     * @param observable
     * @param liveData
     * @param viewModel
     * @param <T>
     */
    public static <T> void parseObservable2LiveData(Observable<HttpResultDataBean<T>> observable, @Nullable MutableLiveData<T> liveData,
                                                    @Nullable LegoFastViewModel viewModel) {
        // The listener is built before subscribing, so loading appears at once.
        parseObservableResult(observable, getLiveDataListener(liveData, viewModel));

    }

    /**
     * @param observable
     * @param adapter
     * @param liveData
     * @param viewModel
     * @param <I>
     * @param <O>
     */
    public static <I, O> void parseObservable2LiveData(Observable<I> observable, HttpResultAdapter<I, O> adapter, @Nullable MutableLiveData<O> liveData,
                                                       @Nullable LegoFastViewModel viewModel) {
        parseObservableResult(observable, adapter, getLiveDataListener(liveData, viewModel));

    }

    /**
     * Observable 解析
     *
     * @param observable
     * @param listener
     * @param <T>
     */
    public static <T> void parseObservableResult(Observable<HttpResultDataBean<T>> observable, HttpResultListener<T> listener) {
        // The returned Disposable is not kept, so callers cannot cancel the subscription from
        // here.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResultDataBean<T>>() {
                    @Override
                    public void accept(@NonNull HttpResultDataBean<T> result) throws Exception {
                        // Runs on the main thread because of observeOn, so listeners may touch
                        // views and LiveData directly.
                        httpResult2Listener(result, listener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            // Network and parse errors arrive here and reach the listener with
                            // STATUS_EXCEPTION and the throwable's toString as the message.
                            listener.failure(HttpResultDataBean.STATUS_EXCEPTION, throwable.toString());
                        }
                        LegoLog.e("HTTP请求异常 ", throwable);
                    }
                });
    }

    /**
     * 解析,适用于 实体不同转化类 , 转换失败会抛出异常
     * 适用于 外部接口解析
     * 比如 Body {status :0, result:{temp: 3}, error:""} 和 Body {status :0, data:[{name : ...},{name : ...}]}
     * 在接口解析的时候, Server1 的接口, Body = Body<Temp[]>
     * Server2 的接口, Body = Body2<UserInfo[]>
     *
     * @param <I>
     * @param <O>
     */
    public interface HttpResultAdapter<I, O> {
        /**
         * @param i
         * @return
         */
        public HttpResultDataBean<O> convert(I i);
    }

    /**
     * 解析
     *
     * @param observable
     * @param adapter
     * @param listener
     * @param <I>
     * @param <O>
     */
    public static <I, O> void parseObservableResult(Observable<I> observable, HttpResultAdapter<I, O> adapter, HttpResultListener<O> listener) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<I>() {
                    @Override
                    public void accept(I i) throws Exception {
                        // Without an adapter the raw value cannot be mapped, so the listener gets
                        // an exception failure instead.
                        if (adapter != null) {
                            // An exception thrown by convert inside this consumer is passed by
                            // RxJava to the error consumer below, so it ends as a STATUS_EXCEPTION
                            // failure.
                            HttpResultDataBean<O> dataBean = adapter.convert(i);
                            httpResult2Listener(dataBean, listener);
                        } else {
                            listener.failure(HttpResultDataBean.STATUS_EXCEPTION, "HttpResultAdapter不能为空");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.failure(HttpResultDataBean.STATUS_EXCEPTION, throwable.toString());
                        }
                        LegoLog.e("HTTP请求异常 ", throwable);
                    }
                });
    }


    /**
     * Call 解析
     *
     * @param call
     * @param liveData
     * @param viewModel
     * @param <T>
     */
    public static <T> void parseCall2LiveData(Call<HttpResultDataBean<T>> call, @Nullable MutableLiveData<T> liveData,
                                              @Nullable LegoFastViewModel viewModel) {
        // The loading indicator is posted here, before enqueue starts the request.
        parseCallResult(call, getLiveDataListener(liveData, viewModel));
    }

    /**
     * @param call
     * @param adapter
     * @param liveData
     * @param viewModel
     * @param <I>
     * @param <O>
     */
    public static <I, O> void parseCall2LiveData(Call<I> call, HttpResultAdapter<I, O> adapter, @Nullable MutableLiveData<O> liveData,
                                                 @Nullable LegoFastViewModel viewModel) {
        parseCallResult(call, adapter, getLiveDataListener(liveData, viewModel));
    }

    /**
     * Call 解析
     *
     * @param call
     * @param listener
     * @param <T>
     */
    public static <T> void parseCallResult(Call<HttpResultDataBean<T>> call, HttpResultListener<T> listener) {

        // On Android, Retrofit runs enqueue callbacks on the main thread by default.
        call.enqueue(new Callback<HttpResultDataBean<T>>() {
            @Override
            public void onResponse(Call<HttpResultDataBean<T>> call, Response<HttpResultDataBean<T>> response) {
                // body() is null for non-2xx responses, and that case is reported as the "数据为空"
                // failure.
                HttpResultDataBean<T> dataBean = response.body();
                httpResult2Listener(dataBean, listener);
            }

            @Override
            public void onFailure(Call<HttpResultDataBean<T>> call, Throwable throwable) {
                if (listener != null) {
                    // Failures such as I/O errors or cancellation get STATUS_EXCEPTION and the
                    // throwable's text.
                    listener.failure(HttpResultDataBean.STATUS_EXCEPTION, throwable.toString());
                }
                LegoLog.e("HTTP请求异常 ", throwable);
            }
        });
    }



    /**
     * Call 解析
     *
     * @param call
     * @param adapter
     * @param listener
     * @param <I>
     * @param <O>
     */
    public static <I, O> void parseCallResult(Call<I> call, HttpResultAdapter<I, O> adapter, HttpResultListener<O> listener) {

        call.enqueue(new Callback<I>() {
            @Override
            public void onResponse(Call<I> call, Response<I> response) {
                // For non-2xx responses this is null and is still handed to the adapter, which
                // must accept null input.
                I i = response.body();
                if (adapter != null) {
                    HttpResultDataBean<O> dataBean = adapter.convert(i);
                    httpResult2Listener(dataBean, listener);
                } else {
                    // Same rule as the Observable version: a missing adapter is reported as a
                    // failure rather than skipped.
                    listener.failure(HttpResultDataBean.STATUS_EXCEPTION, "HttpResultAdapter不能为空");
                }

            }

            @Override
            public void onFailure(Call<I> call, Throwable throwable) {
                // Transport failures bypass the adapter and go straight to the listener.
                if (listener != null) {
                    listener.failure(HttpResultDataBean.STATUS_EXCEPTION, throwable.toString());
                }
                LegoLog.e("HTTP请求异常 ", throwable);
            }
        });
    }
}
