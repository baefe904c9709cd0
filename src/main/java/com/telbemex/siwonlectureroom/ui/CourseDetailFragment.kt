/*
 * Shows one course's detail screen: it reads course identifiers from the arguments, asks a detail
 * view model for the course, and fills the binding and a lecture list adapter when the response
 * arrives. The response observer stores the lecture list and merges download states from a second
 * observer. It then builds the category filter list on a coroutine, writes the lectures to a local
 * database, and stops observing until the fragment is shown again. One click handler covers
 * resuming playback from a fetched position, filtering by category, selection mode, downloading
 * and playing selected lectures. onCreate creates the view models and adapter before
 * onActivityCreated attaches them to the binding.
 */
package com.telbemex.siwonlectureroom.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.DetailContentsBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.ui.adapter.DividerDecoration
import com.telbemex.siwonlectureroom.ui.adapter.LectureAdapter2
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.ApiHelper as AppUtil
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import com.telbemex.siwonlectureroom.util.AppLogger as LogUtil
import com.telbemex.siwonlectureroom.util.AppConfig.NetworkState as NetworkUtil
import com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel
import com.telbemex.siwonlectureroom.viewmodel.LectureDetailViewModel
import text.span.DialogHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener for the binding and its own observer of the detail
 * response. It is added and removed as that observer by reference to itself.
 */
class CourseDetailFragment : BindingFragment<DetailContentsBinding>(), View.OnClickListener, Observer<CourseDetailResponse> {

    /**
     * Its hasDetail flag works as selection mode: true means rows are being selected, false means
     * a tap opens a lecture. Its title field carries the selected-count text.
     */
    private var detailViewModel: LectureDetailViewModel? = null
    /**
     * Holds either the whole lectureList or a category subset of it. Every filter step rebuilds
     * that subset from lectureList.
     */
    private var lectureAdapter: LectureAdapter2? = null
    private var downloadViewModel: DownloadListViewModel? = null
    /**
     * Passed to the detail request, to the binding's visibility variable and to each lecture
     * opened from here.
     */
    private var isRecommendCourse = false
    /**
     * The full lecture list from the latest successful response, or null before the first one.
     * Selection, filtering, resume lookup and the local database all read this list, not the
     * adapter's subset.
     */
    private var lectureList: ArrayList<DetailLecture>? = null
    /**
     * Filter menu entries. The list is either a single course_list_name entry, or total_course
     * followed by each category in first-seen order. It stays null until loadFilterCategories
     * posts it.
     */
    private var categoryNames: ArrayList<String>? = null
    /**
     * Becomes true the first time a non-empty download list arrives and is only ever set to true.
     * onChanged uses it to decide whether to re-apply downloadedLectures.
     */
    private var hasPendingDownloads = false
    /**
     * Set from the exam state in each response. It is false for the fail state and for any unknown
     * value, and true for the other three known states.
     */
    private var isExamAvailable = false
    private var cno = ""
    private var tno = ""
    private var courseName = ""
    private var siteCode = ""
    private var person = ""
    private var imageUrl = ""
    /**
     * The course end date in yyyy-MM-dd form, which onChanged parses. A null value skips the
     * course-state labels.
     */
    private var endDate: String? = ""
    /**
     * The last non-empty download list received, kept so it can be applied to a lecture list that
     * arrives later.
     */
    private var downloadedLectures: List<DownloadLecture> = ArrayList()
    /**
     * A Handler built with no looper uses the looper of the thread that constructs the fragment.
     * Coroutine results are posted through it so fields and views are touched on that thread.
     */
    private val handler = Handler()

