package com.telbemex.siwonlectureroom.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbemex.siwonlectureroom.ui.mypage.extratab.ExtraTabFragment
import com.telbemex.siwonlectureroom.ui.mypage.firsttab.FirstTabFragment
import com.telbemex.siwonlectureroom.ui.mypage.lasttab.LastTabFragment
import com.telbemex.siwonlectureroom.ui.mypage.secondtab.SecondTabFragment
import com.telbemex.siwonlectureroom.ui.mypage.thirdtab.ThirdTabFragment

class MyPageFragmentPagerAdapter(
    manager: FragmentManager,
    private val fragmentTitleList: Array<String>
) : FragmentStatePagerAdapter(
    manager,
    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getItem(position: Int): Fragment {
        // The "b2b" variant has no extra tab at index 3
        if ("original" == "b2b") {
            if (position == 0) {
                return FirstTabFragment.newInstance()
            }
            if (position == 1) {
                return SecondTabFragment.newInstance()
            }
            if (position == 2) {
                return ThirdTabFragment.newInstance()
            }
            if (position == 3) {
                return LastTabFragment.newInstance()
            }
        } else {
            if (position == 0) {
                return FirstTabFragment.newInstance()
            }
            if (position == 1) {
                return SecondTabFragment.newInstance()
            }
            if (position == 2) {
                return ThirdTabFragment.newInstance()
            }
            if (position == 3) {
                return ExtraTabFragment.newInstance()
            }
            if (position == 4) {
                return LastTabFragment.newInstance()
            }
        }
        // Any position not mapped above falls back to the first tab.
        return FirstTabFragment.newInstance()
    }

    override fun getCount(): Int {
        // Tab count comes from the titles. Titles beyond the mapped positions all show the first
        // tab.
        return fragmentTitleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }
}
