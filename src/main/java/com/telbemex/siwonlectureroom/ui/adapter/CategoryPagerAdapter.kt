/*
 * Supplies a ViewPager with one FreeLectureListFragment page per category and titles each tab with
 * the category's siteName. Pages are created in getItem, and pages the framework restores from
 * saved state arrive through instantiateItem. Both paths record the page in a map keyed by
 * position, so callers can reach a live page with getFragment, and destroyItem removes that entry
 * again. The page at selectedPosition is built with its selected flag set to true until
 * setInitialSelected(true) is called. After that, every newly built page gets false.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.ui.FreeLectureListFragment
import com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener

class CategoryPagerAdapter(private val freeLectureClickCallback : FreeLectureClickListener,
                           manager: FragmentManager,
                           private val categories: ArrayList<Category>,
                           private val selectedPosition: Int,
                           private val mode:Int,
                           private val selectedLno: String)
    : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Set to whichever page getItem built most recently.
     */
    private var currentFragment: FreeLectureListFragment? = null
    /**
     * Holds the live pages by adapter position. Entries are added in getItem and instantiateItem,
     * removed one at a time in destroyItem, and cleared together by clearFragments.
     */
    private val fragments = HashMap<Int, Fragment>()
    /**
     * While this is false, the page at selectedPosition is created as selected. Setting it to true
     * stops that for every page built afterwards.
     */
    private var initialSelected = false

    fun clearFragments() {
        fragments.clear()
    }

    fun getFragment(index: Int): Fragment? {
        return fragments[index]
    }

    fun setInitialSelected(selected: Boolean) {
        this.initialSelected = selected
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // A page the system restored was not made by getItem, so it gets the callback here.
        if (item is FreeLectureListFragment) {
            item.clickCallback = freeLectureClickCallback
            // An entry that getItem already stored for this position is kept, not replaced.
            if (!fragments.containsKey(position)) fragments[position] = item
        }
        return item
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment: FreeLectureListFragment
        // Example: with selectedPosition 2 and initialSelected false, page 2 gets true and every
        // other page gets false. Once setInitialSelected(true) has been called, a rebuilt page 2
        // gets false as well.
        if (selectedPosition == position && !initialSelected) {
            fragment = FreeLectureListFragment.newInstance(
                freeLectureClickCallback,
                categories[position].siteCate,
                true,
                mode,
                selectedLno
            )
        } else {
            fragment = FreeLectureListFragment.newInstance(
                freeLectureClickCallback,
                categories[position].siteCate,
                false,
                mode,
                selectedLno
            )
        }
        currentFragment = fragment
        // An existing entry for this position stays until destroyItem removes it, so a newer
        // fragment here is not recorded.
        if (!fragments.containsKey(position)) {
            fragments[position] = fragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].siteName
    }
}
