/*
 * A pager adapter over a fixed set of fragments, one page each, taken in the given order.
 */
package com.torvavia.soundcollection.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallalix.widget.adapter.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 以给定的 Fragment 依次作为各页
 */
public class CommonViewPagerAdapter extends SimpleFragmentPagerAdapter {

    public CommonViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Copies the list, so changes the caller makes to its own list afterwards don't touch the
        // copy.
        super(fm, new ArrayList<>(fragments));
    }

    public CommonViewPagerAdapter(FragmentManager fm, Fragment... fragments) {
        // Varargs form; Arrays.asList wraps the array, and the other constructor copies it.
        this(fm, Arrays.asList(fragments));
    }
}
