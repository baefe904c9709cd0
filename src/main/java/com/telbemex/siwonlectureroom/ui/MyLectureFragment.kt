/*
 * Shows a course's lectures as tabbed pages, with a PDF note view for the selected lecture.
 * newInstance packs every setting into the arguments bundle, readArguments copies them into fields
 * in onCreate, and initView in onActivityCreated builds the tab titles, a LecturePagerAdapter and
 * the tab styling. Tab titles come from the filter list, or else from the distinct lecture
 * categories, plus fixed titles that depend on workbook and recommendCourse. A page listener
 * restyles the tabs and, for lecture pages, tells the adapter which lecture to select. showNote
 * and downloadNote load a lecture's note from local storage or after a download, and onDestroyView
 * passes the current filter title back to the host activity.
 */
package com.telbemex.siwonlectureroom.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.PdfTabBinding
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.adapter.LecturePagerAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.ResultCallback
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import text.span.DialogHelper
import java.io.File

/**
 * binding is nullable here, so every view access goes through binding?.run and does nothing once
 * the view is gone.
 */
class MyLectureFragment : BindingFragment<PdfTabBinding>(), View.OnClickListener {

    companion object Factory {
        /**
         * Each parameter goes into the bundle under a string key that readArguments reads back, so
         * a key changed in one method must be changed in the other too. filterList may be null,
         * and readArguments then reads it back as null, which makes initView derive the categories
         * from the lectures instead.
         */
        fun newInstance(
            lectureList: ArrayList<DetailLecture>,
            courseName: String,
            cno: String,
            person: String,
            personImg: String,
            edate: String,
            lessonIdx: String,
            siteCode: String,
            tno: String,
            position: Int,
            filterList: ArrayList<String>?,
            lectureSno: String,
            recommendCourse: Boolean,
            filter: String,
            workbook: Boolean
        ): MyLectureFragment {

            val mf = MyLectureFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("lecture_list", lectureList)
            bundle.putString("course_name", courseName)
            bundle.putString("cno", cno)
            bundle.putString("person", person)
            bundle.putString("person_img", personImg)
            bundle.putString("edate", edate)
            bundle.putString("lesson_idx", lessonIdx)
            bundle.putString("site_code", siteCode)
            bundle.putString("tno", tno)
            bundle.putInt("position", position)
            bundle.putStringArrayList("filter_list", filterList)
            bundle.putString("lecture_sno", lectureSno)
            bundle.putBoolean("recomend_course", recommendCourse)
            bundle.putString("filter_name", filter)
            bundle.putBoolean("workbook", workbook)
            // The values are set as arguments rather than as fields, so the fragment manager keeps
            // them when it recreates the fragment.
            mf.arguments = bundle

            return mf
        }
    }

    /**
     * Stays null until readArguments runs, and setupPager builds no adapter while it is null.
     */
    private var lectureList: java.util.ArrayList<DetailLecture>? = null
    private var courseName = ""
    private var cno = ""
    private var person = ""
    private var personImg = ""
    private var edate = ""
    private var lessonIdx = ""
    private var siteCode = ""
    private var tno = ""
    private var position = 0
    private var filterList: java.util.ArrayList<String>? = null
    private var lectureSno = ""
    private var recommendCourse = false
    private var filterName = ""
    private var adapter: LecturePagerAdapter? = null
    /**
     * Built in setupPager. The adapter and onPageSelected both index pages by this same list, so
     * page i always shows title i.
     */
    private var tabTitles: java.util.ArrayList<String>? = null
    /**
     * Filled only in initView, and only when no filter list was passed and there is at least one
     * lecture.
     */
    private var categoryList: java.util.ArrayList<String>? = null
    /**
     * Page index chosen in setupPager, then used by initView to style the tabs for the first page
     * shown.
     */
    private var currentTab: Int = 0
    private var workbook = false
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Runs from onCreate. getString with a default returns that default when the key is absent or
     * null, so the string fields are never null. Missing numbers and flags read as 0 and false.
     */
    private fun readArguments() {
        AppLogger.d("JDH", "my lecture init data")
        arguments?.run {
            lectureList = getParcelableArrayList("lecture_list")

            courseName = getString("course_name", "")
            cno = getString("cno", "")
            person = getString("person", "")
            personImg = getString("person_img", "")
            edate = getString("edate", "")
            lessonIdx = getString("lesson_idx", "")
            siteCode = getString("site_code", "")
            tno = getString("tno", "")
            position = getInt("position")
            filterList = getStringArrayList("filter_list")
            lectureSno = getString("lecture_sno", "")
            recommendCourse = getBoolean("recomend_course")
            // Falls back to the same course_list_name title that initView gives a single-category
            // list. A fragment built without a filter name therefore still matches a tab in
            // findFilterIndex.
            filterName = getString("filter_name", getString(R.string.course_list_name))
            workbook = getBoolean("workbook")
        }
    }

