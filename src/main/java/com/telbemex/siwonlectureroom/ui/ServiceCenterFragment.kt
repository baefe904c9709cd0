/*
 * Shows a customer-center screen as a ViewPager of tab pages, with titles taken from a string
 * array and a TabLayout bound to the pager. Callers build it through newInstance, which stores the
 * start page and a notice number in the arguments. onCreate copies those values into fields, and
 * onActivityCreated then builds the pager, adapter and tabs from them. The selected tab's label
 * uses the bold font and the others use the regular one, both right after setup and on every page
 * change. The page header is refreshed through displayPageInfo at setup and each time the fragment
 * is shown again after being hidden.
 */
package com.telbemex.siwonlectureroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.TabPagerBinding
import com.telbemex.siwonlectureroom.ui.adapter.TabPagerAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import text.span.UiHelpers

class ServiceCenterFragment : BindingFragment<TabPagerBinding>(), View.OnClickListener {

    companion object Factory {
        /**
         * Arguments are used instead of constructor parameters so the values survive when the
         * system recreates the fragment. The keys here must match the ones read in readArguments.
         */
        fun newInstance(index: Int, noticeNumber: String) : ServiceCenterFragment = ServiceCenterFragment().apply {
            this.arguments = Bundle().apply {
                putInt("page_index", index)
                putString("notice_number", noticeNumber)
            }
        }
    }

    /**
     * Start page index, 0 unless the arguments give another. It is also the tab made bold at
     * setup.
     */
    private var pageIndex: Int = 0
    /**
     * Handed to the pager adapter before the adapter is attached. It stays empty when no notice
     * number was supplied.
     */
    private var noticeNumber: String = ""

    //인터페이스 구현
    override fun onClick(view: View?) {
        when(view?.id) {

        }
    }

    /**
     * Walks the TabLayout's first child, which holds the tab views, and then each tab's children.
     * Every TextView gets the bold font if its tab index equals selectedIndex and the regular font
     * otherwise. If binding is null or loadFont returns null, that label keeps its current
     * typeface. Example: with three tabs and selectedIndex 1, tab 1 becomes bold and tabs 0 and 2
     * regular.
     */
    private fun updateTabTypeface(tabLayout: TabLayout, selectedIndex: Int) {
        (tabLayout.getChildAt(0) as ViewGroup).also { layout ->
            val tabCount = layout.childCount
            for (i in 0 until tabCount) {
                (((layout.getChildAt(i)) as ViewGroup)).also { tab ->
                    val tabChildCount = tab.childCount
                    for (j in 0 until tabChildCount) {
                        tab.getChildAt(j).also { tabView ->
                            if (tabView is TextView) {
                                if (i == selectedIndex) {
                                    binding?.also { binding ->
                                        loadFont(binding.root.context, R.font.kr_bold)?.also { typeface ->
                                            tabView.setTypeface(typeface)
                                        }
                                    }
                                } else {
                                    binding?.also { binding ->
                                        loadFont(binding.root.context, R.font.kr_regular)?.also { typeface ->
                                            tabView.setTypeface(typeface)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupTabs() {
        binding?.also { binding ->
            binding.viewpagerServiceCenter.also { pager ->
                setupPager(pager)
                // Called after setupPager so the adapter and its page titles already exist when
                // the tabs are built from the pager.
                binding.tabsCategory.setupWithViewPager(pager)
            }
            // Converts 8 dp to pixels for the current screen density before using it as tab
            // padding.
            UiHelpers.setTabPadding(binding.tabsCategory, UiHelpers.dpToPx(binding.root.context, 8f).toInt())
            // Runs once the tabs exist, so the start page's label is bold from the outset and not
            // only after the first page change.
            updateTabTypeface(binding.tabsCategory, pageIndex)
        }
        displayPageInfo("CustomerCenterFragment", false, getString(R.string.customer_center), false)
    }

    private fun setupPager(pager: ViewPager) {
        // Nothing is set up while the fragment has no activity, which leaves the pager without an
        // adapter. The child fragment manager ties the page fragments to this fragment's
        // lifecycle.
        activity?.also { activity ->
            resources.getStringArray(R.array.array_service_center).also { items ->
                childFragmentManager.also { fm ->
                    TabPagerAdapter(fm, items).also { tabAdapter ->
                        tabAdapter.setNoticeNum(noticeNumber)
                        // Keeps up to two pages on each side of the current one alive instead of
                        // destroying and recreating them while swiping.
                        pager.offscreenPageLimit = 2
                        pager.adapter = tabAdapter
                        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrollStateChanged(state: Int) = Unit
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                            // Re-applies the typefaces so the bold label follows the selected
                            // page.
                            override fun onPageSelected(position: Int) {
                                binding?.also { binding ->
                                    updateTabTypeface(binding.tabsCategory, position)
                                }
                            }
                        })
                        // Jumps to the requested start page. ViewPager clamps an index past the
                        // last page to the last page.
                        pager.setCurrentItem(pageIndex)
                    }
                }
            }
        }
    }

    private fun readArguments() {
        // Without an arguments bundle both fields keep their defaults. Missing keys fall back to 0
        // and an empty string.
        arguments?.also { bundle ->
            pageIndex = bundle.getInt("page_index", 0)
            noticeNumber = bundle.getString("notice_number", "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onActivityCreated, so setupTabs sees the start page and notice number.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_service_center, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the view exists and the host activity is attached, which setupPager
        // requires.
        setupTabs()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible again, so the header shows this screen after
        // hide/show transactions.
        if (!hidden) displayPageInfo("CustomerCenterFragment", false, getString(R.string.customer_center), false)
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
