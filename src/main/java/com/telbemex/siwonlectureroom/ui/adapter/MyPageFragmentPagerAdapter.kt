/*
 * Supplies the My Page tabs to a ViewPager, where each position maps to a newly created fragment
 * and the tab count and titles come from the fragmentTitleList array passed in. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches RESUMED.
 * FragmentStatePagerAdapter may destroy off-screen pages and keep only their saved state, so
 * getItem can be called again for the same position.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telbemex.siwonlectureroom.ui.mypage.CouponFragment
import com.telbemex.siwonlectureroom.ui.mypage.CourseStatusFragment
import com.telbemex.siwonlectureroom.ui.mypage.PaymentListFragment
import com.telbemex.siwonlectureroom.ui.mypage.ProgressRateFragment
import com.telbemex.siwonlectureroom.ui.mypage.QnaFragment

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
                return CourseStatusFragment.create()
            }
            if (position == 1) {
                return ProgressRateFragment.newInstance()
            }
            if (position == 2) {
                return PaymentListFragment.newInstance()
            }
            if (position == 3) {
                return QnaFragment.newInstance()
            }
        } else {
            // Positions 0–4 map to course status, progress rate, payment list, coupon and Q&A,
            // each built fresh on every call.
            if (position == 0) {
                return CourseStatusFragment.create()
            }
            if (position == 1) {
                return ProgressRateFragment.newInstance()
            }
            if (position == 2) {
                return PaymentListFragment.newInstance()
            }
            if (position == 3) {
                return CouponFragment.newInstance()
            }
            if (position == 4) {
                return QnaFragment.newInstance()
            }
        }
        // Any position not matched above, such as 5 or more when the title array is longer, gets a
        // new course status fragment.
        return CourseStatusFragment.create()
    }

    /**
     * The tab count comes from the title array alone, not from the positions getItem handles.
     */
    override fun getCount(): Int {
        return fragmentTitleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }
}