    /**
     * Null or empty lists are ignored, so an empty emission does not clear download states that
     * were applied earlier.
     */
    private val downloadObserver = object : Observer<List<DownloadLecture>> {
        override fun onChanged(list: List<DownloadLecture>?) {
            LogUtil.debug("XYZ", "다운로드 리스트 value 변화 = " + list?.size)
            list?.takeIf { it.isNotEmpty() }?.let {
                hasPendingDownloads = true
                downloadedLectures = it
                // states read after the course arrived mark its rows now
                applyDownloadStates(it)
                // A full refresh, because any number of rows may have changed state.
                lectureAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Copies a network lecture into its database form for one user. Null downloadTime and tsec
     * both become "not_download_time". Local playback position, run time and duration start at
     * zero, and originalRate starts equal to rate.
     */
    private fun toLocalLecture(lecture: DetailLecture, userId: String): LocalLecture =
        LocalLecture().apply {
            lectureSno = lecture.lectureSno
            cno = lecture.cno
            seqno = lecture.seqno
            curriculum = lecture.curriculum
            cname = lecture.cname
            lname = lecture.lname
            rmin = lecture.rmin
            rsec = lecture.rsec
            sample = lecture.sample
            cate = lecture.cate
            thumbnail = lecture.thumbnail
            vodlink = lecture.vodlink
            rate = lecture.rate
            lessonIdx = lecture.lessonIdx
            isSelectMode = lecture.isSelectMode
            isSelect = lecture.isSelect
            vodlinkWay = lecture.vodlinkWay
            downloadState = lecture.downloadState
            pdflink = lecture.pdflink
            downloadTime = lecture.downloadTime ?: "not_download_time"
            this.userId = userId
            localLastPosition = 0L
            localRunTime = 0
            localDuration = 0L
            originalRate = lecture.rate
            serverPlayTime = lecture.tsec ?: "not_download_time"
        }

    /**
     * Flips selection mode in both the adapter and the view model flag, then clears the count
     * title. If hasDetail or its value is null, nothing changes.
     */
    private fun toggleSelectMode() {
        val isSelectMode = detailViewModel?.hasDetail?.get() ?: return
        lectureAdapter?.setSelectMode(!isSelectMode)
        detailViewModel?.hasDetail?.set(!isSelectMode)

        // If the fragment has no context, the mode still flips but the labels and padding are left
        // as they were.
        val context = context
        if (context != null) {
            // This branch runs when the flag was true and is now false. The labels are reset and
            // the list's bottom padding is removed.
            if (isSelectMode) {
                moveToTab("선택모드전환")
                binding?.timeText?.setText(context.getString(R.string.select_lecture))
                binding?.tvAllSelect?.setText(context.getString(R.string.title_download_list_all_select))
                binding?.rvLectureList?.setPadding(0, 0, 0, 0)
            } else {
                // The flag was false and is now true. The list gets bottom padding equal to the
                // navigation bar height, and the time label shows the cancel text.
                moveToTab("선택모드해제")
                binding?.timeText?.setText(context.getString(R.string.select_cancel))
                binding?.root?.context?.let { ctx ->
                    binding?.rvLectureList?.setPadding(0, 0, 0, AppUtil.getNavigationBarHeight(ctx))
                }
            }
        }

        detailViewModel?.title?.set("")
    }

    /**
     * Returns an empty list when no course has loaded yet.
     */
    private fun buildLocalLectures(userId: String): ArrayList<LocalLecture> {
        val localLectures = ArrayList<LocalLecture>()
        lectureList?.forEach { localLectures.add(toLocalLecture(it, userId)) }
        return localLectures
    }

    /**
     * Matches download records to lectures by lname, and the first lecture with that name takes
     * the record's state. Records with no matching lecture are skipped. For example, a record for
     * "L3" marked as downloaded sets only the first lecture named "L3".
     */
    private fun applyDownloadStates(list: List<DownloadLecture>) {
        list.forEach { downloadResult ->
            lectureList?.find { downloadResult.lname == it.lname }?.downloadState = downloadResult.downloadState
        }
    }

    /**
     * A course with only one category always reports course_list_name. Otherwise it reports the
     * label currently shown on the filter button, and total_course if that label is missing.
     */
    private fun currentFilterTitle(): String =
        if (categoryNames?.size == 1) getString(R.string.course_list_name)
        else binding?.ratingText?.text?.toString() ?: getString(R.string.total_course)

    /**
     * Builds categoryNames from lectureList off the main thread. The lecture list is then
     * refreshed on the handler's thread.
     */
    private fun loadFilterCategories() {
        LogUtil.debug("XYZ", "getfilterCategoryList")
        // The strings are read here, before the launch, because getString needs the fragment's
        // context.
        val courseListName = getString(R.string.course_list_name)
        val totalCourse = getString(R.string.total_course)
        GlobalScope.launch {
            // Returns without effect if there is no course or it has no lectures, so categoryNames
            // stays as it was.
            val lectures = lectureList ?: return@launch
            LogUtil.debug("XYZ", "mlecturelist")
            if (lectures.isEmpty()) return@launch

            // A LinkedHashMap removes duplicate categories and keeps the order of first
            // appearance. For example, categories A, B, A, C give A, B, C.
            val tmpMap = LinkedHashMap<String, String>()
            for (lecture in lectures) {
                if (!tmpMap.containsKey(lecture.cate)) {
                    tmpMap[lecture.cate] = lecture.cate
                }
            }

            LogUtil.debug("XYZ", "tmpMap size = " + tmpMap.size)
            if (tmpMap.isEmpty()) return@launch

            // With a single category the menu holds just course_list_name. The whole list is
            // shown, and the filter button is left hidden.
            if (tmpMap.size == 1) {
                val names = ArrayList<String>()
                names.add(0, courseListName)
                handler.post {
                    categoryNames = names
                    lectureAdapter?.setLectures(lectures)
                }
                return@launch
            }

            // For categories A, B, C the menu becomes total_course, A, B, C.
            val names = ArrayList(tmpMap.values)
            names.add(0, totalCourse)

            // Both posts run in order on the same thread, so categoryNames and the visible button
            // are ready before the filter runs.
            handler.post {
                categoryNames = names
                binding?.ratingText?.visibility = View.VISIBLE
            }

            // Re-applies whatever label the filter button already shows, so a reloaded course
            // keeps the category the user picked.
            handler.post { filterLectures(binding?.ratingText?.text.toString()) }
        }
    }

    /**
     * Runs from onCreate, before any view exists. It reads the arguments, with empty strings and
     * false as defaults, starts the detail request, and creates the adapter and the download view
     * model.
     */
    private fun initViewModels() {
        arguments?.let {
            cno = it.getString("cno", "")
            tno = it.getString("tno", "")
            courseName = it.getString("cname", "")
            siteCode = it.getString("site_code", "")
            isRecommendCourse = it.getBoolean("is_recommend_course", false)

            LogUtil.debug("XYZ", "siteCode = $siteCode, mIsRecommendCourse = $isRecommendCourse")
        }

        // The response is observed with the fragment as lifecycle owner, not its view. That is why
        // onChanged can run before or after the binding exists and uses null-safe binding access.
        detailViewModel = ViewModelProvider(this, LectureDetailViewModel.LectureDetailViewModelFactory()).get(LectureDetailViewModel::class.java)
        detailViewModel!!.getLectureDetailResponse().observe(this, this)
        detailViewModel!!.loadLectureDetail(loginToken, siteCode, cno, tno, "", isRecommendCourse)

        // Tapping a row either opens the lecture or, in selection mode, only updates the selected
        // count.
        lectureAdapter = LectureAdapter2(object : DetailLectureListener {
            override fun onDetailLectureSelect(lecture: DetailLecture, position: Int) {
                val mainActivity = activity as? NewMainActivity ?: return
                val localLectures = lectureList ?: return
                val detailViewModel = detailViewModel ?: return
                // The lecture opens only when selection mode is explicitly off. A null flag also
                // blocks it.
                if (detailViewModel.hasDetail.get() != false) return

                // The lecture's lessonIdx goes into the openLecture argument that other callers
                // fill with the user's lesson_idx.
                val filterName = lecture.lessonIdx
                val isSampleLecture = lecture.sample.equals("y", ignoreCase = true)
                moveToTab("선택한강의열기")
                val filteredTitle = currentFilterTitle()

                (mainActivity as NewMainActivity).openLecture(
                    lecture.cno,
                    courseName,
                    lecture.lname,
                    lecture.vodlink,
                    courseName,
                    isSampleLecture,
                    filterName,
                    lecture.lectureSno,
                    localLectures,
                    false,
                    position,
                    0L,
                    person,
                    imageUrl,
                    endDate ?: "",
                    siteCode,
                    tno,
                    categoryNames,
                    isRecommendCourse,
                    filteredTitle,
                    isExamAvailable
                )
            }

            override fun onDetailLectureClick(lecture: DetailLecture, position: Int) {
                lectureAdapter?.let { adapter ->
                    val wlessonidx = binding?.userInfo?.lesson_idx ?: ""
                    // The selected count comes from the adapter, which is given the user's
                    // lesson_idx or an empty string when no user info is bound yet.
                    detailViewModel?.title?.set(adapter.getSelectedLectures(wlessonidx).size.toString())
                }
            }
        }, courseName, siteCode)

        // Download states need the application context, so they are only observed when the
        // fragment is attached to an activity.
        activity?.let { fragmentActivity ->
            downloadViewModel = ViewModelProvider(
                this,
                DownloadListViewModel.DownloadListViewModelFactory(fragmentActivity.application)
            ).get(DownloadListViewModel::class.java)
            // Download records for this course are delivered to downloadObserver. They may arrive
            // before or after the course itself.
            downloadViewModel!!.getDownloadStates(cno).observe(this, downloadObserver)
        }
    }

    /**
     * Attaches the view model, click listener, divider and adapter to the binding.
     * executePendingBindings applies these variables immediately rather than on the next frame.
     */
    private fun setupViews() {
        moveToTab("강좌상세_화면")
        binding?.run {
            setDetailViewModel(this@CourseDetailFragment.detailViewModel)
            setClickListener(this@CourseDetailFragment)
            rvLectureList.addItemDecoration(DividerDecoration(R.drawable.divider_lecture))
            rvLectureList.adapter = lectureAdapter
            setVisible(isRecommendCourse)
            setTitle(siteCode)
            executePendingBindings()
        }
        displayPageInfo("CourseDetailFragment", false, courseName, false)
    }

    /**
     * Stores the current lecture list for the signed-in user, or for an empty user id when there
     * is none. The first time a course is stored, every row is inserted in one call. Later, each
     * lecture is updated one by one.
     */
    private fun insertLectureListLocalDB() {
        GlobalScope.launch {
            val app = activity?.application as? TelbeMexApp ?: return@launch
            try {
                val localLectures = buildLocalLectures(app.member?.id ?: "")
                if (app.getLocalLectureDatabase().localLectureDao().getLectureCountbyCno(cno, app.member?.id ?: "") == 0) {
                    app.getLocalLectureDatabase().localLectureDao().insertAllList(localLectures)
                } else {
                    lectureList?.forEach { lecture ->
                        app.getLocalLectureDatabase().localLectureDao().updateLecture(toLocalLecture(lecture, app.member?.id ?: ""))
                    }
                }
            } catch (e: Exception) {
                // Any database failure is only logged, and the screen carries on.
                LogUtil.error("ABC", "e = " + e.message)
            }
        }
    }

    /**
     * Plays the selected lectures as a queue. Playback starts at the first one, at index 0, from
     * time 0.
     */
    private fun playSelectedLectures() {
        val adapter = lectureAdapter ?: return

        adapter.let {
            val wlessonidx = binding?.userInfo?.lesson_idx ?: ""
            val selectedLectures = it.getSelectedLectures(wlessonidx)
            detailViewModel?.title?.set(selectedLectures.size.toString())
            // With nothing selected, only the count title is updated.
            if (selectedLectures.isEmpty()) return

            val selectedLecture = selectedLectures[0]
            val isSampleLecture = selectedLectures[0].sample.equals("y", ignoreCase = true)

            activity?.let { fragmentActivity ->
                val mainActivity = fragmentActivity as? NewMainActivity ?: return@let
                moveToTab("선택한강의목록열기")

                // Builds the filter list from the selected lectures, using the same rule as
                // loadFilterCategories. For example, two selected lectures both in category A give
                // just course_list_name.
                var filterList = ArrayList<String>()
                if (selectedLectures.isNotEmpty()) {
                    val tmpMap = LinkedHashMap<String, String>()
                    for (lecture in selectedLectures) {
                        if (!tmpMap.containsKey(lecture.cate)) {
                            tmpMap[lecture.cate] = lecture.cate
                        }
                    }
                    LogUtil.debug("XYZ", "tmpMap size = " + tmpMap.size)
                    if (tmpMap.isNotEmpty()) {
                        if (tmpMap.size == 1) {
                            filterList = ArrayList()
                            filterList.add(0, getString(R.string.course_list_name))
                        } else {
                            filterList = ArrayList(tmpMap.values)
                            filterList.add(0, getString(R.string.total_course))
                        }
                    }
                }

                mainActivity.openLecture(
                    selectedLecture.cno,
                    courseName,
                    selectedLecture.lname,
                    selectedLecture.vodlink,
                    courseName,
                    isSampleLecture,
                    selectedLecture.lessonIdx,
                    selectedLecture.lectureSno,
                    selectedLectures,
                    false,
                    0,
                    0L,
                    person,
                    imageUrl,
                    endDate ?: "",
                    siteCode,
                    tno,
                    filterList,
                    isExamAvailable = isExamAvailable
                )
            }
        }
    }

    /**
     * Always enters selection mode first. It then toggles between selecting and clearing every
     * lecture, based on the current label of the select-all button.
     */
    private fun selectAll() {
        moveToTab("전체선택")
        binding?.timeText?.text = getString(R.string.select_cancel)
        lectureAdapter?.setSelectMode(true)
        detailViewModel?.hasDetail?.set(true)

        binding?.let { binding ->
            if (binding.tvAllSelect.text == getString(R.string.title_download_list_all_select)) {
                binding.tvAllSelect.text = getString(R.string.title_download_list_all_unselect)
                // Marks every lecture in lectureList, including those hidden by the current
                // filter. The count shows the full size, for example "12" for twelve lectures.
                lectureList?.let {
                    it.forEach { lecture -> lecture.isSelect = true }
                    detailViewModel?.title?.set(it.size.toString())
                }
            } else {
                binding.tvAllSelect.text = getString(R.string.title_download_list_all_select)
                lectureList?.let {
                    it.forEach { lecture -> lecture.isSelect = false }
                    detailViewModel?.title?.set("0")
                }
            }
        }

        // Needed because isSelect is changed on the lecture objects directly, without going
        // through the adapter.
        lectureAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the full list for total_course. For any other title it shows the lectures whose cate
     * equals it exactly, which is an empty list when nothing matches.
     */
    private fun filterLectures(filterTitle: String) {
        if (filterTitle == getString(R.string.total_course)) {
            val localLectures = lectureList ?: return
            lectureAdapter?.setLectures(localLectures)
            return
        }

        val filteredList = ArrayList<DetailLecture>()
        lectureList?.forEach {
            if (filterTitle == it.cate) {
                filteredList.add(it)
            }
        }
        lectureAdapter?.setLectures(filteredList)
    }

    /**
     * Applies a filter chosen outside this fragment. Empty titles and course_list_name only
     * refresh the rows. So does any title when categoryNames is null or empty, because
     * `?.isEmpty() != false` is true in both cases. Only total_course and real categories change
     * the list and the button label.
     */
    fun filterByTitle(filterTitle: String) {
        when {
            filterTitle.length == 0 -> lectureAdapter?.notifyDataSetChanged()
            filterTitle == getString(R.string.course_list_name) -> lectureAdapter?.notifyDataSetChanged()
            filterTitle == getString(R.string.total_course) -> {
                binding?.ratingText?.text = filterTitle
                val localLectures = lectureList ?: return
                lectureAdapter?.setLectures(localLectures)
            }
            categoryNames?.isEmpty() != false -> lectureAdapter?.notifyDataSetChanged()
            else -> {
                val filteredList = ArrayList<DetailLecture>()
                lectureList?.forEach {
                    if (filterTitle == it.cate) {
                        filteredList.add(it)
                    }
                }
                binding?.ratingText?.text = filterTitle
                lectureAdapter?.setLectures(filteredList)
            }
        }
    }

    /**
     * The progress, state and download controls appear only when the course is active and both
     * edate and tno are present. Otherwise all five views are hidden.
     */
    private fun updateCourseStateViews(info: DetailUserInfo, isCourseActive: Boolean) {
        if (info.edate == null || info.tno == null || !isCourseActive) {
            binding?.run {
                groupProgressRate.visibility = View.GONE
                tvCourseState.visibility = View.GONE
                tvCourseStateValue.visibility = View.GONE
                actionBtnDivider.visibility = View.GONE
                tvDownload.visibility = View.GONE
            }
            return
        }

        binding?.run {
            groupProgressRate.visibility = View.VISIBLE
            tvCourseState.visibility = View.VISIBLE
            tvCourseStateValue.visibility = View.VISIBLE
            actionBtnDivider.visibility = View.VISIBLE
            tvDownload.visibility = View.VISIBLE
        }
    }

    /**
     * By this point onCreate has already created the view model and adapter that setupViews hands
     * to the binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    /**
     * Dispatches on the clicked view's id. Only one branch runs per click.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        // Resume play. The course must be loaded (state "Y") and have user info. The saved
        // position is then fetched asynchronously and handled in onMovInfoLoaded.
        if (viewId == R.id.ll_lecture_play) {
            LogUtil.debug("XYZ", "강좌상세 : 이어듣기")
            val activity = activity ?: return
            binding?.run {
                if (isLoaded) {
                    userInfo?.let { userInfo ->
                        if (activity is NewMainActivity) {
                            (activity as NewMainActivity).showProgress()
                        }

                        AppUtil.fetchMovInfo(
                            activity,
                            "lesson",
                            userInfo.tno,
                            userInfo.lesson_idx,
                            MovInfoCallback(userInfo, activity, this@CourseDetailFragment)
                        )
                    }
                } else {
                    // When the course is not loaded, the player is reset and the payment message
                    // is shown instead.
                    val activity2 = activity as? NewMainActivity
                    activity2?.resetPlayer()

                    DialogHelper.showMessage(root, getString(R.string.need_lecture_payment_info))
                }
            }

        } else if (viewId == R.id.tv_sort_lecture) {
            // Shows the categoryNames menu. Nothing opens before categories exist. The chosen
            // title becomes the button label first.
            LogUtil.debug("XYZ", "강의별 정렬 버튼")
            categoryNames?.let {
                DialogHelper.showPopupMenu(v!!.context, v, it, PopupMenu.OnMenuItemClickListener { item ->
                    LogUtil.debug("XYZ", "itemId = " + item.itemId + ", title = " + item.title)
                    binding?.ratingText?.text = item.title
                    // An item id of 0 restores the full list. Any other id filters lectures whose
                    // cate equals the item title.
                    if (item.itemId != 0) {
                        val filteredLectures = ArrayList<DetailLecture>()
                        lectureList?.forEach {
                            if (item.title == it.cate) {
                                filteredLectures.add(it)
                            }
                        }
                        lectureAdapter?.setLectures(filteredLectures)
                    } else {
                        lectureList?.let {
                            lectureAdapter?.setLectures(it)
                        }
                    }

                    return@OnMenuItemClickListener true
                })
            }

        } else if (viewId == R.id.tv_select) {
            (activity as? NewMainActivity)?.resumeIfPending()
            // The host's resumeIfPending is called before selection mode flips.
            toggleSelectMode()

        } else if (viewId == R.id.tv_download) {
            // Downloads the selected lectures. Without a course loaded, the adapter's selection is
            // what gets passed on.
            val wlessonidx = binding?.userInfo?.lesson_idx ?: ""
            val localLectures = lectureAdapter?.getSelectedLectures(wlessonidx) ?: return

            val activity = activity ?: return
            val preferences = AppPreferences(activity)
            var ok2dn = false

            // Wi-Fi downloads start at once. Off Wi-Fi without saved permission, a confirmation
            // dialog is shown and DownloadConfirmListener continues from there. Off Wi-Fi with
            // permission, a notice toast is shown and the download continues.
            if (NetworkUtil.isWifiConnected()) {
                ok2dn = true
            } else if (!preferences.isMobileDownloadAllowed()) {
                DialogHelper.showConfirmDialog(
                    activity,
                    "",
                    getString(R.string.lte_3g_netwok_info_popup_msg),
                    getString(R.string.lte_3g_netwok_setting_download_msg),
                    getString(R.string.close),
                    DownloadConfirmListener(preferences, activity, localLectures, this),
                    NoOpClickListener,
                    NoOpDismissListener
                )
                return
            }

            if (!ok2dn) {
                Toast.makeText(activity, R.string.lte_3g_netwok_info_msg, Toast.LENGTH_SHORT).show()
            }

            moveToTab("선택한강의다운로드")
            // With custom storage turned on, the download starts only when a root folder has been
            // chosen. Otherwise this branch does nothing.
            if (AppPreferences(activity).isCustomStorageEnabled()) {
                val app = activity.application as TelbeMexApp
                val fileDownloadManager = app.getFileDownloadManager()
                if (fileDownloadManager.hasRootDocument()) {
                    startDownload(activity, localLectures, fileDownloadManager.getRootDocument())
                }
            } else {
                startDownload(activity, localLectures, null)
            }
        } else if (viewId == R.id.tv_play) {
            // Plays first, while the adapter still holds the selection, then leaves selection
            // mode.
            playSelectedLectures()
            toggleSelectMode()

        } else if (viewId == R.id.tv_all_select) {
            selectAll()
        }
    }

    /**
     * Handles the fetched resume position. On success it opens the matching lecture at that
     * position. On failure it resets the player and shows the error message.
     */
    private fun onMovInfoLoaded(
        success: Boolean,
        movInfo: MovInfo?,
        errMsg: String,
        info: DetailUserInfo,
        activity: FragmentActivity
    ) {
        if (success) {
            if (movInfo == null) return
            val detailViewModel = detailViewModel ?: return
            val localLectures = lectureList ?: return

            // Does nothing while selection mode is on, or when the host is not the main activity.
            if (activity is NewMainActivity && detailViewModel.hasDetail.get() == false) {
                var targetLecture: DetailLecture? = null
                var position = 0
                var continueTime = 0L

                // The position is the lecture's index in the full lectureList, found by
                // lectureSno, not its index in any filtered view.
                for (i in localLectures.indices) {
                    val tempLecture = localLectures[i]
                    if (tempLecture.lectureSno == movInfo.lectureSno) {
                        targetLecture = tempLecture
                        position = i

                        val place = movInfo.place
                        if (place.isNotEmpty()) {
                            // the saved position is in seconds; it is capped at the lecture's running time
                            continueTime = AppUtil.toTotalMillis(tempLecture.rmin, tempLecture.rsec)
                            // The place value must be a decimal integer string. The result is the
                            // smaller of the running time and place × 1000. For example, a running
                            // time of 600000 with place "125" gives 125000, and place "700" leaves
                            // 600000. An empty place leaves 0.
                            val checktime = (Integer.parseInt(place) * 1000).toLong()
                            if (continueTime >= checktime) {
                                continueTime = checktime
                            }
                        }
                        break
                    }
                }

                // If no lecture has that lectureSno, nothing opens.
                if (targetLecture == null) return

                val isSampleLecture = targetLecture.sample.equals("y", ignoreCase = true)

                // Taken from the filter button, so the player receives the category the user is
                // viewing.
                val filterName = currentFilterTitle()

                activity.openLecture(
                    targetLecture.cno,
                    courseName,
                    targetLecture.lname,
                    targetLecture.vodlink,
                    courseName,
                    isSampleLecture,
                    info.lesson_idx,
                    targetLecture.lectureSno,
                    localLectures,
                    false,
                    position,
                    continueTime,
                    person,
                    imageUrl,
                    endDate ?: "",
                    siteCode,
                    info.tno,
                    categoryNames,
                    filterName = filterName,
                    isExamAvailable = isExamAvailable
                )

                // Records the arguments that were passed to openLecture, through the host
                // activity.
                val activity2 = this.activity as? NewMainActivity
                activity2?.recordMessage(
                    "CourseDetailFragment : 이어듣기 : success -> tmpLecture.cno = " + targetLecture.cno + " , title = " + courseName + " , tmpLecture.lanme = " + targetLecture.lname + " ," +
                            "tmpLecture.vodlink, = " + targetLecture.vodlink + " , cname = " + courseName + " , lesson_idx = " + info.lesson_idx + " , tmpLecture.lectureSno = " + targetLecture.lectureSno + " ," +
                            "position = " + position + " , continueTime = " + continueTime + " , mPerson = " + person + " , mEdate =" + (endDate ?: "") + " , siteCode = " + siteCode + " , tno = " + info.tno + ", filterName = " + filterName
                )

            }
        } else {
            (this.activity as? NewMainActivity)?.resetPlayer()

            // The failure text is logged and recorded along with the tno and lesson_idx that were
            // requested.
            LogUtil.error("XYZ", "이어보기 정보 없음")
            val activity2 = this.activity as? NewMainActivity
            activity2?.recordMessage("CourseDetailFragment : 이어듣기 : fail type = lesson,tno = " + info.tno + ",lesson_idx = " + info.lesson_idx + " msg = " + errMsg)

            binding?.let {
                try {
                    DialogHelper.showMessage(it.root, errMsg)
                } catch (e: Exception) {
                    // Only IllegalStateException is recorded. Any other exception from showing the
                    // message is dropped.
                    if (e is IllegalStateException) {
                        val activity3 = this.activity as? NewMainActivity
                        activity3?.recordMessage("CourseDetailFragment : onClick -> " + e.toString())
                    }
                }
            }
        }
    }

    /**
     * Keeps the user info and activity from the moment of the click, so the asynchronous result is
     * handled against those values.
     */
    private class MovInfoCallback internal constructor(
        private val userInfo: DetailUserInfo,
        private val activity: FragmentActivity,
        private val owner: CourseDetailFragment
    ) : AppUtil.MovInfoCallback {
        override fun onMovInfoLoaded(success: Boolean, movInfo: MovInfo?, errMsg: String) {
            owner.onMovInfoLoaded(success, movInfo, errMsg, userInfo, activity)
        }
    }

    /**
     * Runs on the dialog's confirm button. It saves mobile download permission, so later downloads
     * off Wi-Fi skip the dialog, then follows the same storage choice as onClick.
     */
    private class DownloadConfirmListener(
        private val preferences: AppPreferences,
        private val activity: FragmentActivity,
        private val localLectures: ArrayList<DetailLecture>,
        private val owner: CourseDetailFragment
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            preferences.setMobileDownloadAllowed(true)
            Toast.makeText(activity, R.string.lte_3g_netwok_info_msg, Toast.LENGTH_SHORT).show()

            if (AppPreferences(activity).isCustomStorageEnabled()) {
                val app = activity.application as TelbeMexApp
                val fileDownloadManager = app.getFileDownloadManager()
                if (fileDownloadManager.hasRootDocument()) {
                    this.owner.startDownload(activity, localLectures, fileDownloadManager.getRootDocument())
                }
            } else {
                this.owner.startDownload(activity, localLectures, null)
            }
        }
    }

    /**
     * Attached to the close button, which leaves the download unstarted.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    /**
     * Attached as the dismiss listener, so dismissing the dialog does nothing further.
     */
    private object NoOpDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {}
    }

    /**
     * Closes the error alert shown by onChanged.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Starts downloading the given lectures with this course's metadata. A second request is
     * refused with a message while the manager reports a download in progress.
     */
    fun startDownload(
        activity: Activity,
        localLectures: ArrayList<DetailLecture>,
        rootFolder: DocumentFile? = null
    ) {
        val app = activity.application as TelbeMexApp
        val fileDownloadManager = app.getFileDownloadManager()
        if (fileDownloadManager.isDownloading()) {
            binding?.let { DialogHelper.showMessage(it.root, getString(R.string.downloading_state)) }
            return
        }

        fileDownloadManager.downloadLectures(
            localLectures,
            courseName,
            siteCode,
            tno,
            person,
            imageUrl,
            endDate ?: "",
            object : FileDownloadManager.DownloadCallback {
                // Each finished lecture updates its own row, identified by cno and sno, with an ok
                // or fail marker.
                override fun onResult(success: Boolean, cno: String, sno: String) {
                    if (success) {
                        lectureAdapter?.updateDownloadState("download_result_ok", cno, sno)
                    } else {
                        lectureAdapter?.updateDownloadState("download_result_fail", cno, sno)
                    }
                }

                override fun onError(log: String) {
                    (this@CourseDetailFragment.activity as? NewMainActivity)?.recordMessage(log)
                }

                // Flips selection mode back once the whole batch is done.
                override fun onFinish() {
                    toggleSelectMode()
                }
            },
            member?.id ?: "",
            rootFolder
        )
    }

    /**
     * Handles a detail response. With a result it fills the screen, lists and storage. Without one
     * it handles the error. In both cases it stops observing, so later emissions are ignored until
     * onHiddenChanged re-registers.
     */
    override fun onChanged(response: CourseDetailResponse?) {
        LogUtil.debug("XYZ", "detail frag onchanged")
        if (response == null) return
        response.result?.let { result ->
            person = result.contents.person
            imageUrl = result.contents.img ?: ""
            endDate = result.userinfo.edate

            binding?.run {
                contents = result.contents
                userInfo = result.userinfo
                // "y".toUpperCase() is "Y", so only that exact state counts as loaded. The same
                // test decides updateCourseStateViews below.
                isLoaded = result.state == "y".toUpperCase()

                // Compares the exam state without regard to case. The three known non-fail states
                // style the label, while fail or any unknown value hides it.
                if (result.userinfo.examState.equals(Consts.ExamStatus.TYPE_FAIL.type, ignoreCase = true)) {
                    isExamAvailable = false
                    tvExamState.visibility = View.GONE
                    tvExamStateValue.visibility = View.GONE
                } else if (result.userinfo.examState.equals(Consts.ExamStatus.TYPE_NO.type, ignoreCase = true)) {
                    isExamAvailable = true
                    tvExamState.setBackgroundResource(R.drawable.round_black_bg)
                    tvExamStateValue.setText(R.string.exam_state_value_non_ready)
                    tvExamStateValue.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_text))
                } else if (result.userinfo.examState.equals(Consts.ExamStatus.TYPE_YES.type, ignoreCase = true)) {
                    isExamAvailable = true
                    tvExamState.setBackgroundResource(R.drawable.round_blue_bg)
                    tvExamStateValue.setText(R.string.exam_state_value_yes)
                    tvExamStateValue.setTextColor(ContextCompat.getColor(root.context, R.color.color_blue_text2))
                } else if (result.userinfo.examState.equals(Consts.ExamStatus.TYPE_SUCCESS.type, ignoreCase = true)) {
                    isExamAvailable = true
                    tvExamState.setBackgroundResource(R.drawable.round_black_bg)
                    tvExamStateValue.setText(R.string.exam_state_value_finish)
                    tvExamStateValue.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_text))
                } else {
                    isExamAvailable = false
                    tvExamState.visibility = View.GONE
                    tvExamStateValue.visibility = View.GONE
                }

                executePendingBindings()
            }

