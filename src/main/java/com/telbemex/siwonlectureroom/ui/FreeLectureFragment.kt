/*
 * Shows free lectures grouped by category in a swipeable pager with matching tabs, and hands a
 * chosen lecture to the hosting NewMainActivity for playback. newInstance stores the category
 * list, an optional starting category, a lecture number and a position as arguments. onCreate
 * reads them back, and setupViews uses them once the activity exists to build the pager and tabs.
 * A tap on a list item, or a page change with auto-play on, ends in openLecture with a list taken
 * from the current page's fragment. The floating buttons toggle the binding's selected flag or
 * open the current category's products or review page.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.LessonListBinding
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture
import com.telbemex.siwonlectureroom.ui.adapter.CategoryPagerAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import app.player.util.PlayerPrefs
import text.span.UiHelpers

class FreeLectureFragment : BindingFragment<LessonListBinding>(), View.OnClickListener {

    /**
     * Filled from arguments. setupViews removes at most one entry whose siteCate is "max", so
     * pager pages and the fab handlers' lookups by current item both index this trimmed list.
     */
    private var categories: ArrayList<Category>? = null
    /**
     * Compared with the categories by siteCate only, to choose the starting page.
     */
    private var firstCategory: Category? = null
    private var pagerAdapter: CategoryPagerAdapter? = null
    /**
     * lectureNo and position are only forwarded to CategoryPagerAdapter. This position is separate
     * from the position parameters of openLecture and the listener callbacks.
     */
    private var lectureNo: String = ""
    private var position: Int = 0

    companion object {
        /**
         * first_category is stored only when a category is given, so without one onCreate reads
         * null and the pager starts at page 0.
         */
        fun newInstance(
            categoryList: ArrayList<Category>,
            category: Category?,
            lno: String = "",
            position: Int = 0
        ): FreeLectureFragment {
            val fragment = FreeLectureFragment()
            val args = Bundle()
            args.putParcelableArrayList("category_list", categoryList)
            category?.let { args.putParcelable("first_category", it) }
            args.putString("lectureNo", lno)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        @BindingAdapter("srcFAB")
        fun setFabSrc(view: FloatingActionButton, isFull: Boolean) {
            if (isFull)
                view.setImageResource(R.drawable.ic_fullscreen_exit_24px)
            else
                view.setImageResource(R.drawable.ic_full_screen_24px)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            categories = args.getParcelableArrayList("category_list")
            firstCategory = args.getParcelable("first_category")
            // The empty-string default keeps lectureNo non-null when the key is absent; getInt
            // likewise yields 0.
            lectureNo = args.getString("lectureNo", "")
            position = args.getInt("position")
        }
    }

    override fun clearViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_free_lecture, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the binding inflated there is available to setupViews.
        setupViews()
    }

    private fun setupViews() {
        moveToTab("무료강의_화면")
        
        getBinding()?.apply {
            clickListener = this@FreeLectureFragment
            
            categories?.let { cats ->
                for (i in 0 until cats.size) {
                    // Only the first "max" entry is removed, and break stops the loop before the
                    // shifted indexes are read; [a, max, b] becomes [a, b], so tab 1 shows b.
                    if (cats[i].siteCate == "max") {
                        cats.removeAt(i)
                        break
                    }
                }
                
                setupViewPager(lessonPager, cats)
                // The tabs take their count and titles from the pager's adapter, so setupViewPager
                // must run first.
                categoryTabs.setupWithViewPager(lessonPager)
                
                // 탭 간격 설정
                val spacing = UiHelpers.dpToPx(root.context, 8f).toInt()
                UiHelpers.applyTabSpacing(categoryTabs, spacing)
                
                // 초기 탭 스타일 적용
                updateTabStyles(categoryTabs, 0)
            }
            
            // Starts with the flag off; fab_main toggles the same flag.
            selected = false
        }
        
        displayPageInfo("free_lecture_page", false, getString(R.string.menu_free_lecture), false)
    }

    // 선택된 탭은 굵은 파란 글씨, 나머지 탭은 일반 회색 글씨로 표시
    private fun updateTabStyles(tabLayout: TabLayout, selectedPosition: Int) {
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab. If
        // loadFont returns null, the typeface is left as is but the colour is still set.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val child = tab.getChildAt(j)
                if (child is TextView) {
                    if (i == selectedPosition) {
                        getBinding()?.let { binding ->
                            loadFont(binding.root.context, R.font.kr_bold)?.let { child.typeface = it }
                            child.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_blue))
                        }
                    } else {
                        getBinding()?.let { binding ->
                            loadFont(binding.root.context, R.font.kr_regular)?.let { child.typeface = it }
                            child.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_717171))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the whole list and the index so the activity receives both. A position outside the
     * list throws inside the try and is ignored, as is any failure in setLectureData; a host other
     * than NewMainActivity does nothing.
     */
    fun openLecture(position: Int, freeLectureList: ArrayList<FreeLecture>) {
        try {
            activity?.let { activity ->
                if (activity is NewMainActivity) {
                    val lecture = freeLectureList[position]
                    activity.setLectureData(
                        cNo = lecture.cno,
                        cName = lecture.cname,
                        lName = lecture.lname,
                        url = lecture.vodlink,
                        fromFree = true,
                        position = position,
                        freeLectureList = freeLectureList
                    )
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun setupViewPager(viewPager: ViewPager, categories: ArrayList<Category>) {
        // When several categories share the starting siteCate, the last index wins; with no match
        // or no starting category it stays 0.
        var initialPosition = 0
        firstCategory?.let { category ->
            categories.forEachIndexed { index, item ->
                if (item.siteCate == category.siteCate) {
                    initialPosition = index
                }
            }
        }
        
        activity?.let { activity ->
            pagerAdapter = CategoryPagerAdapter(object : FreeLectureClickListener {
                override fun onFreeLectureClick(lecture: FreeLecture, position: Int) {
                    AppLogger.d("DEV", "cname = ${lecture.cname}, lname = ${lecture.lname}, position = $position")
                    getBinding()?.let { binding ->
                        (getPagerAdapter())?.let { adapter ->
                            adapter.setInitialSelected(true)
                            val currentFragment = adapter.getFragment(binding.lessonPager.currentItem)
                            currentFragment?.let { fragment ->
                                val fragmentList = (fragment as FreeLectureListFragment).getLectures()
                                fragmentList?.let {
                                    openLecture(position, it)
                                }
                            }
                        }
                    }
                }
            }, childFragmentManager, categories, initialPosition, position, lectureNo)
            
            viewPager.adapter = pagerAdapter
            // Set after the adapter is attached so the starting category's page is the one shown.
            viewPager.currentItem = initialPosition
            
            // 스와이프로 페이지 변경 시 자동 재생 및 탭 색상 변경
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                
                // Restyles the tabs, then re-reads the auto-play preference on every selection;
                // when it is on, the first lecture (index 0) of the newly selected page is opened.
                override fun onPageSelected(position: Int) {
                    // 탭 색상 업데이트
                    getBinding()?.let { binding ->
                        updateTabStyles(binding.categoryTabs, position)
                    }
                    
                    // 자동 재생 (설정에 따라)
                    context?.let { ctx ->
                        val playerPrefs = PlayerPrefs(ctx)
                        if (playerPrefs.isAutoPlay()) {
                            getPagerAdapter()?.let { adapter ->
                                val currentFragment = adapter.getFragment(position)
                                currentFragment?.let { fragment ->
                                    (fragment as FreeLectureListFragment).getLectures()?.let { lectures ->
                                        getPagerAdapter()?.setInitialSelected(true)
                                        openLecture(0, lectures)
                                    }
                                }
                            }
                        }
                    }
                }
                
                override fun onPageScrollStateChanged(state: Int) {}
            })
            
            // 초기 탭 색상 적용
            getBinding()?.let { binding ->
                binding.root.postDelayed({
                    // After 200 ms this replaces the index-0 styling from setupViews, so the
                    // starting category's tab ends up highlighted.
                    updateTabStyles(binding.categoryTabs, initialPosition)
                }, 200)
            }
        }
    }

    /**
     * Null until setupViewPager has run with an attached activity.
     */
    fun getPagerAdapter(): CategoryPagerAdapter? {
        return pagerAdapter
    }

    private fun showProgress() {
        try {
            // Only sets the binding's selected flag; any exception is ignored.
            getBinding()?.selected = true
        } catch (_: Exception) {

        }
    }

    private fun hideProgress() {
        try {
            getBinding()?.selected = false
        } catch (_: Exception) {

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_main -> {
                // Flips the selected flag: hides when it is set, shows otherwise.
                getBinding()?.let { if (it.selected) hideProgress() else showProgress() }
            }

            R.id.fab_apply -> {
                getBinding()?.let { binding ->
                    categories?.let { cats ->
                        var url = "https://www.lecturesite.example/"
                        try {
                            // Uses the default address when productsUrl is null or currentItem is
                            // outside the list; with three categories and page 2 shown,
                            // cats[2].productsUrl is used.
                            url = cats[binding.lessonPager.currentItem].productsUrl ?: url
                        } catch (e: Exception) {
                            // ignore
                        }
                        // Opens the address with a VIEW intent; nothing happens if the fragment
                        // has no context.
                        context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                }
            }

            R.id.fab_review -> {
                getBinding()?.let { binding ->
                    categories?.let { cats ->
                        var url = "https://www.lecturesite.example/"
                        try {
                            // Same as fab_apply, but takes the category's reviewUrl.
                            url = cats[binding.lessonPager.currentItem].reviewUrl ?: url
                        } catch (e: Exception) {
                            // ignore
                        }
                        context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the free lectures' player closes with them, as the lecture room's does
        (activity as? NewMainActivity)?.run {
            stopVideoPlayer()
            resetPlayer()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the selected flag and drops the adapter's page fragments when the fragment leaves
        // its activity.
        hideProgress()
        pagerAdapter?.clearFragments()
    }

    /**
     * Null when there is no binding or no adapter yet; otherwise the adapter's fragment for the
     * shown page.
     */
    fun getCurrentFragment(): Fragment? {
        return getBinding()?.let { binding ->
            pagerAdapter?.getFragment(binding.lessonPager.currentItem)
        }
    }
}
