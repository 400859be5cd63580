/*
 * Builds a fragment page around a FragmentViewPagerTabLayout, set up in onCreateView instead of
 * onCreate. The base class creates the root view, and the tab layout is looked up inside it and
 * given this fragment's child fragment manager, so the tab pages are nested in this fragment. It
 * then applies the subclass's TabStyleAndItems through TabViewUtil, sets scrolling and tab
 * position, and calls build before returning the root. Subclasses supply the items and scroll flag
 * and may override the tab position.
 */
package com.dallalix.lego.fast.view.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.view.LegoFastFragment;
import com.dallalix.lego.fast.widget.FragmentViewPagerTabLayout;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

public abstract class BaseTabFragment<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends  LegoFastFragment<V, VM> implements ITabView{

    /** 显示TABLAYOUT*/
    FragmentViewPagerTabLayout mFrgmentViewPagerTabLayout;

    @Override
    public int getContentViewId() {
        return R.layout.lib_lego_base_tab_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must come from the base class first; the tab layout is searched inside this
        // view, not in the activity.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mFrgmentViewPagerTabLayout = view.findViewById(R.id.fragment_viewpager);
        // The child fragment manager is used so the tab fragments belong to this fragment rather
        // than to the host activity.
        mFrgmentViewPagerTabLayout.setFragmentManager(getChildFragmentManager());
        TabStyleAndItems items = this.getTabStyleAndItems();
        TabViewUtil.initTabStyleAndItems(mFrgmentViewPagerTabLayout, items);
        mFrgmentViewPagerTabLayout.setCanSroll(this.isCallScroll())
                .setIsTabOnTop(this.isTabOnTop())
                .build();
        // The same root view is returned, now holding a fully built tab layout.
        return view;
    }

    /**
     * 获取页面中的FragmentViewPagerTabLayout
     * @return
     */
    @Override
    public FragmentViewPagerTabLayout getFrgmentViewPagerTabLayout() {
        return mFrgmentViewPagerTabLayout;
    }

    /**
     * 对当前页面中mFrgmentViewPagerTabLayout的默认选中和Items设置，进行数据配置
     * @return 设置项封装持有类
     */
    @Override
    public abstract TabStyleAndItems getTabStyleAndItems();

    /**
     * 是否可滚动
     * @return
     */
    @Override
    public abstract boolean isCallScroll();

    /**
     * 是否TAB放在页面的最上方
     */
    @Override
    public boolean isTabOnTop(){
        return false;
    }
}