            // Compares whole days by formatting today and parsing it back. On the end date itself,
            // compareTo gives 0 and the course still shows as in progress. It shows as complete
            // only from the next day.
            endDate?.let { lastDate ->
                binding?.run {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val endDay = sdf.parse(lastDate)
                    val currentDay = sdf.parse(sdf.format(System.currentTimeMillis()))

                    if (currentDay.compareTo(endDay) > 0) {
                        tvCourseState.setBackgroundResource(R.drawable.round_gray_bg)
                        tvCourseState.text = getString(R.string.course_detail_complete_lecture)
                        tvCourseStateValue.setTextColor(ContextCompat.getColor(root.context, R.color.color_gray_text))
                    } else {
                        tvCourseState.setBackgroundResource(R.drawable.round_blue_bg)
                        tvCourseState.text = getString(R.string.mapage_lesson_ing)
                        tvCourseStateValue.setTextColor(ContextCompat.getColor(root.context, R.color.color_blue_text2))
                    }

                    tvCourseStateValue.text = getString(R.string.lesson_end_date, lastDate)
                }
            }

            // Every lecture's downloadState is reset before stored states are applied. The reverse
            // order would wipe states that arrived before the course.
            lectureList = result.lecture
            lectureList?.let { lectures ->
                lectures.forEach {
                    it.cname = courseName
                    it.downloadState = "not_download_state"
                }

                if (hasPendingDownloads) {
                    applyDownloadStates(downloadedLectures)
                }

                // An empty string is passed when the user info has no vodlink.
                lectureAdapter?.setVodLink(result.userinfo.vodlink ?: "")
                lectureAdapter?.updateLectures(result.lecture)
            }
            updateCourseStateViews(result.userinfo, result.state == "y".toUpperCase())

