/*
 * Lists the user's feedback recordings, with a delete button and a preview-play button on each
 * row, and supports keyword search. On view creation it starts a refresh and builds an adapter
 * over the view model's dataList. A delete tap only asks the view model to delete. The row leaves
 * the adapter when a delete-success message reaches onDeleteSuccess. Search stores the keyword on
 * the view model before running its refresh command.
 */
package com.torvavia.soundcollection.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentMyFeedbackBinding;
import com.torvavia.soundcollection.databinding.ItemUploadBinding;
import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicRecord;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel;

public class MyFeedbackFragment extends BaseFragment<FragmentMyFeedbackBinding, MyFeedbackViewModel> {
    /**
     * Preview limit for non-VIP users in milliseconds: 20 * 1000 = 20000, that is 20 seconds.
     */
    private static final int AUDITION_DURATION = 20 * 1000;
    private LegoBaseRecyclerViewAdapter<MusicRecord> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nViewDataBinding.refreshLayout.autoRefresh();
        initView();
    }

    private void initView() {
        (adapter = new LegoBaseRecyclerViewAdapter<MusicRecord>(R.layout.item_upload, nViewModel.dataList, 5) {

            // super binds the row first. The listeners below are attached only for real records,
            // not while the empty layout is shown.
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (nIsUseEmpty && isNoData()) {//当空布局被使用并且当前处于空布局显示中
                    return;
                }
                ItemUploadBinding binding = (ItemUploadBinding) holder.getBinding();
                // Both listeners capture the position of this bind and index dataList with it
                // until the row is bound again.
                binding.deleteImage.setOnClickListener(v -> {//删除
                    nViewModel.delete(position);
                });
                binding.playImage.setOnClickListener(v -> {//播放试听
                    final MusicRecord musicRecord = nViewModel.dataList.get(position);
                    // Non-VIP users get the audition duration set to 20000 ms before the record is
                    // converted. VIP users keep whatever duration the record already holds.
                    if (!VipManager.isVip()) {
                        //非VIP，限制试听：20秒
                        musicRecord.setAuditionDuration(AUDITION_DURATION);
                    }
                    //在线播放
                    PlayManager.playOnlineOnly(MusicCovertHelper.recordCovertMusic(musicRecord));
                });
            }
        }).setEmptyView(getEmptyView(R.drawable.bg_empty_no_feedback, "暂无反馈！"));
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each non-null list goes to the adapter; null emissions leave the current rows in place.
        nViewModel.dataListObserver.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                adapter.setData(data);
            }
        });
    }

    /**
     * 接收删除成功的消息
     *
     * @param position 被删除项的位置
     */
    @OnMessage
    private void onDeleteSuccess(int position) {
        // The position comes with the success message, so the adapter removes exactly the row the
        // view model reported as deleted.
        adapter.deleteItem(position);
    }


    /**
     * 根据关键字进行搜索
     *
     * @param keyword 关键字
     */
    public void searchByKeyword(String keyword) {
        // The keyword must be set before the refresh command runs, so the reload uses it.
        nViewModel.keyword = keyword;
        nViewModel.onDataRefresh.execute(null);
    }
}
