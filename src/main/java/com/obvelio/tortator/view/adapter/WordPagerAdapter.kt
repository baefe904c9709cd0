/*
 * Pages through the given words with one MissionExampleFragment each, passing the position so that
 * each page can number itself.
 */
package com.obvelio.tortator.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.view.mission.MissionExampleFragment

class WordPagerAdapter(manager: FragmentManager, listItem: ArrayList<Word>) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val items = listItem
    /**
     * Builds a new fragment on each request, and only the current page is resumed.
     */
    override fun getItem(position: Int): Fragment {
        return MissionExampleFragment.newInstance(items[position], position)
    }


    override fun getCount(): Int {
        return items.size
    }
}
