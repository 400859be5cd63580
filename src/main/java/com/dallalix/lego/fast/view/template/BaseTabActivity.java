/*
 * Builds an activity page around a FragmentViewPagerTabLayout. After the base class's onCreate,
 * the tab layout is found by id and given the activity's fragment manager. The subclass's
 * TabStyleAndItems is then applied through TabViewUtil, and the scroll flag and tab position are
 * set last before build is called. Subclasses must supply the tab configuration and the scroll
 * flag, and may override the tab position.
 */
package com.dallalix.lego.fast.view.template;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.view.LegoFastActivity;
import com.dallalix.lego.fast.widget.FragmentViewPagerTabLayout;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

public abstract class BaseTabActivity<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends LegoFastActivity<V, VM> implements ITabView{
    /** 显示TABLAYOUT*/
    FragmentViewPagerTabLayout mFrgmentViewPagerTabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so that the page's views already exist when the tab layout is looked up
        // below.
        super.onCreate(savedInstanceState);
        mFrgmentViewPagerTabLayout = findViewById(R.id.fragment_viewpager);
        // The fragment manager is handed over before any tab item is added and before build is
        // called.
        mFrgmentViewPagerTabLayout.setFragmentManager(getSupportFragmentManager());
        // The subclass hook is called once per creation; TabViewUtil ignores a null result,
        // leaving the layout with no items.
        TabStyleAndItems items = this.getTabStyleAndItems();
        TabViewUtil.initTabStyleAndItems(mFrgmentViewPagerTabLayout, items);
        // build is the final call, made only after items, text style, scrolling and position are
        // all configured.
        mFrgmentViewPagerTabLayout.setCanSroll(this.isCallScroll())
                .setIsTabOnTop(this.isTabOnTop())
                .build();
    }

    /**
     * 获取页面中的FragmentViewPagerTabLayout
     * @return
     */
    @Override
    public FragmentViewPagerTabLayout getFrgmentViewPagerTabLayout() {
        return mFrgmentViewPagerTabLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.lib_lego_base_tab_layout;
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
        // The default keeps the tabs off the top of the page; subclasses override this to move
        // them up.
        return false;
    }
}
