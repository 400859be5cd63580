/*
 * Shows the play queue in a bottom, full-screen PopupWindow, refreshes the bound device from the
 * server, and adapts Retrofit callbacks to simple success, failure and completion hooks.
 * initBottomMusicList inflates and binds the layout, creates the window, and fills a RecyclerView
 * from PlayManager's play list. show and setMusicList use the window and adapter it creates, so it
 * has to run before them. getBindDeviceList sends one request and stores the first returned
 * device, or null, in MainApplication through HttpRequestCallback.
 */
package com.torvavia.soundcollection.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ItemMusic2Binding;
import com.torvavia.soundcollection.databinding.LayoutPopMusicListBinding;
import com.torvavia.soundcollection.model.bean.Device;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.BaseActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The animation flag is static and shared by every instance; each instance has its own popup. This flag is
 * separate from PopHelper's, so the two helpers do not block each other.
 */
public class PopMusicPlayListHelper {
    private PopupWindow popupWindow;
    private static boolean isUnderAnimate = false;
    private Context context;
    private LegoBaseRecyclerViewAdapter<Music> mAdapter;

    private LayoutPopMusicListBinding layoutPopMusicListBinding;
    /**
     * Root view of the popup. The dim color and the dismiss handlers use it, and its animLayout
     * child is the part that slides.
     */
    private View contentView;