    /**
     * Called from onActivityCreated, when both the binding and the host activity are available. It
     * has to build categoryList before setupPager, which uses that list when filterList is null.
     */
    private fun initView() {
        AppLogger.d("JDH", "my lecture init view")
        val activity = activity
        if (activity is NewMainActivity) {
            activity.stopVideoPlayer()
        }

        // Without a filter list, the categories are taken from the lectures
        if (filterList == null && lectureList != null) {
            AppLogger.d("JDH", "mlecturelist")
            if (lectureList!!.isNotEmpty()) {
                // Insertion order drops repeats and keeps the order each category first appears
                // in. Lectures with cates A, B, A, C give A, B, C.
                val tmpMap = LinkedHashMap<String, String>()
                for (lecture in lectureList!!) {
                    if (!tmpMap.containsKey(lecture.cate)) {
                        tmpMap[lecture.cate] = lecture.cate
                    }
                }

                AppLogger.d("JDH", "tmpMap size = ${tmpMap.size}")
                if (tmpMap.isNotEmpty()) {
                    // A single category gets one course_list_name tab instead of its own name.
                    // Several categories get a total_course tab in front, so A, B, C becomes
                    // [total, A, B, C]. An empty lecture list leaves categoryList null, and there
                    // are no filter tabs.
                    if (tmpMap.size == 1) {
                        categoryList = ArrayList()
                        categoryList?.add(0, getString(R.string.course_list_name))
                    } else {
                        categoryList = ArrayList(tmpMap.values)
                        categoryList?.add(0, getString(R.string.total_course))

                        AppLogger.d("JDH", "tmpMap size = ${tmpMap.size}")
                    }
                }
            }
        }

        binding?.run {

            // Has to come before setupWithViewPager, which builds the tabs from the adapter's
            // titles, and before updateTabStyles, which walks those tab views.
            setupPager(viewPager)

            tabLayout.setupWithViewPager(viewPager)

            // 15 dp is turned into pixels for the current screen density before it is passed as
            // the tab margin.
            DialogHelper.setTabMargin(tabLayout, DialogHelper.dpToPx(root.context, 15.0f).toInt())
            updateTabStyles(tabLayout, currentTab)

        }
    }

    private fun setCurrentTab(index: Int) {
        binding?.run {
            // Does nothing when the view is gone. The pager triggers onPageSelected only for
            // listeners already registered.
            viewPager?.setCurrentItem(index)
        }
    }

