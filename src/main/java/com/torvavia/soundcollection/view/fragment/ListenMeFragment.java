/*
 * Builds the listening home screen: a banner carousel, a four-column grid of music types, a fixed
 * four-entry shortcut grid, and a vertical list of column cards, each holding a track list that
 * does not scroll. onViewCreated fills the shortcut list and wires the three adapters, then asks
 * the view model to load banners, music types and card songs. Methods marked @OnMessage push the
 * loaded data into the banner and adapters once messages arrive. Card songs are reloaded each time
 * the page becomes visible and after every like or play-list change the base class reports. Public
 * listener fields handle search, the clock picker and opening the player.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.fast.LegoIntent;
import com.dallalix.lego.message.LegoMessageManager;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentListenMeBinding;
import com.torvavia.soundcollection.databinding.ItemListenMeCatalogueBinding;
import com.torvavia.soundcollection.databinding.ItemMusicListCardBinding;
import com.torvavia.soundcollection.databinding.ItemMusicTypeBinding;
import com.torvavia.soundcollection.helper.PopHelper;
import com.torvavia.soundcollection.model.bean.MusicSpecialColumn;
import com.torvavia.soundcollection.model.bean.MusicType;
import com.torvavia.soundcollection.model.entity.listenme.ListenMeCatalogueEntity;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.MusicListActivity;
import com.torvavia.soundcollection.view.activity.MusicPlayingActivity;
import com.torvavia.soundcollection.view.activity.MusicSearchActivity;
import com.torvavia.soundcollection.view.activity.SpecialColumnActivity;
import com.torvavia.soundcollection.view.activity.audio.AudioCaptureActivity;
import com.torvavia.soundcollection.view.activity.listenme.BreathingTrainingActivity;
import com.torvavia.soundcollection.view.activity.me.MyOrdersActivity;
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity;
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListenMeFragment extends BaseFragment<FragmentListenMeBinding, ListenMeViewModel> {

    /**
     * Adapter for the shortcut grid. Its rows come from mCatalogueList, so the click switch below
     * depends on that list's order.
     */
    private LegoBaseRecyclerViewAdapter<ListenMeCatalogueEntity> mCatalogueAdapter;
    /**
     * Fixed shortcut entries rebuilt by initCatalogues. The index decides the screen a tap opens:
     * 0 breathing training, 1 audio capture, 2 orders, 3 membership.
     */
    private List<ListenMeCatalogueEntity> mCatalogueList = new ArrayList<>();
    LegoBaseRecyclerViewAdapter<MusicType> adapterMusicType;
    LegoBaseRecyclerViewAdapter<MusicSpecialColumn> adapterMusicSpecialColumn;


    /**
     * Handles the "setClockTime" message. A null or empty string sets isClock to false and any
     * other text sets it to true; the text is written to the view in both cases.
     */
    @OnMessage("setClockTime")
    public void setClockTime(String time) {
        nViewDataBinding.setIsClock(!TextUtils.isEmpty(time));
        nViewDataBinding.tvClockTimeElapse.setText(time);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shortcut list must be filled before initRecycleView wraps it in an adapter. The
        // adapters must exist before the loads start, because the refresh handlers call setData on
        // them.
        initCatalogues();
        initRecycleView();

        nViewModel.getBannerInfoList();
        nViewModel.getMusicTypeInfoList();
        nViewModel.getCardMusicSong();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * fragment切换需要更新卡片数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page turns visible, the card songs are reloaded. nViewModel is checked
        // because this callback can run before the view model has been set up.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (nViewModel != null) {
                nViewModel.getCardMusicSong();
            }
        }
    }

    /**
     * clear() keeps the entries from doubling if the view is created again, and the add order
     * fixes the tap mapping used in the catalogue click switch.
     */
    private void initCatalogues() {
        mCatalogueList.clear();
        mCatalogueList.add(new ListenMeCatalogueEntity(getResources().getString(R.string.breathing_training), R.drawable.ic_breathing_training));
        mCatalogueList.add(new ListenMeCatalogueEntity(getResources().getString(R.string.audio_capture), R.drawable.ic_audio_capture));
        mCatalogueList.add(new ListenMeCatalogueEntity(getResources().getString(R.string.offline_reservation), R.drawable.ic_offline_reservation));
        mCatalogueList.add(new ListenMeCatalogueEntity(getResources().getString(R.string.open_member), R.drawable.ic_open_member));
    }

    private void initRecycleView() {
        // The music-type grid loads each item's icon into ivMusicType with Glide after the base
        // bind.
        adapterMusicType = new LegoBaseRecyclerViewAdapter<MusicType>(R.layout.item_music_type, nViewModel.musicTypeList, 4) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MusicType musicType = getItem(position);
                ItemMusicTypeBinding binding = (ItemMusicTypeBinding) holder.getBinding();
                Glide.with(getContext())
                        .asDrawable()
                        .load(musicType.getMusicTypeIcon())
                        .into(binding.ivMusicType);

            }
        };
        // Opens the music list for the tapped type, passing the MusicType itself as the
        // "musicType" extra.
        adapterMusicType.setOnItemClickListener(new LegoBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Object obj, int pos) {
                LegoIntent intent = new LegoIntent(getActivity(), MusicListActivity.class);
                MusicType item = adapterMusicType.getItem(pos);
                intent.putExtra("musicType", item);
                startActivity(intent);
            }
        });
        nViewDataBinding.rvMusicType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        nViewDataBinding.rvMusicType.setAdapter(adapterMusicType);

        mCatalogueAdapter = new LegoBaseRecyclerViewAdapter<ListenMeCatalogueEntity>(R.layout.item_listen_me_catalogue, mCatalogueList) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Reads mCatalogueList directly rather than getItem, which relies on the adapter
                // holding that same list.
                ListenMeCatalogueEntity catalogue = mCatalogueList.get(position);
                ItemListenMeCatalogueBinding binding = (ItemListenMeCatalogueBinding) holder.getBinding();
                Glide.with(getContext()).asDrawable().load(catalogue.getIconRes()).into(binding.ivCatalogue);
                binding.tvCatalogue.setText(catalogue.getName());

            }
        };
        mCatalogueAdapter.setOnItemClickListener(new LegoBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Object obj, int pos) {
                // The cases follow the order set in initCatalogues. Only breathing training is
                // gated: when VipManager.canBreathTraining() is false, VipDialog is shown instead.
                switch (pos) {
                    case 0:
                        if (VipManager.canBreathTraining()) {
                            startActivity(new Intent(getActivity(), BreathingTrainingActivity.class));
                        } else {
                            VipDialog vipDialog = new VipDialog();
                            vipDialog.show(getChildFragmentManager(), "");
                        }
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), AudioCaptureActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), OpenMemberActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        nViewDataBinding.rvCatalogue.setLayoutManager(new GridLayoutManager(getContext(), 4));
        nViewDataBinding.rvCatalogue.setAdapter(mCatalogueAdapter);
        // Column cards. The inner track list is chosen by the card's position: card 0 shows
        // PlayManager's play list, card 1 the collected list, and every later card the recommended
        // list.
        adapterMusicSpecialColumn = new LegoBaseRecyclerViewAdapter<MusicSpecialColumn>(R.layout.item_music_list_card, nViewModel.musicSpecialColumnList, 4) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MusicSpecialColumn item = getItem(position);
                ItemMusicListCardBinding cardBinding = (ItemMusicListCardBinding) holder.getBinding();
                // The cover falls back to bg_sound_memory if loading fails. The type icon has no
                // fallback.
                Glide.with(getActivity())
                        .load(item.getSpecialCoverImg())
                        .error(R.drawable.bg_sound_memory)
                        .into(cardBinding.ivBg);
                Glide.with(getContext())
                        .load(item.getSpecialIcon())
                        .into(cardBinding.ivType);
                // A new inner adapter is built on every bind, so a recycled card always gets the
                // list that matches its current position.
                LegoBaseRecyclerViewAdapter<Music> adapter;
                if (position == 0) {
                    adapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music_play, PlayManager.getPlayList(), 5);
                } else if (position == 1) {
                    adapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music_play, nViewModel.collectedMusicList, 5);
                } else {
                    adapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music_play, nViewModel.recommendMusicList, 5);
                }
                // Tapping a track hands that Music to nViewModel.addMusicXPlay.
                adapter.setOnItemClickListener((view, obj, pos) -> {
                    Music music = adapter.getItem(pos);
                    nViewModel.addMusicXPlay(music);
                });
                cardBinding.rvMusic.setAdapter(adapter);
                // Vertical scrolling is disabled so the inner list does not compete with the outer
                // column list for scroll gestures.
                cardBinding.rvMusic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // "More" opens SpecialColumnActivity with this card's tracks, its title and a
                // columnType that mirrors the position rule. For example, position 1 sends the
                // collected list with columnType 2, and position 4 sends the recommended list with
                // columnType 3.
                cardBinding.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LegoIntent intent = new LegoIntent(getActivity(), SpecialColumnActivity.class);
                        // The list from adapter.getData() is cast to Serializable, so the list it
                        // returns must be serializable for the extra to be put.
                        intent.putExtra("musicList", (Serializable) adapter.getData());
                        // position is captured from this bind. getData() here is the outer
                        // adapter's column list, not the inner tracks.
                        intent.putExtra("columnTitle", getData().get(position).getSpecialName());
                        if (position == 0) {
                            intent.putExtra("columnType", 1);
                        } else if (position == 1) {
                            intent.putExtra("columnType", 2);
                        } else {
                            intent.putExtra("columnType", 3);
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        nViewDataBinding.rvColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        nViewDataBinding.rvColumn.setAdapter(adapterMusicSpecialColumn);

    }

    /**
     * Passes the view model's column list to the card adapter when the message arrives.
     */
    @OnMessage
    private void refreshMusicSpecialColumn() {
        adapterMusicSpecialColumn.setData(nViewModel.musicSpecialColumnList);
    }

    /**
     * Passes the view model's type list to the music-type grid when the message arrives.
     */
    @OnMessage
    private void refreshMusicType() {
        adapterMusicType.setData(nViewModel.musicTypeList);
    }

    public View.OnClickListener mSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LegoIntent intent = new LegoIntent(getContext(), MusicSearchActivity.class);
            ListenMeFragment.this.startActivity(intent);
        }
    };

    public View.OnClickListener clockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The picked time is converted to total seconds and broadcast as "setClock". For
            // example, 1 h 30 min 15 s gives 3600 + 1800 + 15 = 5415.
            PopHelper.showTimePickerPop(getActivity(), new PopHelper.OnTimePickedListener() {
                @Override
                public void onTimePicked(int hour, int minute, int second) {
                    int time = hour * 60 * 60 + minute * 60 + second;
                    LegoMessageManager.getInstance().sendMessage("setClock", time);
                }
            });
        }
    };

    @OnMessage
    private void initBanner() {
        // When the banner list is null or empty, the banner is left unconfigured.
        if (nViewModel.bannerInfoList == null || nViewModel.bannerInfoList.size() == 0) {
            return;
        }
        // Only each entry's picture URL reaches the widget, and GlideImageLoader later loads each
        // string.
        List<String> imageUrlList = new ArrayList<>();
        for (int i = 0; i < nViewModel.bannerInfoList.size(); i++) {
            imageUrlList.add(nViewModel.bannerInfoList.get(i).getBannerPicture());
        }
        nViewDataBinding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        nViewDataBinding.banner.setImageLoader(new GlideImageLoader());
        nViewDataBinding.banner.setImages(imageUrlList);
        nViewDataBinding.banner.setBannerAnimation(Transformer.DepthPage);
        nViewDataBinding.banner.isAutoPlay(true);
        // Pages auto-advance every 5000 ms. start() is called after the style, loader, images and
        // animation are set.
        nViewDataBinding.banner.setDelayTime(5000);
        nViewDataBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        nViewDataBinding.banner.start();
        nViewDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }


    /**
     * 自定义BannerImageLoader
     */
    public static class GlideImageLoader extends ImageLoader {

        /**
         * path is cast to String, so the banner's image list must hold strings, as initBanner
         * supplies. Each image is drawn through GlideRoundTransform with a value of 15.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), 15)))
                    .into(imageView);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_listen_me;
    }


    @Override
    public void alreadyAddMusicXLike(Music music) {
        // Each like or play-list change is passed to the base handling first, and then the card
        // songs are reloaded.
        super.alreadyAddMusicXLike(music);
        nViewModel.getCardMusicSong();
    }

    @Override
    public void alreadyAddMusicXPlay(Music music) {
        super.alreadyAddMusicXPlay(music);
        nViewModel.getCardMusicSong();
    }

    @Override
    public void alreadyDeleteMusicXPlay(Music music) {
        super.alreadyDeleteMusicXPlay(music);
        nViewModel.getCardMusicSong();
    }

    @Override
    public void alreadyDeleteMusicXLike(Music music) {
        super.alreadyDeleteMusicXLike(music);
        nViewModel.getCardMusicSong();
    }

    public final View.OnClickListener intoMusicPlayer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null or empty play list shows a toast meaning "current play list is empty" instead
            // of opening the player.
            if (PlayManager.getPlayList() == null || PlayManager.getPlayList().size() == 0) {
                showToast("当前播放列表为空");
                return;
            }
            Intent intent = new Intent(getContext(), MusicPlayingActivity.class);
            startActivity(intent);
        }
    };

}
