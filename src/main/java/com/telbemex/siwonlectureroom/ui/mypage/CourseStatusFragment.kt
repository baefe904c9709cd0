/*
 * Shows the signed-in user's courses as an expandable list grouped by site, lets the user filter
 * the list by lesson state, and resumes playback of a chosen or most recent lesson. Loading begins
 * in initView when a login token exists, and the view model's course list LiveData delivers the
 * response to onChanged. On success, setItems maps each site code to a category name, builds the
 * adapter, shows the total lesson count and applies the default filter. applyFilter keeps
 * filteredSiteNames and filteredLessons in step with what the adapter shows, and openLatestLesson
 * reads group positions from them before handing a lesson to startTrade.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.CurriculumBinding
import com.telbemex.siwonlectureroom.data.network.MyPageCourseListResponse
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson
import com.telbemex.siwonlectureroom.data.network.dto.MyPageLessons
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyPageCourseListAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel
import text.span.DialogHelperInstance

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CourseStatusFragment : BindingFragment<CurriculumBinding>(), View.OnClickListener, Observer<MyPageCourseListResponse> {
    private var viewModel: MyPageViewModel? = null
    private var adapter: MyPageCourseListAdapter? = null
    /**
     * Set in startTrade and cleared by its callback branches. While it is true, onLessonClick
     * ignores taps so a second play request is not started.
     */
    private var tradeInProgress: Boolean = false
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Maps a category site name to that site's lessons. HashMap has no order, so siteNames keeps
     * the names in first-seen order and supplies the group order.
     */
    private val siteLessons: HashMap<String, ArrayList<MyPageLesson>> = HashMap()
    private val siteNames: ArrayList<String> = ArrayList()

    /**
     * Output of the last applyFilter call. Adapter group positions index into filteredSiteNames,
     * so these fields must be replaced together with adapter.updateData.
     */
    private var filteredLessons: HashMap<String, ArrayList<MyPageLesson>> = HashMap()
    private var filteredSiteNames: ArrayList<String> = ArrayList()

    companion object {
        fun create(): CourseStatusFragment = CourseStatusFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_course_status, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    private fun setupViewModel() {
        // The fragment is both lifecycle owner and observer, so updates arrive only while it is at
        // least started.
        viewModel = ViewModelProvider(this, MyPageViewModel.Factory()).get(MyPageViewModel::class.java)
        viewModel?.getCurrentCourseList()?.observe(this, this)
    }

    override fun onDetach() {
        super.onDetach()

        // Stops any pending course request and detaches the observer so a late response cannot
        // reach a detached fragment.
        viewModel?.cancelCourseList()
        viewModel?.getCurrentCourseList()?.removeObserver(this)
    }

    private fun initView() {
        moveToTab("마이페이지_수강현황_화면")
        binding?.run {
            curriculum = viewModel
            clickListener = this@CourseStatusFragment
        }

        // Without a login token nothing is requested and the loading indicator is never started.
        // Repeating observe with the same owner and observer is accepted by LiveData and adds no
        // second registration.
        getLoginToken()?.let {
            viewModel?.getCurrentCourseList()?.observe(this, this)
            viewModel?.startLoading()
            viewModel?.loadCourseList(it)
        }
    }

    private fun setItems(items: ArrayList<MyPageLessons>) {
        // Posted to the main thread because it touches views. It returns early once the fragment
        // has no activity.
        GlobalScope.launch(Dispatchers.Main) {
            val activity = activity ?: return@launch
            val app = activity.application as TelbeMexApp

            // Each entry takes the first category whose siteCate matches, and sites with no match
            // are dropped. If two entries resolve to the same siteName, the name is stored once
            // and the later lesson list replaces the earlier one.
            for (lesson in items) {
                for (category in app.categories) {
                    if (lesson.site == category.siteCate) {
                        if (!siteNames.contains(category.siteName)) {
                            siteNames.add(category.siteName)
                        }
                        siteLessons[category.siteName] = lesson.lesson
                        break
                    }
                }
            }

            // True when no site matched. The error path in onChanged sets the same flag.
            viewModel?.courseVisible?.set(siteLessons.isEmpty())

            binding?.run {
                // Deferred with post so the adapter is attached on a later pass of the list view's
                // message queue.
                listCurriculum.post {
                    adapter = MyPageCourseListAdapter(activity, siteNames, siteLessons, object : MyPageLessonListener {

                        override fun onTabSelected(position: Int) {
                            moveToTab("마이페이지_수강내역_이어듣기")
                            openLatestLesson(position)
                        }

                        override fun onLessonClick(myPage: MyPageLesson) {
                            if (tradeInProgress) {
                                return
                            }
                            moveToTab("마이페이지_수강내역_확장_이어듣기")
                            startTrade(myPage)
                        }

                    })

                    listCurriculum.setAdapter(adapter)
                    var totalSize = 0

                    // siteLessons and siteNames always hold the same names, because a name is
                    // added to siteNames exactly when it is first used as a key. Indexing one by
                    // the other's size therefore stays in range.
                    for (idx in 0 until siteLessons.size) {
                        totalSize += siteLessons[siteNames[idx]]?.size ?: 0
                    }

                    // Colours the digits of the count and assumes they start at character 2 of the
                    // formatted string. The span width follows the digit count: 7 gives [2,3), 42
                    // gives [2,4), and 100 or more gives [2,5), so only three digits are coloured
                    // for counts of 1000 or more.
                    var builder = SpannableStringBuilder(getString(R.string.mapage_total_lecture_count, totalSize))
                    if (totalSize < 10) {
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#254fef")), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (totalSize > 9 && totalSize < 100) {
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#254fef")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#254fef")), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // Appended to whatever text textEmpty already holds rather than replacing it.
                    textEmpty.append(builder)
                    // The initial view uses state "2", which also lets through lessons in state
                    // "4".
                    applyFilter("2")
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        when (view.id) {
            R.id.tv_sort_lecture -> {
                moveToTab("마이페이지_수강내역_정렬")
                activity ?: return

                val arrays = resources.getStringArray(R.array.array_mypage_sort).toList()
                // Menu item ids follow the string array order. Id 0 shows every lesson, ids 1 to 3
                // filter on the matching state, and any other id falls back to "2". The chosen
                // title replaces textCount's text.
                DialogHelperInstance.showPopupMenu(view.context, view, arrays, PopupMenu.OnMenuItemClickListener {
                    AppLogger.helper.debug("DEV", "itemId = ${it.itemId}, title = ${it.title}")
                    binding?.textCount?.apply {
                        text = it.title
                    }
                    when (it.itemId) {
                        0 -> applyFilter("2", true)
                        1 -> applyFilter("1")
                        2 -> applyFilter("2")
                        3 -> applyFilter("3")
                        else -> applyFilter("2")
                    }
                    true
                })
            }
        }
    }

    /**
     * Exact state matching applies except in two cases: showAll keeps every lesson, and state "2"
     * also admits "4". Sites left empty are dropped, so positions shift. For example, with A
     * holding states 1 and 2 and B holding only 1, applyFilter("2") leaves a single group, A,
     * containing one lesson.
     */
    fun applyFilter(state: String, showAll: Boolean = false) {
        val s = state == "2"
        val tmpLessons: HashMap<String, ArrayList<MyPageLesson>> = HashMap()
        val tmpSiteNames: ArrayList<String> = ArrayList()

        // 레슨이 하나뿐인 그룹의 인덱스를 모아 둔다.
        val expondIndices = ArrayList<Int>()
        for (idx in 0 until siteNames.size) {
            val list = ArrayList<MyPageLesson>()
            val lessons = siteLessons[siteNames[idx]] ?: continue
            for (lesson in lessons) {
                if (showAll) {
                    list.add(lesson)
                } else if (s) {
                    if (lesson.state == state || lesson.state == "4") {
                        list.add(lesson)
                    }
                } else {
                    if (lesson.state == state) {
                        list.add(lesson)
                    }
                }
            }

            if (list.size > 0) {
                if(list.size == 1) {
                    expondIndices.add(idx)
                }
                tmpSiteNames.add(siteNames[idx])
                tmpLessons[siteNames[idx]] = list
            }
        }

        // If the adapter has not been created yet, only the filtered fields change.
        adapter?.updateData(tmpSiteNames, tmpLessons)

        filteredSiteNames = tmpSiteNames
        filteredLessons = tmpLessons

        // Posted so that expanding and collapsing run after the adapter has taken the new data. A
        // group with exactly one lesson opens, and every other group closes.
        binding?.listCurriculum?.apply {
            post {
                for(index in 0 until filteredSiteNames.size) {
                    if(filteredLessons[filteredSiteNames[index]]?.size == 1) {
                        this.expandGroup(index)
                    } else {
                        this.collapseGroup(index)
                    }
                }
            }
        }
    }

    /**
     * On success, observation stops and the method returns early because stopLoading has already
     * run. On failure, code "3" goes to the activity's duplicate-login handler, and any other
     * error message is shown in an alert. A null response only stops loading.
     */
    override fun onChanged(response: MyPageCourseListResponse?) {
        response?.run {
            if (result != null) {
                setItems(result!!.lessons)
                viewModel?.cancelCourseList()
                viewModel?.getCurrentCourseList()?.removeObserver(this@CourseStatusFragment)
                viewModel?.stopLoading()
                return
            } else {
                viewModel?.courseVisible?.set(true)
                if (response.code == "3") {
                    (activity as? NewMainActivity)?.handleDuplicateLogin(response.error?.message ?: "")
                } else {
                    response.error?.let {
                        it.message?.let { msg ->
                            binding?.root?.run {
                                DialogHelperInstance.showAlertDialog(context, getString(R.string.network_alert_title), msg, getString(R.string.btn_confirm), DismissListener)
                            }
                        }
                    }
                }

                viewModel?.cancelCourseList()
                viewModel?.getCurrentCourseList()?.removeObserver(this@CourseStatusFragment)
            }
        }

        viewModel?.stopLoading()
    }

    /**
     * The position is a group index in the filtered list, not in siteNames.
     */
    private fun openLatestLesson(position: Int) {
        val model = filteredLessons[filteredSiteNames[position]] ?: return
        val lessons = ArrayList<MyPageLesson>()

        for (lesson in model) {
            if (lesson.lately != null) {
                lessons.add(lesson)
            }
        }

        // Only lessons with a lately entry are candidates for resuming. With none, the group's
        // first lesson stands in; it has no wdate, so the message below shows.
        var selected = lessons.getOrElse(0) { model[0] }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val ts = selected.lately?.wdate

        // Only the first candidate's wdate is checked here. When it is null or empty, the method
        // stops with a snackbar.
        if (ts.isNullOrEmpty()) {
            binding?.run {
                DialogHelperInstance.showSnackbar(root, getString(R.string.mypage_continue_error_message))
                tradeInProgress = false
            }
            return
        }

        var maxDate = format.parse(selected.lately?.wdate)!!

        // Keeps the candidate whose parsed wdate is latest. The comparison is strict, so on a tie
        // the earlier lesson in the list stays selected.
        for (i in 0 until lessons.size) {
            val date = format.parse(lessons[i].lately?.wdate)!!
            if (maxDate.time < date.time) {
                selected = lessons[i]
                maxDate = date
            }
        }

        startTrade(selected)
    }

    /**
     * Asks for "trade" movie info for the lesson's sno while a progress indicator shows. A result
     * with movInfo plays that content's cno and site. A failure falls back to lately.cno with the
     * lesson's own site and no movInfo, and with no lately cno it shows the server message. A
     * success without movInfo and every failure first reset the player.
     */
    private fun startTrade(myPage: MyPageLesson) {
        val activity = activity as? NewMainActivity ?: return
        tradeInProgress = true

        activity.showProgress()
        ApiHelper.requestMovInfo(activity, "trade", myPage.sno, "", object : ApiHelper.MovInfoCallback {
            override fun onMovInfoLoaded(success: Boolean, movInfo: MovInfo?, msg: String) {
                if (success) {
                    if (movInfo != null) {
                        AppLogger.helper.debug("DEV", "이어보기 : movInfo = $movInfo")
                        // Passes "N" as the fifth argument.
                        activity.requestPlayInfo(movInfo.cno, myPage.sno, "", movInfo.site, "n".toUpperCase(), movInfo)
                        val mainActivity = this@CourseStatusFragment.activity as? NewMainActivity
                        mainActivity?.recordMessage("CourseStatusFrament" +
                                " : 이어듣기" +
                                " : success -> " +
                                "cno = ${movInfo.cno}" +
                                " , " +
                                "title = ${myPage.lately?.lname}" +
                                " , " +
                                "lessonIdx = ${movInfo.lessonIdx}" +
                                " ,".plus(" ") +
                                "cname = ${myPage.lately?.lname}" +
                                " , " +
                                "lesson_idx = ${movInfo.lessonIdx}" +
                                " , " +
                                "lectureSno = ${movInfo.lectureSno}" +
                                " ," +
                                "place = ${movInfo.place}" +
                                " , " +
                                "tradeSno = ${movInfo.tradeSno}" +
                                " , " +
                                "rmin = ${movInfo.rmin}" +
                                " , " +
                                "rsec =${movInfo.rsec}" +
                                " , " +
                                "siteCode = ${movInfo.site}")
                        tradeInProgress = false
                    } else {
                        activity.resetPlayerState()
                        tradeInProgress = false
                    }
                } else {
                    activity.resetPlayerState()
                    AppLogger.helper.error("DEV", "이어보기 정보 없음")
                    (this@CourseStatusFragment.activity as? NewMainActivity)?.recordMessage("CourseStatusFrament : 이어듣기 : fail type = trade, myPage.sno = ${myPage.sno},lesson_idx = empty, msg = $msg")
                    if (myPage.lately != null && myPage.lately?.cno != null) {
                        activity.requestPlayInfo(myPage.lately?.cno!!, myPage.sno, "", myPage.site, "n".toUpperCase(), null)
                        tradeInProgress = false
                    } else {
                        AppLogger.helper.error("DEV", "이어보기 정보 및 패키지 컨텐츠 리스트 정보 아무것도 없음")
                        activity.resetPlayerState()
                        binding?.run {
                            DialogHelperInstance.showSnackbar(root, msg)
                            tradeInProgress = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Called from onDestroyView so cached views do not outlive the fragment's view.
     */
    override fun clearViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Stateless, so the single instance is shared by every alert this fragment opens. The button
     * only dismisses the dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