    // The selected tab is blue and bold; the others depend on the tab layout
    private fun updateTabStyles(tabLayout: TabLayout, index: Int) {
        // Child 0 of the TabLayout is treated as the strip that holds one view group per tab. Only
        // TextViews inside each tab are restyled.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabCount = vg.childCount
        for (j in 0 until tabCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildCount = vgTab.childCount
            for (i in 0 until tabChildCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    if (j == index) {
                        binding?.run {
                            loadFont(root.context, R.font.kr_bold)?.let {
                                tabViewChild.typeface = it
                            }
                            tabViewChild.setTextColor(
                                ContextCompat.getColor(root.context, R.color.color_blue)
                            )
                        }
                    } else {

                        // Unselected tabs follow these rules. With recommendCourse, tab 0 is black
                        // bold and the rest are grey regular. With exactly three tabs, all are
                        // black bold. Otherwise the first tab and the last two are black bold and
                        // the middle ones are grey regular.
                        if (recommendCourse) {
                            if (j == 0) {
                                binding?.run {
                                    tabViewChild.setTextColor(Color.BLACK)
                                    loadFont(root.context, R.font.kr_bold)?.let {
                                        tabViewChild.typeface = it
                                    }
                                }
                            } else {
                                binding?.run {
                                    tabViewChild.setTextColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.color_717171
                                        )
                                    )
                                    loadFont(root.context, R.font.kr_regular)?.let {
                                        tabViewChild.typeface = it
                                    }
                                }
                            }
                        } else if (tabCount == 3) {
                            binding?.run {
                                tabViewChild.setTextColor(Color.BLACK)
                                loadFont(root.context, R.font.kr_bold)?.let {
                                    tabViewChild.typeface = it
                                }
                            }
                        } else {

                            // With six tabs and page 2 selected, tabs 0, 4 and 5 are black bold,
                            // tabs 1 and 3 are grey, and tab 2 is blue bold.
                            if (j == 0 || j == tabCount - 1 || j == tabCount - 2) {
                                binding?.run {
                                    tabViewChild.setTextColor(Color.BLACK)
                                    loadFont(root.context, R.font.kr_bold)?.let {
                                        tabViewChild.typeface = it
                                    }
                                }
                            } else {
                                binding?.run {
                                    tabViewChild.setTextColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.color_717171
                                        )
                                    )
                                    loadFont(root.context, R.font.kr_regular)?.let {
                                        tabViewChild.typeface = it
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inside activity?.run, so nothing is built without an activity. When filterList is null it is
     * replaced by categoryList here, and findFilterIndex and onDestroyView later read the derived
     * categories.
     */
    private fun setupPager(viewPager: ViewPager) {
        activity?.run {
            tabTitles = ArrayList()

            if (workbook) {
                tabTitles?.run {
                    // A fixed title always opens the workbook tab list. Filter pages in workbook
                    // mode therefore sit one page later than their filterList index.
                    add("\uc74c\uc6d0 \ubaa9\ub85d")

                    if (filterList == null) {
                        filterList = categoryList
                    }

                    filterList?.let {
                        addAll(it)
                    }

                    // A fixed title closes the workbook list, and refreshNoteTab compares the
                    // current page title against this same literal.
                    add("\uacf5\ubd80 \uc9c8\ubb38")
                }
            } else {
                if (filterList == null) {
                    filterList = categoryList
                }

                filterList?.run {
                    tabTitles?.addAll(this)
                }

                // Recommended courses get only filter tabs. Other courses get the titles from
                // array_my_lecture_tabs after them.
                if (!recommendCourse) {
                    tabTitles?.addAll(
                        this@MyLectureFragment.resources.getStringArray(R.array.array_my_lecture_tabs)
                    )
                }
            }

            // Without a lecture list the titles are still built, but no adapter is attached, so
            // the tab layout gets no tabs.
            lectureList?.run {
                // This is a page index into tabTitles; workbook pages start with one extra tab.
                currentTab = if (workbook && !filterList.isNullOrEmpty()) findFilterIndex() + 1 else findFilterIndex()

                // The adapter receives the unshifted findFilterIndex, an index into filterList,
                // while currentTab is a page index. For a workbook with filters [total, A, B] and
                // filterName B, the adapter gets 2 and the page is 3.
                adapter = LecturePagerAdapter(
                    supportFragmentManager,
                    tabTitles!!,
                    this@run,
                    courseName,
                    cno,
                    person,
                    personImg,
                    edate,
                    lessonIdx,
                    siteCode,
                    tno,
                    position,
                    lectureSno,
                    recommendCourse,
                    findFilterIndex(),
                    workbook
                )
                viewPager.adapter = adapter

                // Three titles fill the width in fixed mode. Other counts keep the mode and
                // gravity set by the layout.
                if (tabTitles!!.size == 3) {
                    binding?.run {
                        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
                        tabLayout.tabMode = TabLayout.MODE_FIXED
                    }
                }

                // Runs before the listener below is added, so the first page shown does not go
                // through onPageSelected. initView styles it instead.
                setCurrentTab(currentTab)

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // Titles matching the Q&A, review or soundtrack strings only restyle the tabs.
                    // Every other page first tells the adapter which page is selected, then
                    // selects the lecture at the adapter's findLectureIndex, or lecture 0 when
                    // there is no adapter.
                    override fun onPageSelected(position: Int) {
                        val title = tabTitles!![position]
                        if (title == this@MyLectureFragment.getString(R.string.title_qna) ||
                            title == this@MyLectureFragment.getString(R.string.title_review) ||
                            title == this@MyLectureFragment.getString(R.string.title_soundtrack)
                        ) {

                            binding?.tabLayout?.run {
                                updateTabStyles(this, position)
                            }
                        } else {
                            adapter?.changeSelectedPosition(position)
                            adapter?.selectLecture(
                                adapter?.findLectureIndex()
                                    ?: 0
                            )

                            binding?.tabLayout?.run {
                                updateTabStyles(this, position)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })

                AppLogger.d(
                    "JDH",
                    "lecture count = ${adapter?.getLectureCount() ?: 0}, free count = ${adapter?.countSampleLectures() ?: 0}"
                )
                // The adapter was just set, so both counts come from it. The tab layout is hidden
                // when every lecture counts as a sample, and also when both counts are 0.
                if (adapter?.getLectureCount() == adapter?.countSampleLectures()) {
                    binding?.tabLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the position of filterName in filterList. A null list or a name that is not found
     * gives 0. With filters [total, A, B], name B gives 2 and name Z gives 0.
     */
    private fun findFilterIndex(): Int {
        var result = filterList?.indexOfFirst {
            this@MyLectureFragment.filterName == it
        } ?: 0

        if (result == -1) {
            result = 0
        }

        return result
    }

    /**
     * Does nothing until setupPager has created the adapter.
     */
    fun selectLecture(cno: String, lno: String) {
        adapter?.setLectureFragmentState(cno, lno)
    }

    fun getAdapter(): LecturePagerAdapter? {
        return adapter
    }

    fun reloadAdapter() {
        adapter?.reloadCurrentFragment()
    }

    /**
     * Acts only when the current page is the workbook's closing tab. The adapter refresh makes the
     * linked tab layout rebuild its tabs, so their styles have to be reapplied for page cp
     * afterwards.
     */
    fun refreshNoteTab() {
        binding?.run {
            if (tabTitles != null) {
                val cp = viewPager.currentItem
                if (tabTitles?.get(cp) == "\uacf5\ubd80 \uc9c8\ubb38" || tabTitles?.get(cp) == "\uacf5\ubd80 \uc9c8\ubb38") {
                    adapter?.run {
                        adapter!!.notifyDataSetChanged()

                        updateTabStyles(tabLayout, cp)
                    }
                }
            }
        }
    }

    /**
     * Collapsing hides both the cover and the PDF view. Expanding looks up the note link for
     * lectureSno in the adapter, using an empty string when there is no adapter. It then either
     * shows a snackbar or asks the host activity whether the note file is already stored.
     */
    fun showNote(isExpand: Boolean, lectureSno: String) {
        binding?.apply {
            val noteurl: String = adapter?.getPdfLink(lectureSno) ?: ""

            if (isExpand) {
                // Links that URLUtil rejects go to the snackbar branch. Valid ones are reduced to
                // their last path segment, so a path ending in /notes/l1.pdf gives the file name
                // l1.pdf.
                if (URLUtil.isValidUrl(noteurl)) {
                    val uri = Uri.parse(noteurl)
                    val file = uri?.lastPathSegment.orEmpty()

                    val activity = activity
                    if (activity is NewMainActivity) {
                        // The check is keyed by the file name and the member id, and downloadNote
                        // later uses the same pair to locate the file.
                        activity.checkNoteFile(
                            file,
                            member?.id.orEmpty(),
                            object : ResultCallback {
                                override fun onResult(result: Boolean, path: String) {
                                    if (result) {
                                        // The download cover is hidden before the stored PDF at
                                        // the returned path is loaded into pdfView.
                                        layoutPdf.visibility = View.GONE
                                        pdfView.visibility = View.VISIBLE
                                        val mFile = File(path)

                                        pdfView.fromFile(mFile)
                                            .load()

                                        return
                                    }

                                    // The note is not stored yet: show the cover with a download button
                                    layoutPdf.visibility = View.VISIBLE
                                    // Each failed check replaces the button's previous listener.
                                    // Only the latest link and file name get downloaded.
                                    buttonClose.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            downloadNote(noteurl, file, member?.id.orEmpty())
                                        }
                                    })
                                }
                            }
                        )
                    }
                } else {
                    val activity = activity
                    if (activity is NewMainActivity) {
                        activity.stopVideoPlayer()
                    }

                    binding?.root?.run {
                        val msg = getString(R.string.dont_have_note_info_msg)
                        DialogHelper.showSnackbar(this, msg)
                    }
                }
            } else {
                layoutPdf.visibility = View.GONE
                pdfView.visibility = View.GONE
            }
        }
    }

    /**
     * Needs an attached fragment: the application is cast to TelbeMexApp to reach the shared
     * download manager.
     */
    private fun downloadNote(noteUrl: String, file: String, mBox: String) {
        // The manager reports through callbacks. onError forwards the log to the activity and
        // onFinish calls its showProgress. onResult resets the player state, then either loads the
        // file found for the same name and member id or shows a failure snackbar.
        val downloadMgr = (activity?.application as TelbeMexApp).fileDownloadManager
        downloadMgr.downloadFile(noteUrl, file, mBox,
            object : FileDownloadManager.DownloadCallback {
                override fun onError(log: String) {
                    val activity = activity
                    if (activity is NewMainActivity) {
                        activity.recordMessage(log)
                    }
                }

                override fun onResult(result: Boolean, cno: String, sno: String) {
                    val activity = activity
                    if (activity is NewMainActivity) {
                        activity.resetPlayerState()
                    }

                    // When the view was destroyed before the download finished, binding is null
                    // and the result is not shown.
                    binding?.run {
                        if (result) {
                            val file = downloadMgr.findLocalFile(file, member?.id.orEmpty())
                            pdfView.fromFile(File(file)).load()

                            layoutPdf.visibility = View.GONE
                            pdfView.visibility = View.VISIBLE
                        } else {
                            root?.run {
                                DialogHelper.showSnackbar(this, getString(R.string.download_msg_failed))
                            }
                        }
                    }
                }

                override fun onFinish() {
                    val activity = activity
                    if (activity is NewMainActivity) {
                        activity.showProgress()
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading arguments in onCreate makes the fields ready before onCreateView and
        // onActivityCreated use them.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from BindingFragment's inflateBinding, which returns the root of
        // fragment_my_lecture_list.
        return inflateBinding(inflater, R.layout.fragment_my_lecture_list, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initView runs before displayPageInfo, and courseName is already read from the arguments
        // at this point.
        initView()
        // the app bar names the room's course, as the course detail's does
        displayPageInfo("MyLectureFragment", false, courseName, false)
    }

    override fun onClick(v: View?) {
        v?.id
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getString(R.string.total_course)

        // Falls back to 0 when the current page lies outside the filter tabs. With 3 filters and page
        // 4, index is 0.
        var index = 0
        binding?.run {
            // Subtracting the workbook's leading tab turns the page into a filterList index. In
            // workbook mode page 0 gives -1, which falls back to index 0.
            val currentTab = viewPager.currentItem - (if (workbook) 1 else 0)

            if (currentTab >= 0 && (filterList?.size ?: 0) > currentTab) {
                index = currentTab
            }
        }

        // Hands the title of the shown filter tab to the main activity
        val title = filterList?.get(index) ?: getString(R.string.total_course)

        val activity = activity
        if (activity is NewMainActivity) {
            // Runs only when the host is NewMainActivity. Any other host gets no filter name and
            // no player reset.
            activity.setFilterName(title)
            // the player and its note belong to the lecture room: the screen shown next is left whole
            activity.stopVideoPlayer()
            activity.resetPlayer()
        }

        // Runs after the activity calls, so the cache is emptied even when the host is not
        // NewMainActivity.
        clearViews()
    }

    /**
     * Clears the cache when one exists. A null viewCache leaves nothing to do.
     */
    override fun clearViews() {
        viewCache?.clear()
    }
}