    private void initBottomMusicList(BaseActivity activity){
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_music_list, null);
        layoutPopMusicListBinding = DataBindingUtil.bind(contentView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
//         设置在点击屏幕其他地方的以及返回键是否能关闭popupWindow，默认为false.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // 设置popupwindow是否获取焦点
        popupWindow.setFocusable(false);
        popupWindow.setFocusable(true);
        // 使用了setFocusable(true)方法后，使用此方法更新popupwindow之后可以立即获取焦点（包括响应返回键）
        popupWindow.update();

        // Tapping the dim area and either cancel control all close through the animated dismiss.
        contentView.setOnClickListener(v -> dismiss(activity, contentView));

        layoutPopMusicListBinding.tvMusicListCancelTop.setOnClickListener(v -> dismiss(activity, contentView));
        layoutPopMusicListBinding.tvMusicListCancelBottom.setOnClickListener(v -> dismiss(activity, contentView));

        layoutPopMusicListBinding.tvCloseClock.setOnClickListener(v -> {
        });
        layoutPopMusicListBinding.ibDeleteAll.setOnClickListener(v -> {
        });

        layoutPopMusicListBinding.setIsClock(false);
        (mAdapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music2, PlayManager.getPlayList(), 5) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position, List<Object> payloads) {
                // super binds the item data first. The click handlers are then re-attached on
                // every bind, so each captures the Music at the current position.
                super.onBindViewHolder(holder, position, payloads);

                Music music = mAdapter.getItem(position);
                ItemMusic2Binding binding = (ItemMusic2Binding) holder.getBinding();
                binding.collectionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextUtils.isEmpty(music.getCollectId());
                    }
                });

                binding.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }).setOnItemClickListener(new LegoBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Object data, int position) {
                PlayManager.play(position);
            }
        });
        layoutPopMusicListBinding.rvMusic.setLayoutManager(new LinearLayoutManager(activity));
        layoutPopMusicListBinding.rvMusic.setAdapter(mAdapter);
        contentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
    }

    /**
     * Puts the same list into the adapter and into PlayManager, keeping adapter positions and play
     * queue indices aligned; mAdapter must already exist.
     */
    @OnMessage
    public void setMusicList(List<Music> musicList){
        mAdapter.setData(musicList);
        PlayManager.setPlayList(musicList);

    }


    /**
     * Dims the given view, shows the window at the bottom and slides animLayout in. Unlike
     * PopHelper.show, it neither checks the animation flag nor drops the window on dismissal, so
     * the same window can be shown again.
     */
    public void show(Activity activity, View view) {
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        View animLayout = view.findViewById(R.id.animLayout);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_show);
        animLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isUnderAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isUnderAnimate = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Works like PopHelper.dismiss. It is ignored during an animation or when the window is not
     * showing; otherwise it clears the dim, plays the hide animation and dismisses the window when
     * the animation ends.
     */
    public  void dismiss(Activity activity, View view) {
        if (isUnderAnimate) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing() && view != null) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            View animLayout = view.findViewById(R.id.animLayout);
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_hide);
            animLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isUnderAnimate = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isUnderAnimate = false;
                    popupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public void showMusicList(){

    }

    /**
     * Keeps only the first device in the list; a null or empty list clears both the stored device
     * and its MAC address.
     */
    public void  getBindDeviceList(){
        HttpServicesFactory.getHttpServiceApi().bindDeviceList().
                enqueue(new HttpRequestCallback<List<Device>>(false) {
                    @Override
                    public void onSuccess(List<Device> data) {
                        if(data!=null&&data.size()>0){
                            MainApplication.getInstance().setDevice(data.get(0));
                            // setValue can be used here instead of postValue because Retrofit
                            // delivers enqueue callbacks on the Android main thread.
                            MainApplication.getInstance().getBindMacAddressLiveData().setValue(data.get(0).getMacAddress());
                        }else {
                            MainApplication.getInstance().setDevice(null);
                            MainApplication.getInstance().getBindMacAddressLiveData().setValue(null);
                        }

                    }

                    @Override
                    public void onFailure(int status, String message) {
                        super.onFailure(status, message);
                    }
                });
    }

    /**
     * As an inner class, each callback holds a reference to its helper. onResponse and the
     * Throwable onFailure are final, so subclasses override onSuccess, onFailure(int, String) and
     * onComplete instead.
     */
    public class HttpRequestCallback<T> implements Callback<HttpBaseResult<T>> {

        /**
         * When set, the default onSuccess posts the payload to it, and postValue works from any
         * thread.
         */
        MutableLiveData<T> nLiveData;

        public HttpRequestCallback() {
        }

        public HttpRequestCallback(MutableLiveData<T> nLiveData) {
            this.nLiveData = nLiveData;
        }

        /**
         * Leaves nLiveData null, so the default onSuccess does nothing.
         */
        public HttpRequestCallback(boolean showLoading) {
        }

        @Override
        public final void onResponse(Call<HttpBaseResult<T>> call, Response<HttpBaseResult<T>> response) {
            // A missing body counts as a failure with STATUS_FAILURE. Otherwise the body's success
            // flag chooses between onSuccess with its data and onFailure with its code and
            // message, and onComplete follows in every case.
            HttpBaseResult<T> body = response.body();
            if (body == null) {
                onFailure(HttpBaseResult.STATUS_FAILURE, "Http Body Is NULL");
                onComplete();
                return;
            }
            if (body.isSuccess()) {
                onSuccess(body.getData());
            } else {
                onFailure(body.getCode(), body.getMessage());
            }
            onComplete();
        }

        @Override
        public final void onFailure(Call<HttpBaseResult<T>> call, Throwable t) {
            // Transport errors are mapped to status codes by type: connect failure, read timeout,
            // JSON parse error, or anything else with the exception's own message. Each one is
            // logged with the request URL.
            if (t instanceof ConnectException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_UNCONNECTED, "UnConnect Network");
                LegoLog.w(call.request().url().toString() + " UnConnect Network");
            } else if (t instanceof SocketTimeoutException) {
                onFailure(HttpBaseResult.STATUS_NETWORK_READTIME_OUT, "ReadTime Out");
                LegoLog.w(call.request().url().toString() + " ReadTime Out");
            } else if (t instanceof JsonSyntaxException) {
                onFailure(HttpBaseResult.STATUS_JSON_PARSE_ERROR, "\u6570\u636e\u89e3\u6790\u9519\u8bef");
                LegoLog.w(call.request().url().toString() + " \u6570\u636e\u89e3\u6790\u9519\u8bef");
            } else {
                onFailure(HttpBaseResult.STATUS_EXCEPTION, t.getMessage());
                LegoLog.w(call.request().url().toString() + " \u51fa\u9519\u5566\uff01");
            }
            onComplete();
        }

        public void onSuccess(T data) {
            if (nLiveData != null) {
                nLiveData.postValue(data);
            }
        }

        public void onFailure(int status, String message) {
            // These four server status codes are logged as warnings together with their message;
            // other statuses are not logged.
            if (status == 1011006 || status == 1011007 || status == 1011008 || status == 1011009) {
                LegoLog.w("\u91cd\u65b0\u767b\u5f55 -> status:" + status + ", message:" + message);
            } else {
                int parseErrorStatus = HttpBaseResult.STATUS_JSON_PARSE_ERROR;
            }
        }

        /**
         * Hook that runs after onSuccess or onFailure for every response and transport error; it
         * is empty by default.
         */
        public void onComplete() {

        }
    }

}
