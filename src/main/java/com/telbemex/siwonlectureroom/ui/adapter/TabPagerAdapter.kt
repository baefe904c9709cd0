/*
 * Supplies the fragments and titles for a tabbed pager that has one tab per entry in the title
 * array. Only the current page's fragment is resumed. The notice number given through
 * `setNoticeNum` is read only when `getItem` builds a notice page, so it must be set before that
 * page is created. Later changes reach only pages that are built afterwards.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbemex.siwonlectureroom.ui.FaqListFragment
import com.telbemex.siwonlectureroom.ui.NoticeListFragment

/**
 * Page 0 is always the FAQ list; every other position shows the notice list for the stored
 * notice number.
 */
class TabPagerAdapter(manager: FragmentManager, private val fragmentTitleList : Array<String>) : FragmentStatePagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var noticeNum : String = ""


    override fun getCount() : Int{
        // The title array fixes the page count. With a single title, only the FAQ page exists.
        return fragmentTitleList.size
    }

    fun setNoticeNum(noticeNum:String){
        this.noticeNum = noticeNum
    }


    override fun getItem(position: Int): Fragment {
        when(position) {
            0 -> return FaqListFragment.create()
            else -> return NoticeListFragment.newInstance(noticeNum)
        }
    }

    override fun getPageTitle(position: Int): CharSequence?{
        // The title at index 0 labels the FAQ page, so the array order must match the page order.
        return fragmentTitleList[position]
    }

}