            // Stops loading, cancels the request and detaches this fragment. This keeps a single
            // response from being handled twice.
            detailViewModel?.let {
                it.stopLoading()
                it.cancelDetailRequest()
                it.getLectureDetailResponse().removeObserver(this@CourseDetailFragment)
            }

            LogUtil.debug("XYZ", "lecture count = " + (lectureAdapter?.itemCount ?: 0) + ", free count = " + (lectureAdapter?.getSampleCount() ?: 0))

            // The selection bar appears only when at least one lecture is not a sample. For
            // example, 10 items with 10 samples keep it hidden.
            if (lectureAdapter?.itemCount != lectureAdapter?.getSampleCount()) {
                binding?.let {
                    it.llSelect.visibility = View.VISIBLE
                }
            }

            // The filter categories and the database write both run on coroutines.
            loadFilterCategories()
            insertLectureListLocalDB()

        } ?: run {
            // Code "3" is passed to the host's duplicate-login handler. Any other error with a
            // message is shown in an alert, and errors without a message show nothing.
            if (response.code == "3") {
                activity?.let {
                    if (it is NewMainActivity) {
                        it.handleDuplicateLogin(response.error?.message ?: "")
                    }
                }
            } else {
                response.error?.message?.let { msg ->
                    binding?.root?.let {
                        val context = it.context ?: return@let
                        DialogHelper.showAlertDialog(
                            context,
                            getString(R.string.network_alert_title),
                            msg,
                            getString(R.string.btn_confirm),
                            DismissDialogListener
                        )
                    }
                }
            }

            detailViewModel?.let {
                it.stopLoading()
                it.cancelDetailRequest()
                it.getLectureDetailResponse().removeObserver(this@CourseDetailFragment)
            }
        }
    }

    /**
     * The request starts here, so it can already be running before the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
    }

    /**
     * Nothing to clear here, because every view reference goes through the binding.
     */
    override fun clearViews() {
    }

    /**
     * Inflates the layout through the base class, which holds the binding used by this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_course_detail, container)
    }

    /**
     * Cancels any running detail request and detaches both observers.
     */
    override fun onDetach() {
        super.onDetach()
        detailViewModel?.cancelDetailRequest()
        detailViewModel?.getLectureDetailResponse()?.removeObserver(this)
        downloadViewModel?.downloadClasses?.removeObserver(downloadObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The detail observer removes itself after every response. Showing the fragment again
        // re-registers both observers before issuing a fresh request.
        if (!hidden) {
            displayPageInfo("CourseDetailFragment", false, courseName, false)
            // back from the lecture room: the course again, with the progress the server now has
            // and the download states stored since
            downloadViewModel?.getDownloadStates(cno)?.observe(this, downloadObserver)
            // Registered before the load call, so the new response is not missed.
            detailViewModel?.getLectureDetailResponse()?.observe(this, this)
            detailViewModel?.loadLectureDetail(loginToken, siteCode, cno, tno, "", isRecommendCourse)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle keys must match the ones initViewModels reads. A missing key there falls back
         * to an empty string or false.
         */
        fun newInstance(cno: String, tno: String, cname: String, siteCode: String, isRecommendCourse: Boolean): CourseDetailFragment {
            val fragment = CourseDetailFragment()
            val bundle = Bundle()
            bundle.putString("cno", cno)
            bundle.putString("tno", tno)
            bundle.putString("cname", cname)
            bundle.putString("site_code", siteCode)
            bundle.putBoolean("is_recommend_course", isRecommendCourse)
            fragment.arguments = bundle
            return fragment
        }
    }
}
