/*
 * Hosts the my-page screen: a ViewPager of child pages from MyPageFragmentPagerAdapter, a
 * TabLayout bound to it, the member profile bound into the layout, and an edit-info link.
 * onActivityCreated runs initView. It attaches the adapter before binding the tabs, then styles
 * the tab labels. After that, every page selection restyles the labels through applyTabTextStyles.
 * The page info is shown at setup and again whenever the fragment is shown after being hidden.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MemberProfileBinding
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyPageFragmentPagerAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import text.span.UiHelpers

/**
 * 마이페이지 Fragment
 */
class MyPageFragment : BindingFragment<MemberProfileBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): MyPageFragment {
            return MyPageFragment()
        }
    }

    /**
     * 선택된 탭은 굵은 글꼴과 파란색으로, 나머지 탭은 보통 글꼴과 회색으로 표시한다.
     */
    private fun applyTabTextStyles(layout: TabLayout, selectedPosition: Int) {
        // The casts assume the TabLayout's first child is the strip that holds the tab views and
        // that each tab view is a ViewGroup; any other structure throws ClassCastException.
        val tabStrip = layout.getChildAt(0) as ViewGroup

        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup

            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)

                // Only TextView children are restyled. For example, with three tabs and
                // selectedPosition 1, tab 1 becomes bold blue and tabs 0 and 2 regular grey.
                if (child is TextView) {
                    if (i == selectedPosition) {
                        binding?.run {
                            // If loadFont returns null the current typeface stays, but the colour
                            // is still applied.
                            loadFont(root.context, R.font.kr_bold)?.also { child.typeface = it }
                            child.setTextColor(ContextCompat.getColor(root.context, R.color.color_blue))
                        }
                    } else {
                        binding?.run {
                            loadFont(root.context, R.font.kr_regular)?.also { child.typeface = it }
                            child.setTextColor(ContextCompat.getColor(root.context, R.color.color_717171))
                        }
                    }
                }
            }
        }
    }

    /**
     * 각 탭에 사용할 뷰페이저 Adapter 설정
     */
    private fun setupViewPager(viewPager: ViewPager) {
        activity?.let {
            // Tab titles come from array_my_page_tabs, and the child fragment manager makes the
            // pages owned by this fragment.
            val pagerAdapter = MyPageFragmentPagerAdapter(childFragmentManager, resources.getStringArray(R.array.array_my_page_tabs))
            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not rebuild their fragments.
            viewPager.offscreenPageLimit = 5
            viewPager.adapter = pagerAdapter

            // 탭이 선택되었을 때 글꼴을 다르게 적용하기 위한 리스너 추가
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Do nothing
                }

                // Fires on swipes and on tab taps, because setupWithViewPager moves the pager when
                // a tab is tapped.
                override fun onPageSelected(position: Int) {
                    // 선택된 탭에 따라 글꼴을 변경
                    binding?.tabsMenu?.let {
                        applyTabTextStyles(it, position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Do nothing
                }
            })
        }
    }

    private fun initView() {
        moveToTab("마이페이지_화면")

        binding?.run {
            setClickListener(this@MyPageFragment)
            val viewPager = viewpagerMypage
            setupViewPager(viewPager)
            // Must follow setupViewPager: the TabLayout builds its tabs from the adapter's titles,
            // so without an adapter there would be no tabs to style.
            tabsMenu.setupWithViewPager(viewPager)

            // 탭 사이의 간격을 추가
            val tabSpacing = UiHelpers.dialogHelper.dpToPx(root.context, 8f).toInt()
            UiHelpers.dialogHelper.setTabSpacing(tabsMenu, tabSpacing)

            // 초기 선택된 탭(첫 번째 탭)에 대해 글꼴 적용
            applyTabTextStyles(tabsMenu, 0)

            setMember(this@MyPageFragment.member)
            // Applies the member binding at once rather than on the next frame, so the profile is
            // filled as soon as the view is set up.
            executePendingBindings()

            // Returning false lets the touch pass on to child views; it is used only to hide the
            // keyboard.
            rootLayout.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    hideCurrentKeyboard()
                    return false
                }
            })
        }

        val currentPageName = getString(R.string.menu_my_page)
        displayPageInfo("MyPageFragment", true, currentPageName, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Acts only when the host is NewMainActivity; it logs the event and opens
            // user_modify_url through that activity.
            R.id.tv_edit_info -> {
                hideCurrentKeyboard()
                activity?.apply {
                    if (this is NewMainActivity) {
                        logUserEvent("마이페이지_정보수정")
                        openUrl(resources.getString(R.string.user_modify_url))
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, R.layout.fragment_mypage, container)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Shown-again transitions repeat the page info that initView set, because hiding and
        // showing does not run initView again.
        if (!hidden) {
            val currentPageName = getString(R.string.menu_my_page)
            displayPageInfo("MyPageFragment", true, currentPageName, false)
        }
    }

    private fun initState() {

    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
