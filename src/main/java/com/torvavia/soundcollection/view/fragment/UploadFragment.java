/*
 * Shows the user's uploads in a list, with an empty-state image and message when there are none.
 * On view creation it starts a refresh, then builds an adapter over the view model's dataList
 * using the upload row layout. Each non-null list from dataListObserver is passed to the adapter.
 */
package com.torvavia.soundcollection.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentUploadBinding;
import com.torvavia.soundcollection.viewmodel.UploadViewModel;

public class UploadFragment extends BaseFragment<FragmentUploadBinding, UploadViewModel> {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_upload;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nViewDataBinding.refreshLayout.autoRefresh();
        initView();
    }

    private void initView() {
        LegoBaseRecyclerViewAdapter adapter = new LegoBaseRecyclerViewAdapter<>(R.layout.item_upload, nViewModel.dataList, 5);
        adapter.setOnItemClickListener((itemView, supportBinding, position) -> {
        });
        // Shown by the adapter in place of rows when the list has no data.
        adapter.setEmptyView(getEmptyView(R.drawable.bg_empty_no_updata, "您还没上传哦！"));
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null emissions are ignored, so the list keeps its previous rows.
        nViewModel.dataListObserver.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                adapter.setData(data);
            }
        });
    }
}
