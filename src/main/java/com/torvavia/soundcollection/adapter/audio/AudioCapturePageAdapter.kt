/*
 * Backs a view pager of capture pages, one per title, where each page is a new capture fragment
 * built from the corpus entry at the same index.
 */
package com.torvavia.soundcollection.adapter.audio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torvavia.soundcollection.model.bean.CorpusBean
import com.torvavia.soundcollection.view.activity.audio.AudioCaptureFragment

class AudioCapturePageAdapter(context: Context, fm: FragmentManager, val titles: List<String>, val data: List<CorpusBean>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return AudioCaptureFragment.newInstance(data[position])
    }

    /**
     * The page count comes from titles alone, so data needs at least titles.size entries or
     * getItem throws.
     */
    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }


}
