/*
 * Shows the course list as site sections over one flat course grid, reloading it whenever the
 * category or the sort filter changes. setupViewModel in onCreate reads the category arguments,
 * builds the course adapter and starts observing the view model; setupViews in onActivityCreated
 * then calls setFilter, which makes the first request. Each response reaches onChanged, which
 * keeps the full list in sites and a working copy in sitesList. updateSections turns sitesList
 * into adapter rows and section headers. Choosing a sort entry in a section replaces only that
 * site's entry in sitesList, so the full contents in sites stay available for the next pick.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ButtonBarBinding
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents
import com.telbemex.siwonlectureroom.data.network.dto.SiteCate
import com.telbemex.siwonlectureroom.data.network.dto.Sites
import com.telbemex.siwonlectureroom.ui.adapter.CourseAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener
import com.telbemex.siwonlectureroom.ui.popup.CurriculumActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.LectureListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.span.UiHelpers
import ui.listener.IndexListener
import ui.listener.ItemClickListener
import ui.listener.StringActionListener
import ui.section.Section
import ui.section.SectionAdapter

/**
 * The fragment is the click handler for the bound buttons and the observer of the view model's
 * lecture list response, so onClick and onChanged drive every reload.
 */
class CourseListFragment : BindingFragment<ButtonBarBinding>(), View.OnClickListener, Observer<SearchResponse> {
    /**
     * Set from the arguments in setupViewModel; index i in this list is shown at dialog index i +
     * 1, after the total entry.
     */
    private var categories: ArrayList<Category>? = null
    /**
     * Dialog index of the current category; 0 is the total entry, and picking the same index again
     * is ignored.
     */
    private var categoryIndex = 0
    private var viewModel: LectureListViewModel? = null

    private var courseAdapter: CourseAdapter? = null
    private var sectionAdapter: SectionAdapter? = null

    /**
     * Last full site list from onChanged; the sort popup always filters from these contents, never
     * from the already filtered sitesList.
     */
    private var sites: ArrayList<Sites>? = null

    /**
     * Sent with each load; the category dialog sets it to an empty string for the total entry and
     * to the category's siteCate otherwise.
     */
    private var selectedSiteCate = ""
    private var currentFilter = "lecture"

    // 리스트 재정렬을 위한 현재 Sites List 를 저장한다.
    private val sitesList = ArrayList<Sites>()

    // 현재 리스트의 정렬 기준을 가져온다.
    private val sortListener = object : ItemClickListener {
        // sortPosition indexes both sites and sitesList, and it matches section.selectedIndex from
        // buildSections; sectionedPosition is the adapter position later used for scrolling.
        override fun onItemClick(view: View, sortPosition: Int, sectionedPosition: Int) {
            AppLogger.helper.info("ABC", "sortPosition = $sortPosition, sectionedPosition = $sectionedPosition")
            sites?.let { list ->
                val titles = ArrayList<String>()
                val ids = ArrayList<Int>()
                // The titles and ids include the total entry with id -1 that onChanged put first.
                for (siteCate in list[sortPosition].siteCate) {
                    titles.add(siteCate.name)
                    ids.add(siteCate.appCate)
                }
                UiHelpers.DialogHelperInstance
                    .showSortMenu(view.context, view, titles, ids, PopupMenu.OnMenuItemClickListener { menuItem ->
                        AppLogger.helper.info("ABC", "itemId = ${menuItem.itemId}")
                        // Created inside the menu callback, so it binds to the UI thread's looper;
                        // its post delays updateSections until after this callback returns.
                        val handler = Handler()
                        GlobalScope.launch(Dispatchers.Main) {
                            sites?.let { sites ->
                                val contents = ArrayList<SearchContents>()
                                // A new list, but it holds the same SiteCate objects, so the
                                // selected flags set below also change the entries in sites.
                                val siteCate = ArrayList<SiteCate>()
                                siteCate.addAll(sites[sortPosition].siteCate)
                                val newSites = Sites(sites[sortPosition].site, contents, siteCate, "")
                                val tempContents = ArrayList<SearchContents>()
                                // Id -1 keeps every course; any other id keeps only courses whose
                                // appCate equals it, e.g. id 3 over appCates [3, 5, 3] keeps two
                                // courses.
                                if (menuItem.itemId == -1) {
                                    newSites.contents.addAll(sites[sortPosition].contents)
                                } else {
                                    for (searchContents in sites[sortPosition].contents) {
                                        if (menuItem.itemId == searchContents.appCate) {
                                            tempContents.add(searchContents)
                                        }
                                    }
                                    newSites.contents.addAll(tempContents)
                                }
                                // Only this site's slot changes, so other sections keep their
                                // current filter.
                                sitesList[sortPosition] = newSites

                                // Exactly one entry ends up selected when the id matches one
                                // appCate; buildSections shows the first selected name as the
                                // section subtitle.
                                for (index in newSites.siteCate.indices) {
                                    if (menuItem.itemId == -1) {    // Total 선택
                                        newSites.siteCate[index].selected = index == 0
                                    } else {
                                        newSites.siteCate[index].selected = menuItem.itemId == newSites.siteCate[index].appCate
                                    }
                                }

                                handler.post {
                                    updateSections(sitesList, sectionedPosition)
                                }
                            }
                        }
                        // Returning true marks the menu click as handled.
                        return@OnMenuItemClickListener true
                    })
            }
        }
    }

