/*
 * Keeps a caller-supplied fragment list behind a ViewPager and lets the fragment at one position
 * be swapped at runtime. replaceFragment records the outgoing fragment, puts the new one in the
 * list and asks the pager to refresh. getItemPosition then marks only that outgoing fragment as
 * gone, so the pager calls destroyItem, which queues its removal. finishUpdate commits the removal
 * when the pager's update pass ends.
 */
package com.dallalix.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    List<Fragment> mFragments;
    /**
     * Outgoing fragment from the last replaceFragment call, cleared once its removal is committed.
     */
    Fragment replacedFragment;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        mFragments = fragments;
    }

    public void replaceFragment(int position,Fragment fragment){
        replacedFragment = mFragments.get(position);
        if (replacedFragment.isDetached()) {
            // A fragment that is already detached is removed at once.
            mFragmentManager.beginTransaction().remove(replacedFragment).commitNowAllowingStateLoss();
        }
        mFragments.set(position,fragment);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Only the first destroy of the replaced fragment per update pass opens a transaction; the
        // superclass has already detached it by this point.
        if(object==replacedFragment && mCurTransaction == null){
            mCurTransaction = mFragmentManager.beginTransaction();
            mCurTransaction.remove(replacedFragment);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // This runs after super.finishUpdate has committed the superclass's own transaction, so
        // the removal comes after the detach.
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
            replacedFragment = null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        if(object==replacedFragment){
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
