/*
 * Loads the data for a music home screen: banners, music types, special columns, songs by type,
 * recommended and collected songs, VIP options and payment order info. Most loaders run
 * asynchronously, replace a public list in place on success, and message the fragment by a string
 * key so it can redraw. getCardMusicSong instead runs blocking requests for recommendations and
 * then collections on a ThreadPool worker. It hands each result to the main thread to swap into
 * its list, and last it starts the asynchronous special-column request. addMusicXPlay registers a
 * song with the server before playing it online. VIP options and order info go out through
 * MutableLiveData.
 */
package com.torvavia.soundcollection.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.ThreadPool;
import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.BannerInfo;
import com.torvavia.soundcollection.model.bean.GetOrderInfoReq;
import com.torvavia.soundcollection.model.bean.HttpBaseResult;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.bean.MusicSpecialColumn;
import com.torvavia.soundcollection.model.bean.MusicType;
import com.torvavia.soundcollection.model.bean.PayInfo;
import com.torvavia.soundcollection.model.bean.VipBean;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ListenMeViewModel extends BaseViewModel {
    public ObservableLiveDataField<String> searchContent = new ObservableLiveDataField<>("");
    public ObservableLiveDataField<Integer> vipRemainingDays = new ObservableLiveDataField<>();

    /**
     * These lists are always refilled in place with clear and addAll, never reassigned, so
     * anything holding a reference to one sees the new contents.
     */
    public List<BannerInfo> bannerInfoList = new ArrayList<>();
    public List<MusicType> musicTypeList = new ArrayList<>();
    public List<MusicSpecialColumn> musicSpecialColumnList = new ArrayList<>();
    public List<com.torvavia.soundcollection.model.musicbean.Music> musicList = new ArrayList<>();

    public List<com.torvavia.soundcollection.model.musicbean.Music> recommendMusicList = new ArrayList<>();
    /**
     * Filled either by myCollectionsList or by getCardMusicSong. Neither one sends a message, so
     * readers must pick up the contents themselves.
     */
    public List<com.torvavia.soundcollection.model.musicbean.Music> collectedMusicList = new ArrayList<>();  // 收藏的数据

    public MutableLiveData<List<VipBean>> liveVipOptions = new MutableLiveData<>();
    public MutableLiveData<PayInfo> liveOrderInfo = new MutableLiveData<>();

    public ListenMeViewModel() {
        super();
    }

    public void getBannerInfoList() {
        HttpServicesFactory.getHttpServiceApi()
                .getBannerInfoList()
                .enqueue(new HttpRequestCallback<List<BannerInfo>>() {
                    @Override
                    public void onSuccess(List<BannerInfo> data) {
                        // A null reply keeps the old banners, but the message below is still sent,
                        // so the fragment redraws with whatever the list holds.
                        if (data != null) {
                            bannerInfoList.clear();
                            bannerInfoList.addAll(data);
                        }
                        sendEmptyMessage("ListenMeFragment&&initBanner");
                    }
                });
    }

    /**
     * The reply is received but not stored or forwarded.
     */
    public void getBannerInfoDetail(String ID) {
        HttpServicesFactory.getHttpServiceApi()
                .getBannerInfoDetail(ID)
                .enqueue(new HttpRequestCallback<BannerInfo>() {
                    @Override
                    public void onSuccess(BannerInfo data) {

                    }
                });
    }

    public void getMusicTypeInfoList() {
        HttpServicesFactory.getHttpServiceApi()
                .getMusicTypeInfoList()
                .enqueue(new HttpRequestCallback<List<MusicType>>() {
                    @Override
                    public void onSuccess(List<MusicType> data) {
                        // As with banners, the refresh message goes out even when the reply is
                        // null.
                        if (data != null) {
                            musicTypeList.clear();
                            musicTypeList.addAll(data);
                        }
                        sendEmptyMessage("ListenMeFragment&&refreshMusicType");
                    }
                });
    }

    public void getMusicSpecialInfoList() {
        HttpServicesFactory.getHttpServiceApi()
                .getMusicSpecialInfoList()
                .enqueue(new HttpRequestCallback<List<MusicSpecialColumn>>(false) {
                    @Override
                    public void onSuccess(List<MusicSpecialColumn> data) {
                        if (data != null) {
                            musicSpecialColumnList.clear();
                            musicSpecialColumnList.addAll(data);

                        }

                        sendEmptyMessage("ListenMeFragment&&refreshMusicSpecialColumn");
                    }
                });
    }

    public void getMusicSongList(String type) {
        HttpServicesFactory.getHttpServiceApi()
                .getMusicSongList(type)
                .enqueue(new HttpRequestCallback<List<MusicSong>>() {
                    @Override
                    public void onSuccess(List<MusicSong> data) {
                        // Unlike banners, a null reply sends no message, and musicList stays as it
                        // was.
                        if (data != null) {
                            musicList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                                musicList.add(music);
                            }

                            // The same musicList object is passed on, not a copy.
                            sendMessage("setMusicList", musicList);
                        }
                    }
                });
    }

    // 获取推荐音乐
    public void getRecommendMusicSongList(String type) {
        HttpServicesFactory.getHttpServiceApi()
                .getRecommendMusicSongList()
                .enqueue(new HttpRequestCallback<List<MusicSong>>(false) {
                    @Override
                    public void onSuccess(List<MusicSong> data) {
                        if (data != null) {
                            recommendMusicList.clear();
                            // Each server song is converted to a player Music item. The list is
                            // refilled silently, with no message to the view.
                            for (int i = 0; i < data.size(); i++) {
                                Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                                recommendMusicList.add(music);
                            }
                        }
                    }
                });
    }

    // 我的收藏
    public void myCollectionsList() {
        HttpServicesFactory.getHttpServiceApi()
                .myCollectionsList()
                .enqueue(new HttpRequestCallback<List<MusicSong>>(false) {
                    @Override
                    public void onSuccess(List<MusicSong> data) {
                        if (data != null) {
                            collectedMusicList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                                collectedMusicList.add(music);
                            }
                        }
                    }
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * 依次获取推荐音乐、我的收藏和音乐专栏
     */
    public void getCardMusicSong() {
        // 同步接口方法请求
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Each reply must pass both the HTTP status check and the body's own success flag
                // before its data is used. A failed check skips that list and moves on, but an
                // IOException from either call ends the run before the special-column request.
                try {
                    // 我的推荐
                    Response<HttpBaseResult<List<MusicSong>>> responseRecommend = HttpServicesFactory.getHttpServiceApi()
                            .getRecommendMusicSongList()
                            .execute();

                    if (responseRecommend.isSuccessful()) {
                        HttpBaseResult<List<MusicSong>> body = responseRecommend.body();
                        if (body != null && body.isSuccess()) {
                            List<MusicSong> data = body.getData();
                            if (data != null) {
                                // The list is built in a fresh local list on the worker thread.
                                // The shared list is then only cleared and refilled on the main
                                // thread.
                                List<Music> recommend = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                                    recommend.add(music);
                                }
                                replaceOnMainThread(recommendMusicList, recommend);
                            }
                        }
                    }

                    // 我的收藏
                    Response<HttpBaseResult<List<MusicSong>>> responseCollection = HttpServicesFactory.getHttpServiceApi()
                            .myCollectionsList()
                            .execute();
                    if (responseCollection.isSuccessful()) {
                        HttpBaseResult<List<MusicSong>> body = responseCollection.body();
                        if (body != null && body.isSuccess()) {
                            List<MusicSong> data = body.getData();
                            if (data != null) {
                                List<Music> collected = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    Music music = MusicCovertHelper.songCovertMusic(data.get(i));
                                    collected.add(music);
                                }
                                replaceOnMainThread(collectedMusicList, collected);
                            }
                        }
                    }
                    // 最后获取音乐专栏
                    getMusicSpecialInfoList();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the swap to the main looper. The target is changed only when that Runnable runs, some
     * time after this method returns.
     */
    private void replaceOnMainThread(final List<Music> target, final List<Music> items) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.clear();
                target.addAll(items);
            }
        });
    }

    /**
     * 添加音乐到播放列表并在线播放
     */
    public void addMusicXPlay(Music music) {

        // 检查音乐，如果已经存在于播放列表中，则不再添加
        boolean isExist = PlayManager.checkMusicPlayList2Play(music);
        // When the play manager reports the song is already in the play list, no server request is
        // sent.
        if (isExist) {
            return;
        }

        MusicSong song = MusicCovertHelper.musicCovertSongForAdd(music);
        HttpServicesFactory.getHttpServiceApi()
                .addMusicXPlay(song)
                .enqueue(new HttpRequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The server's reply string is stored as the song's play id before
                        // playback starts, so the item handed to the player carries it.
                        music.setPlayId(data);

                        PlayManager.playOnline(music);

                        // The message is sent after playback has been started, with the same Music
                        // object.
                        sendMessage("alreadyAddMusicXPlay",music);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });

    }

    /**
     * 请求VIP选项配置
     */
    public void getVipOptions() {
        HttpServicesFactory.getHttpServiceApi()
                .getVipOptions()
                .enqueue(new HttpRequestCallback<List<VipBean>>() {
                    @Override
                    public void onSuccess(List<VipBean> data) {
                        // postValue can be called from any thread. Observers receive it on the
                        // main thread and see only the latest value if several are posted before
                        // delivery.
                        liveVipOptions.postValue(data);
                    }
                });
    }

    /**
     * 获取支付参数
     */
    public void getOrderInfo(GetOrderInfoReq req) {
        HttpServicesFactory.getHttpServiceApi()
                .getOrderInfo(req)
                .enqueue(new HttpRequestCallback<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo data) {
                        // Unlike the other callbacks here, this one runs the base success handler
                        // before posting the order info.
                        super.onSuccess(data);
                        liveOrderInfo.postValue(data);
                    }
                });
    }
}