    private val curriculumListener = object : StringActionListener {
        // Opens CurriculumActivity with the section's site as its title and the curriculum URL as
        // its image.
        override fun onAction(site: String, curriculum_url: String) {
            activity?.let {
                val intent = Intent(it, CurriculumActivity::class.java)
                intent.putExtra("curriculum_title", site)
                intent.putExtra("curriculum_image_url", curriculum_url)
                startActivity(intent)
            }
        }
    }

    /**
     * Keyed by site name in list order; a duplicate name replaces the earlier value but keeps the
     * earlier position, so the map can hold fewer entries than the list.
     */
    private fun toSiteMap(sitesList: ArrayList<Sites>): LinkedHashMap<String, Sites> {
        val sites = LinkedHashMap<String, Sites>()
        sitesList.forEach {
            sites[it.site] = it
        }
        return sites
    }

    /**
     * sectionedPosition adds up course counts, so each header sits where its site's first course
     * falls in the flattened list. For sites with 3, 0 and 2 courses, sections start at 0 and 3.
     */
    private fun buildSections(sites: LinkedHashMap<String, Sites>): ArrayList<Section> {
        val sections = ArrayList<Section>()

        var sectionedPosition = 0
        var sortPosition = 0
        for (key in sites.keys) {
            val siteList = sites[key]
            // Sites with no courses get no header and no rows, but sortPosition still advances
            // below.
            if (siteList != null && siteList.contents.size > 0) {
                val title = getString(R.string.section_title_format, siteList.site, siteList.contents.size.toString())
                val section = Section(sectionedPosition, title, siteList.site)

                // 선택된 정렬 기준의 이름을 섹션에 표시한다.
                siteList.siteCate?.let {
                    if (it.size > 0) {
                        for (siteCate in it) {
                            if (siteCate.selected) {
                                section.subtitle = siteCate.name
                                break
                            }
                        }

                        // Gives the header the site's index in sitesList, so a sort click from
                        // this header reaches the same site; in the 3, 0, 2 example the indexes
                        // are 0 and 2.
                        section.selectedIndex = sortPosition
                    }
                }

                // Only sites with a curriculum value get the curriculum footer link that
                // curriculumListener handles.
                siteList.siteCuri?.let {
                    section.setCurriculumUrl(it)
                    section.footerText = getString(R.string.curriculum_see)
                }

                sections.add(section)
                sectionedPosition += siteList.contents.size
            }
            sortPosition++
        }
        return sections
    }

    /**
     * Uses the same key order as buildSections, so the course rows line up with the header
     * positions computed there.
     */
    private fun flattenContents(sites: LinkedHashMap<String, Sites>): ArrayList<SearchContents> {
        val contents = ArrayList<SearchContents>()
        for (key in sites.keys) {
            val siteList = sites[key]
            if (siteList != null) {
                contents.addAll(siteList.contents)
            }
        }
        return contents
    }

