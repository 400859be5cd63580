/*
 * Drives the paged course list along with the mall cover and course background images. The
 * pull-to-refresh and load-more commands adjust pageNo and call loadData. loadData requests 20
 * rows per page, appends them to dataList and updates the isRefresh, isLoadMore and isNoMoreData
 * flags the list view binds to. A generation counter lets a refresh cause replies to earlier
 * requests to be ignored.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.model.bean.CourseBgInfo;
import com.torvavia.soundcollection.model.bean.CourseInfo;
import com.torvavia.soundcollection.model.bean.CoursePageData;
import com.torvavia.soundcollection.model.bean.MallLinkInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class MusicCourseViewModel extends BaseViewModel {
    public MallLinkInfo linkInfo;

    /**
     * 商城封面
     */
    public ObservableLiveDataField<String> mallLinkPic = new ObservableLiveDataField<>();

    /**
     * 课程背景图
     */
    public ObservableLiveDataField<String> courseBg = new ObservableLiveDataField<>();

    public ObservableLiveDataField<Boolean> isRefresh = new ObservableLiveDataField<>(false);

    public ObservableLiveDataField<Boolean> isLoadMore = new ObservableLiveDataField<>(false);

    public ObservableLiveDataField<Boolean> isNoMoreData = new ObservableLiveDataField<>(false);

    /**
     * Accumulates rows across pages; dataListObserver is set to this same list instance each time,
     * not a copy.
     */
    public List<CourseInfo> dataList = new ArrayList<>();
    public ObservableLiveDataField<List<CourseInfo>> dataListObserver = new ObservableLiveDataField<>();

    public int pageNo = 1; //查课列表 第n页

    /**
     * Raised on each refresh; replies to requests sent before the latest refresh are dropped.
     */
    private int refreshGeneration = 0;


    public BindingCommand onDataRefresh = BindingCommand.build((refreshLayout) -> {
        isRefresh.set(true);
        refreshGeneration++;
        pageNo = 1;
        loadData();
    });

    public BindingCommand onLoadMore = BindingCommand.build((refreshLayout) -> {
        // Load-more is skipped while a refresh is running, so a page-2 request cannot interleave
        // with the page-1 reload.
        if (!isRefresh.getValue()) {
            pageNo++;
            isLoadMore.set(true);
            loadData();
        }
    });

    /**
     * 获取课程列表数据
     */
    public void loadData() {
        // Page and generation are captured when the request is sent, because pageNo and
        // refreshGeneration can change before the reply arrives.
        final int page = pageNo;
        final int generation = refreshGeneration;
        HttpServicesFactory.getHttpServiceApi().courseList(page, 20).enqueue(new HttpRequestCallback<CoursePageData>(false) {
            @Override
            public void onSuccess(CoursePageData data) {
                // A stale reply returns before touching the flags, which now belong to the newer
                // refresh.
                if (generation != refreshGeneration) {
                    return;
                }
                isRefresh.set(false);
                isLoadMore.set(false);

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    dataList.clear();
                }
                if (data != null && data.getRows() != null) {
                    dataList.addAll(data.getRows());
                }
                dataListObserver.set(dataList);
                // With totalPage 3, page 2 gives false and page 3 gives true; a null reply also
                // counts as no more data.
                isNoMoreData.set(data == null || data.getTotalPage() <= page);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // super runs before the generation check, so even stale failures get the default
                // error handling.
                if (generation != refreshGeneration) {
                    return;
                }
                isRefresh.set(false);
                isLoadMore.set(false);
                // After a failure, no further pages are offered until a later successful load sets
                // this flag again.
                isNoMoreData.set(true);
            }
        });
    }


    /**
     * 获取 商城图标链接
     */
    public void getMallLink() {
        HttpServicesFactory.getHttpServiceApi().mallLink().enqueue(new HttpRequestCallback<MallLinkInfo>() {
            @Override
            public void onSuccess(MallLinkInfo info) {
                if (info != null) {
                    linkInfo = info;
                    mallLinkPic.set(info.getLinkCoverImg());
                }
            }
        });
    }

    /**
     * 获取 课程背景图
     */
    public void getCourseBg() {
        HttpServicesFactory.getHttpServiceApi().getCourseBg().enqueue(new HttpRequestCallback<CourseBgInfo>() {
            @Override
            public void onSuccess(CourseBgInfo info) {
                if (info != null) {
                    courseBg.set(info.getArticleCoverImg());
                }
            }
        });
    }
}
