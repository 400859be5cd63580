/*
 * Shows a list of courses, opens a detail screen for a tapped course, and opens an external link
 * when the advertisement is clicked. On view creation it starts a refresh, asks the view model for
 * the mall link and the course cover, then wires the adapter. The adapter is built over the view
 * model's dataList, and later non-null lists from dataListObserver are handed to it. The click
 * handler reads the tapped course from that same dataList by position.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.FragmentMusicCourseBinding;
import com.torvavia.soundcollection.model.bean.CourseInfo;
import com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity;
import com.torvavia.soundcollection.viewmodel.MusicCourseViewModel;

@TitleLayout(title = "声音学院", isHideBackImage = true, titleColor = R.color.white)
public class MusicCourseFragment
        extends BaseFragment<FragmentMusicCourseBinding, MusicCourseViewModel> {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_music_course;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load through the refresh layout; the results reach the list through the
        // observer registered in initView.
        nViewDataBinding.refreshLayout.autoRefresh();
        //获取商城链接
        nViewModel.getMallLink();
        //获取课程封面
        nViewModel.getCourseBg();
        initView();
    }

    private void initView() {
        LegoBaseRecyclerViewAdapter<CourseInfo> adapter = new LegoBaseRecyclerViewAdapter<>(R.layout.item_course, nViewModel.dataList, 5);
        adapter.setOnItemClickListener((itemView, supportBinding, position) -> {
            // The position indexes nViewModel.dataList, the list the adapter was constructed with.
            CourseInfo courseInfo =nViewModel.dataList.get(position);
            Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
            // The detail screen must read these two extras with the same keys, "extra_title" and
            // "extra_content".
            intent.putExtra("extra_title", courseInfo.getArticleTitle());
            intent.putExtra("extra_content", courseInfo.getArticleContent());
            startActivity(intent);
        });
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tied to the view lifecycle, so the subscription ends with the view and a recreated view
        // subscribes again. A null emission is ignored and the current rows stay.
        nViewModel.dataListObserver.observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                adapter.setData(data);
            }
        });
    }

    /**
     * 广告点击
     */
    public final View.OnClickListener advertisementOnSingleClick = (v) -> {
        // Clicks made before linkInfo is set do nothing.
        if (nViewModel.linkInfo != null) {
            final Uri uri = Uri.parse(nViewModel.linkInfo.getLinkUrl());
            // ACTION_VIEW lets the system pick an app that can open this URI.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    };
}
