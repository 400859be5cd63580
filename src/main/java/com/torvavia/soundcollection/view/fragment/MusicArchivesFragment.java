/*
 * Hosts a view pager of child fragments under a search box. The pager's selected index is mirrored
 * into the view model's fragmentIndex, and a tab click moves the pager to the index stored in the
 * tapped view's tag. A keyboard search action sends the view model's search text to the
 * MyFeedbackFragment. Because the child fragment manager may hold a different instance from the
 * one created here, the search looks the fragment up first.
 */
package com.torvavia.soundcollection.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.adapter.CommonViewPagerAdapter;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.FragmentMusicArchivesBinding;
import com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel;

/**
 * 专属干预参考音频
 **/
@TitleLayout(title = "专属干预音频", isHideBackImage = true)
public class MusicArchivesFragment extends BaseFragment<FragmentMusicArchivesBinding, MusicArchivesViewModel> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        //fragment初始化
        UploadFragment fragment1 = new UploadFragment();
        MyFeedbackFragment fragment2 = new MyFeedbackFragment();
        // The pager adapter receives only the feedback fragment.
        nViewDataBinding.viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(),fragment2));
        // Keeps up to two pages on each side of the current one alive, so switching pages does not
        // recreate them.
        nViewDataBinding.viewPager.setOffscreenPageLimit(2);

        nViewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps fragmentIndex in step with swipes as well as tab clicks.
                nViewModel.fragmentIndex.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        nViewDataBinding.searchEdit.setOnEditorActionListener((v,actionId,event)->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search action triggers a lookup. The keyword is read from the view
                // model's searchContent at that moment.
                findFeedbackFragment(fragment2).searchByKeyword(nViewModel.searchContent.getValue());
            }
            // Returning false lets the editor continue its default handling of the action.
            return false;
        });
    }

    /**
     * Returns the first MyFeedbackFragment the child manager holds, or the given fallback if none
     * is attached yet.
     */
    private MyFeedbackFragment findFeedbackFragment(MyFeedbackFragment fallback) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof MyFeedbackFragment) {
                return (MyFeedbackFragment) f;
            }
        }
        return fallback;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_music_archives;
    }

    public final View.OnClickListener onTabClick = view -> {
        // The tag must be an integer string such as "1". Any other tag makes parseInt throw.
        int index = Integer.parseInt(view.getTag().toString());
        nViewDataBinding.viewPager.setCurrentItem(index);
    };
}