    private fun setupViewModel() {
        arguments?.let {
            categories = it.getParcelableArrayList(CATEGORY_LIST)
        }
        // Course clicks open the course only when the host activity is NewMainActivity; any other
        // host ignores them.
        courseAdapter = CourseAdapter(object : SearchContentsClickListener {
            override fun onSearchContentsClick(contents: SearchContents) {
                AppLogger.helper.debug("ABC", "cname = ${contents.cname}")
                activity?.let {
                    it.run {
                        if (this is NewMainActivity) {
                            openCourseDefault(contents.cno, "", contents.cname, contents.siteCate)
                        }
                    }
                }
            }
        })
        viewModel = ViewModelProvider(this, LectureListViewModel.LectureListViewModelFactory()).get(LectureListViewModel::class.java)
        // Observed with the fragment as owner; onDetach also removes this observer by hand.
        viewModel?.lectureInfoListResponse?.observe(this, this)
    }

    /**
     * Runs only while the view binding exists; a null binding skips the update without saving it
     * for later.
     */
    private fun updateSections(sites: ArrayList<Sites>, sortPosition: Int = 0) {
        val binding = binding ?: return
        val sitesMap = toSiteMap(sites)
        courseAdapter?.setCourses(flattenContents(sitesMap))

        // The SectionAdapter is created once and wraps courseAdapter; later calls only give it new
        // sections.
        if (courseAdapter is RecyclerView.Adapter<*> && sectionAdapter == null) {
            sectionAdapter = SectionAdapter(binding.root.context, R.layout.item_introduce_course_section,
                    R.id.tv_section, binding.listView, courseAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
                    R.id.tv_sort, sortListener, R.id.tv_curi, curriculumListener)
        }

        val sections = buildSections(sitesMap)
        sectionAdapter?.setSections(sections.toTypedArray())

        // 어댑터가 이미 붙어 있으면 갱신 후 스크롤 위치를 맞추고, 아니면 새로 붙인다.
        if ((binding.listView.adapter as? SectionAdapter)?.let {
                it.notifyDataSetChanged()

                this.binding?.listView?.let {
                    // Posted so the scroll runs after the refreshed rows are laid out; onChanged
                    // passes 0, so a reload returns to the top.
                    it.post(ScrollToPositionRunnable(it, this, sites, sortPosition))
                }
                true
            } != true) {
            binding.listView.adapter = sectionAdapter
        }
    }

    /**
     * Scrolls with a zero offset so the target row sits at the top; with any layout manager other
     * than GridLayoutManager it does nothing.
     */
    private class ScrollToPositionRunnable(private val view: RecyclerView, courseListFragment: CourseListFragment, list: ArrayList<Sites>, private val position: Int): Runnable {
        override fun run() {
            val layoutManager = view.layoutManager
            val gridLayoutManager = layoutManager as? GridLayoutManager
            gridLayoutManager?.let {
                it.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun setupViews() {
        moveToTab("강좌소개_화면")
        binding?.let {
            it.courseListItem = viewModel
            it.clickListener = this
            // Added once per view creation, since setupViews runs from onActivityCreated.
            it.listView.addItemDecoration(VerticalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.grid_vertical_spacing)))
        }

        val title = getString(R.string.title_course_list)
        displayPageInfo(CourseListFragment::class.java.simpleName,
                false, title, false)

        // Makes the first load, with the total category and the lecture filter.
        setFilter("lecture")
    }

    /**
     * Marks one of the three buttons as selected; an unknown filter leaves them as they are but is
     * still stored and loaded.
     */
    private fun setFilter(filter: String) {
        binding?.let {
            when (filter) {
                "lecture" -> {
                    it.leftButton.isSelected = true
                    it.centerButton.isSelected = false
                    it.rightButton.isSelected = false
                }
                "level" -> {
                    it.leftButton.isSelected = false
                    it.centerButton.isSelected = true
                    it.rightButton.isSelected = false
                }
                "hot" -> {
                    it.leftButton.isSelected = false
                    it.centerButton.isSelected = false
                    it.rightButton.isSelected = true
                }
            }
        }

        currentFilter = filter
        viewModel?.run {
            // Any pending request is cancelled before the loading state starts and the new request
            // is sent.
            cancelInfoListRequest()
            startLoading()
            loadLectureInfoList(selectedSiteCate, currentFilter)
        }
    }

