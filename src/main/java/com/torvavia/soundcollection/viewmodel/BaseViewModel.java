/*
 * Base for the app's view models: it adds a signal LiveData for navigation commands, a toast
 * helper, a VIP info refresh and two request adapters. HttpRequestCallback wraps Retrofit calls
 * that return HttpBaseResult, and BaseObserver does the same for RxJava streams; both turn a
 * result into onSuccess(data) or onFailure(code, message) and drive the loading indicator. Their
 * shared failure handling sends the user to login for four specific codes, stays silent for JSON
 * parse errors and toasts everything else.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonSyntaxException;
import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.view.LegoFastViewModel;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.bean.VipInfoBean;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.vip.VipManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseViewModel extends LegoFastViewModel {

    /**
     * Carries command strings such as "signal_finish_activity" or "signal_to_login_activity" to
     * the observing screen; it is written with setValue, so writers must be on the main thread.
     */
    public MutableLiveData<String> signal = new MutableLiveData<>();

    public BaseViewModel() {
        super();
    }

    public UserInfo getUserInfo() {
        return MainApplication.getInstance().getUserInfo();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showCommonToast(message);
    }

    public void requestVipInfo() {
        // false suppresses the loading indicator, so this refresh runs quietly; only non-null data
        // is saved and broadcast as "onUpdateVipInfo".
        HttpServicesFactory.getHttpServiceApi().getVipInfo().enqueue(new HttpRequestCallback<VipInfoBean>(false){
            @Override
            public void onSuccess(VipInfoBean data) {
                if (data != null) {
                    VipManager.saveVipInfo(data);

                    LegoMessageManager.getInstance().sendMessage("onUpdateVipInfo", data);
                }
            }
        });
    }

    /**
     * Subclasses override onSuccess and the int/String onFailure; the Retrofit entry points are
     * final, so every response goes through the same unwrapping, and each branch ends in
     * onComplete, which hides the loading indicator.
     */
    public class HttpRequestCallback<T> implements Callback<HttpBaseResult<T>> {
        MutableLiveData<T> nLiveData;

        /**
         * This constructor calls showLoadingDelay(500); the boolean constructor does so only for
         * true, and the LiveData constructor always does.
         */
        public HttpRequestCallback() {
            showLoadingDelay(500);
        }

        public HttpRequestCallback(boolean isWait) {
            if (isWait) {
                showLoadingDelay(500);
            }
        }

        public HttpRequestCallback(MutableLiveData<T> nLiveData) {
            showLoadingDelay(500);
            this.nLiveData = nLiveData;
        }

        /**
         * By default this posts data to the LiveData given to the constructor, if any, and
         * postValue works from any thread; overrides replace this unless they call super.
         */
        public void onSuccess(T data) {
            if (nLiveData != null) {
                nLiveData.postValue(data);
            }
        }

        public void onFailure(int code, String msg) {
            // These four codes clear the stored user and signal the screen to open login; the JSON
            // parse status shows nothing, and any other code toasts its message.
            if (code == 1011006 || code == 1011007 || code == 1011008 || code == 1011009) {
                showToast("请重新登录");
                MainApplication.getInstance().setUserInfo(null);
                LegoLog.w("重新登录 -> status:" + code + ", message:" + msg);
                signal.setValue("signal_to_login_activity");
            } else if (code != HttpBaseResult.STATUS_JSON_PARSE_ERROR) {
                showToast(msg, 3);
            }
        }

        public void onComplete() {
            hideLoading();
        }

        @Override
        public final void onResponse(Call<HttpBaseResult<T>> call, Response<HttpBaseResult<T>> response) {
            if (response.isSuccessful()) {
                HttpBaseResult<T> resp = response.body();
                // A successful HTTP status with no body is reported as STATUS_EXCEPTION, and the
                // early return keeps onComplete from running twice.
                if (resp == null) {
                    // 接口未返回数据
                    onFailure(HttpBaseResult.STATUS_EXCEPTION, "接口未返回数据");
                    onComplete();
                    return;
                }
                if (resp.isSuccess()) {
                    onSuccess(resp.getData());
                } else {
                    onFailure(resp.getCode(), resp.getMessage());
                }
            } else {
                // For a non-2xx status the error body is read as JSON with "code" and "message";
                // if it is missing or cannot be read or parsed, onFailure is not called and only
                // onComplete runs.
                try {
                    if (response.errorBody() != null) {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        onFailure(object.getInt("code"), object.getString("message"));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
            onComplete();
        }

        @Override
        public final void onFailure(Call<HttpBaseResult<T>> call, Throwable t) {
            // Transport errors are mapped to local status codes so onFailure sees the same shape
            // as a server error, and each is logged with the request URL.
            if (t instanceof ConnectException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_UNCONNECTED, "UnConnect Network");
                LegoLog.w(call.request().url().toString() +" UnConnect Network");
            } else if (t instanceof SocketTimeoutException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_READTIME_OUT, "ReadTime Out");
                LegoLog.w(call.request().url().toString() +" ReadTime Out");
            } else if (t instanceof JsonSyntaxException) {
                onFailure(HttpBaseResult.STATUS_JSON_PARSE_ERROR, "数据解析错误");
                LegoLog.w(call.request().url().toString() +" 数据解析错误");
            } else {
                onFailure(HttpBaseResult.STATUS_EXCEPTION, t.getMessage());
                LegoLog.w(call.request().url().toString() +" 出错啦！");
            }
            onComplete();
        }

    }

    /**
     * RxJava counterpart of HttpRequestCallback for streams of HttpBaseResult; unlike it, the
     * no-argument constructor shows no loading indicator. Subclasses implement the package-private
     * onSuccess, so they must be in this package.
     */
    public abstract class BaseObserver<V, T extends HttpBaseResult<V>> implements Observer<T> {
        private boolean showLoading;
        private String loadingMsg;

        public BaseObserver() {
            this(false, null);
        }

        public BaseObserver(Boolean showLoading) {
            this(showLoading, null);
        }

        public BaseObserver(boolean showLoading, String loadingMsg) {
            this.showLoading = showLoading;
            this.loadingMsg = loadingMsg;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The indicator is shown only when requested, with loadingMsg as its text when that is
            // non-empty.
            if (showLoading) {
                if (TextUtils.isEmpty(loadingMsg)) {
                    showLoadingDelay(500);
                } else {
                    showLoadingDelay(500, loadingMsg);
                }
            }
        }

        @Override
        public void onNext(T resp) {
            // Hidden for each item before dispatch, and again by onError or onComplete.
            hideLoading();
            if (resp.isSuccess()) {
                onSuccess(resp.getData());
            } else {
                onFailure(resp.getCode(), resp.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            LegoLog.w("onError:" + e.toString());
            if (e instanceof ConnectException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_UNCONNECTED, "UnConnect Network");
            } else if (e instanceof SocketTimeoutException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_READTIME_OUT, "ReadTime Out");
            } else if (e instanceof JsonSyntaxException) {
                onFailure(HttpBaseResult.STATUS_JSON_PARSE_ERROR, "数据解析错误");
            } else {
                onFailure(HttpBaseResult.STATUS_EXCEPTION, e.getMessage());
            }
        }

        @Override
        public void onComplete() {
            hideLoading();
        }

        void onFailure(int code, String msg) {
            if (code == 1011006 || code == 1011007 || code == 1011008 || code == 1011009) {
                showToast("请重新登录");
                MainApplication.getInstance().setUserInfo(null);
                LegoLog.w("重新登录 -> status:" + code + ", message:" + msg);
                signal.setValue("signal_to_login_activity");
            } else if (code != HttpBaseResult.STATUS_JSON_PARSE_ERROR) {
                showToast(msg, 3);
            }
        }

        abstract void onSuccess(V data);

    }

}