    private fun showCategoryDialog(context: Context) {
        val items = ArrayList<String>().apply {
            add(getString(R.string.total_course))

            categories?.let {
                for (cate in it) {
                    add(cate.siteName)
                }
            }
        }.toTypedArray()

        // The dialog appears only if at least one category exists besides the total entry.
        if (items.size > 1) {
            with(UiHelpers.DialogHelperInstance) {
                showSingleChoiceDialog(
                        context, getString(R.string.select_course_title), items,
                        getString(R.string.btn_confirm), getString(R.string.btn_cancel),
                        object : IndexListener {

                            override fun onIndexChanged(which: Int) {
                                if (categoryIndex == which) {
                                    return
                                }
                                binding?.run {
                                    titleText.text = items[which]

                                    categoryIndex = which

                                    categories?.let {
                                        viewModel?.cancelInfoListRequest()
                                        viewModel?.startLoading()

                                        // Dialog index 0 is total; e.g. with categories [A, B],
                                        // picking 2 loads B's siteCate.
                                        selectedSiteCate = if (which == 0) "" else it[which - 1].siteCate
                                        viewModel?.loadLectureInfoList(selectedSiteCate, currentFilter)
                                    }
                                }
                            }
                        }, categoryIndex)
            }
        }
    }

    /**
     * A non-null site list, even an empty one, takes the success path; otherwise only an error
     * message is shown, if there is one.
     */
    override fun onChanged(response: SearchResponse?) {
        val sites = response?.run {
            result?.sites
        }
        sites?.let {
            // 전체 강좌가 목록 최상단에 나오도록 한다.
            for (site in it) {
                // site.siteCate 가 null 상태에서는 추가가 되어서는 안된다.
                if (site.siteCate != null && site.siteCate.size > 0 && site.siteCate[0].appCate != -1) {
                    // New total entry has id -1 and starts selected, so each section first shows
                    // the total label with every course.
                    site.siteCate.add(0, SiteCate(-1, "", getString(R.string.total_course), "", true))
                }
            }

            this.sites = sites
            sitesList.clear()
            // sitesList gets a new copy of the site references; its slots are then replaced one at
            // a time by sort picks.
            sitesList.addAll(sites)
            courseAdapter?.setCourses(ArrayList())
            updateSections(sites)
            viewModel?.stopLoading()
            return
        }

        val message = response?.error?.message
        message?.let {
            binding?.run {
                UiHelpers.DialogHelperInstance.showMessageDialog(root.context,
                        getString(R.string.network_alert_title), it, getString(R.string.btn_confirm),
                        DismissClickListener)
            }
        }
        // Loading stops on both paths, with or without an error message.
        viewModel?.stopLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // Both the category area and its icon open the same dialog.
                R.id.fl_category, R.id.ib_category -> {
                    showCategoryDialog(it.context)
                }
                R.id.btn_sort_course_name -> {
                    setFilter("lecture")
                }
                R.id.btn_sort_difficulty -> {
                    setFilter("level")
                }
                R.id.btn_sort_favorite -> {
                    setFilter("hot")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewModel()
    }

    override fun clearViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, R.layout.fragment_course_list, container)
    }

    /**
     * Shows the page title and info again each time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            val title = getString(R.string.title_course_list)
            displayPageInfo(CourseListFragment::class.java.simpleName, false, title, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops observing, releases the section adapter and cancels any pending request, so no late
     * response reaches this fragment after detach.
     */
    override fun onDetach() {
        super.onDetach()

        viewModel?.lectureInfoListResponse?.removeObserver(this)

        sectionAdapter?.release()

        viewModel?.cancelInfoListRequest()
    }

    /**
     * Shared by message dialogs; it only dismisses the dialog that was clicked.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    companion object {
        private const val CATEGORY_LIST = "category_list"

        /**
         * The only path for categories to arrive; setupViewModel reads this bundle under the same
         * key.
         */
        fun newInstance(categoryList: ArrayList<Category>) = CourseListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(CATEGORY_LIST, categoryList)
            }
        }
    }
}
