/*
 * Shows the signed-in user's class list, loads it through a view model's LiveData, renders it in a
 * RecyclerView and routes row actions into screens, playback or start-lecture API calls.
 * onActivityCreated runs setupViewModel, which builds the adapter and registers the fragment as
 * observer, and then setupViews, which wires the list and requests the data. onChanged receives
 * each result, fills both the fragment's items list and the adapter, and after a successful load
 * detaches itself. Pull-to-refresh and the start-lecture fallback register the observer again
 * before loading. The nested action handler reads and changes the fragment's items, adapter, view
 * model and binding directly.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.RefreshListBinding
import com.telbemex.siwonlectureroom.binding.WebContentBinding
import com.telbemex.siwonlectureroom.data.network.MyClassProductResponse
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse
import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyClassAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.ui.listener.MyClassListener
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel
import ui.dialog.PopupDialog
import text.span.UiHelpers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 내강의실 화면 클래스
 */
class MyClassListFragment : BindingFragment<RefreshListBinding>(),
    View.OnClickListener,
    Observer<MyClassProductResponse> {

    /**
     * Set in setupViewModel; every use is a safe call, so calls made before setup do nothing.
     */
    private var viewModel: MyClassViewModel? = null
    /**
     * Replaced with a new instance, holding a new action handler, each time setupViewModel runs,
     * including on every pull-to-refresh.
     */
    private var adapter: MyClassAdapter? = null

    /**
     * Holds the same element objects, in the same order, as the list last submitted to the
     * adapter, because onChanged fills both from one contents list; onContentsClick indexes it by
     * adapter position and relies on that order.
     */
    private var items: ArrayList<MyClassContents> = ArrayList()

    /**
     * ViewModelProvider scoped to this fragment hands back the same view model on later calls, so
     * a refresh registers on the same LiveData rather than on a new one.
     */
    private fun setupViewModel() {
        adapter = MyClassAdapter(MyClassActionHandler(this))
        // Inside apply, the receiver is the view model, so this fragment observes its current
        // class LiveData for the lifetime of the view.
        viewModel = ViewModelProvider(this, MyClassViewModel.Factory())[MyClassViewModel::class.java].apply {
            getCurrentMyClass().observe(viewLifecycleOwner, this@MyClassListFragment)
        }
    }

    /**
     * Runs at creation and again on each pull-to-refresh: binds the layout, configures the list
     * and, when a login token exists, starts a new load.
     */
    private fun setupViews() {
        moveToTab("내강의실_화면")
        binding?.run {
            clickListener = this@MyClassListFragment
            // Gives the layout the view model, whose visible flag is set in this class when there
            // is nothing to list.
            viewModel = this@MyClassListFragment.viewModel

            recyclerView.adapter = adapter

            swipeRefresh.isEnabled = true

            // Turns 10dp into whole pixels for the gap between rows; despite its name, this value
            // is an Int pixel count, not a View.
            val view = root.context.let {
                UiHelpers.DialogHelperInstance.dpToPx(it, 10f).toInt()
            }
            // pull-to-refresh runs this again: one row gap, not one more per refresh
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(VerticalSpaceDecoration(view))
            // Turns refresh off while the list can still scroll up, meaning it is not at the top,
            // and turns it back on only at the top when it can still scroll down; a list too short
            // to scroll matches neither branch and keeps its current state.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (recyclerView.canScrollVertically(-1)) {
                        swipeRefresh.isEnabled = false
                    } else if (recyclerView.canScrollVertically(1)) {
                        swipeRefresh.isEnabled = true
                    }
                }
            })
            // A refresh reruns both setups, so the observer removed after the last successful load
            // is registered again before the new request is sent.
            swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    setupViewModel()
                    setupViews()
                }
            })
        }
        displayPageInfo("MyClassListFragment",
            true, getString(R.string.menu_my_class), false)

        // Without a token no request is sent and the loading indicator is never started.
        getLoginToken()?.let {
            // Clears the empty-list flag before the request; onChanged sets it again if the result
            // has no contents.
            viewModel?.visible?.set(false)
            viewModel?.loadMyClass(it)
            viewModel?.startLoading()
        }
        moveToTab("탭_내강의실페이지")
    }

    // 팝업을 마지막으로 닫은 날로부터 7일이 지났으면 다시 출력
    private fun isPopupDue(flag: String?): Boolean {
        if (flag == "Y") {
            val pref = AppPreferences(context!!)
            val formatter = SimpleDateFormat("yyyyMMdd")
            val compDate = Calendar.getInstance().also {
                it.time = formatter.parse(pref.getCoursePopupCloseWeek())
                it.add(Calendar.DATE, 7)
            }

            val nowCal = Calendar.getInstance()
            AppLogger.helper.debug("sigu","course date = "+compDate.time +" / "+nowCal.time)
            AppLogger.helper.debug("sigu","course date = "+nowCal.after(compDate))
            return nowCal.after(compDate)
        }
        return false
    }

    /**
     * Inflates the dialog layout, passes its root to the course-dialog helper, keeps the returned
     * dialog in the binding's viewModel variable and loads the HTML into contentView.
     */
    private fun showPopupDialog(html: String?) {
        val layoutInflater = LayoutInflater.from(context)

        DataBindingUtil.inflate<WebContentBinding>(
            layoutInflater, R.layout.dialog_view_course, // dialog view 지정
            null, false
        ).apply {
            viewModel = UiHelpers.DialogHelperInstance.createCourseDialog(context!!, root, object : PopupDialog.CourseDialogListener {
                override fun onConfirm() {
                    // Saves today in the same yyyyMMdd form that isPopupDue parses, so confirming
                    // starts the 7-day quiet period; onClose saves nothing, so closing leaves the
                    // popup due on the next check.
                    val pref = AppPreferences(context!!)
                    val date = SimpleDateFormat("yyyyMMdd").format(Date())
                    pref.setCoursePopupCloseWeek(date)
                }

                override fun onClose() {
                }

            })
            contentView.loadData(html, "text/html; charset=utf-8", "UTF-8")
        }
    }

    /**
     * 내강의실 정보 observer
     */
    override fun onChanged(productResponse: MyClassProductResponse?) {
        // Ends the refresh spinner for every emission, whether it carries data or an error.
        binding?.run {
            swipeRefresh.isRefreshing = false
        }
        productResponse?.let { response ->
            response.result?.also { result ->
                result.popup?.let {
                    // Checked before the list is handled, and only when the result carries a
                    // popup.
                    if (isPopupDue(it.flag)) {
                        showPopupDialog(it.html)
                    }
                }

                val contents = result.contents
                if (contents != null) {
                    for (elem in contents) {
                        // Every row starts collapsed after a load, whatever it showed before.
                        elem.isExpand = false
                    }

                    // items gets the same element references the adapter receives, so changing
                    // isExpand on an element of items also changes the submitted list.
                    items.clear()
                    items.addAll(contents)
                    adapter?.submitList(contents)
                    viewModel?.stopLoading()
                    // The flag is true only when the server sent an empty list.
                    if (contents.isEmpty())
                        viewModel?.visible?.set(true)
                    else
                        viewModel?.visible?.set(false)

                    // After a successful load the request is cancelled and the observer detached,
                    // so later values of this LiveData are ignored until a refresh or the
                    // start-lecture fallback observes again.
                    viewModel?.cancelMyClassRequest()
                    viewModel?.getCurrentMyClass()?.removeObserver(this)
                } else {

                    // Missing contents are treated like an empty list, but the observer stays
                    // attached.
                    viewModel?.visible?.set(true)
                    viewModel?.stopLoading()
                    viewModel?.cancelMyClassRequest()
                }
            } ?: kotlin.run {
                // No result means an error response, handled by its code.
                when (response.code) {
                    // 동일 아이디 중복 로그인 체크
                    "3" -> {
                        (activity as? NewMainActivity)?.also {
                            // Code "3" hands the error message, or an empty string when it is
                            // absent, to the activity; nothing happens if the host is not a
                            // NewMainActivity.
                            it.handleDuplicateLogin(response.error?.message ?: "")
                        }
                    }
                    // 그 외 에러
                    else -> {
                        // Any other code shows a dialog only when the response carries a message;
                        // its button just dismisses it.
                        response.message?.let {
                            binding?.run {
                                UiHelpers.DialogHelperInstance.showMessageDialog(root.context, getString(R.string.network_alert_title), it,
                                    getString(R.string.btn_confirm), DismissClickListener)
                            }
                        }
                    }
                }

                // Both error paths stop loading and cancel the request but keep the observer
                // attached.
                viewModel?.stopLoading()
                viewModel?.cancelMyClassRequest()
            }
        }
    }

    /**
     * Setup waits for the activity; the view already exists from onCreateView, so
     * viewLifecycleOwner can be used in setupViewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        setupViewModel()
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_myclass_list, container)
    }

    /**
     * Only the free-lecture button is handled; clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_go_free_lecture -> {
                openFreeLecture()
            }
        }
    }

    /**
     * Cancels any pending load and stops observing, so no result reaches a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()

        viewModel?.cancelMyClassRequest()
        viewModel?.getCurrentMyClass()?.removeObserver(this)
    }

    /**
     * Becoming visible again refreshes the page info only; no data is reloaded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            displayPageInfo("MyClassListFragment",
                true, getString(R.string.menu_my_class), false)
        }
    }

    /**
     * 무료강의 탭을 선택한다.
     */
    private fun openFreeLecture() {
        (activity as? NewMainActivity)?.run {
            openFreeLectureTab()
        }
    }

    /**
     * Receives the adapter's row callbacks and acts through the fragment it holds, reaching into
     * its items, adapter, view model and binding.
     */
    private class MyClassActionHandler(private val fragment: MyClassListFragment) : MyClassListener {

        /**
         * The recommended course's cate is passed where a course id goes, and the final true
         * argument sets the extra flag of showCourseDetail.
         */
        override fun onRecommendClick(recommendCourse: MyClassRecommendCourse, site: String, tno: String) {
            AppLogger.helper.debug("JDH", "추천코스 선택 : recommendCourse.cate = "+recommendCourse.cate +", name = "+recommendCourse.name+", site = "+site+", tno = "+tno)
            fragment.moveToTab("내강의실_추천코스")
            (fragment.activity as NewMainActivity).showCourseDetail(recommendCourse.cate, tno, recommendCourse.name, site,true)
        }

        /**
         * An empty or null link opens the in-app course detail; otherwise the link is opened
         * externally, and when no activity can handle it, a snackbar is shown instead.
         */
        override fun onCourseClick(myCourse: MyClassCourse, site: String, tno: String) {
            AppLogger.helper.debug("JDH", "cname = "+myCourse.cname+", site = "+site+", tno = "+tno+", link = "+myCourse.link)
            fragment.moveToTab("내강의실_강의실입장")
            (fragment.activity as? NewMainActivity)?.run {
                if(TextUtils.isEmpty(myCourse.link)){
                    showCourseDetail(myCourse.cno, tno, myCourse.cname, site)
                }else{
                    try {
                        openUrl(myCourse.link)
                    }catch (e : ActivityNotFoundException){
                        fragment.binding?.run {
                            UiHelpers.DialogHelperInstance.showSnackbar(root, fragment.getString(R.string.myclass_not_use_chrome_msg))
                        }
                    }
                }
            }
        }

        /**
         * Sets the element at position to the opposite of the clicked item's current state, e.g. a
         * collapsed row 2 becomes expanded, then refills the adapter's contents from items and
         * passes a fresh copy with the position so that row is redrawn.
         */
        override fun onContentsClick(myClass: MyClassContents, position: Int) {
            fragment.moveToTab("내강의실_전체보기")
            fragment.items[position].also {
                it.isExpand = !myClass.isExpand
            }
            fragment.adapter?.contents?.run {
                clear()
                addAll(fragment.items)
            }

            fragment.adapter?.updateItem(ArrayList(fragment.items), position)
        }

        /**
         * Despite its name, routes by state: "1" asks to start the lecture, "4" only shows a pause
         * notice, and any other state goes on to resume playback.
         */
        override fun onContentsDelete(myClass: MyClassContents) {
            (fragment.activity as? NewMainActivity)?.also { activity ->
                AppLogger.helper.debug("JDH", "myClass = "+myClass)
                when (myClass.state) {
                    /**
                     * state
                     * 1:시작 버튼 누르지 않은 수강코스
                     * 4:일시정지 한 경우
                     */
                    "1" -> {
                        // The positive button calls the start API; the negative one shows when the
                        // lecture will start on its own.
                        UiHelpers.DialogHelperInstance.showConfirmDialog(activity, "",
                            fragment.getString(R.string.myclass_lecture_start_msg),
                            fragment.getString(R.string.btn_confirm),
                            fragment.getString(R.string.btn_cancel),
                            DialogInterface.OnClickListener { _, _ ->
                                AppLogger.helper.info("JDH", "requestMyClassStart() API 호출")

                                fragment.viewModel?.startLoading()

                                // The loading indicator started above is stopped first in the
                                // callback, on success and failure alike.
                                ApiHelper.sendTnoRequest(activity, myClass.tno, object : ApiHelper.ResultCallback {
                                    override fun onComplete(success: Boolean, errMsg: String) {
                                        fragment.viewModel?.stopLoading()
                                        if (success) {
                                            val clist = myClass.clist
                                            // Picks the course to open in order: the item's own
                                            // cno, then the first entry of clist, else reports
                                            // that it cannot play and reloads the list.
                                            when {
                                                myClass.cno != null -> {
                                                    activity.showCourseDetail(myClass.cno, myClass.tno, myClass.cname, myClass.site)
                                                }
                                                clist != null && !clist.isEmpty() -> {
                                                    fragment.moveToTab("내강의실_수강시작")
                                                    activity.showCourseDetail(clist[0].cno, myClass.tno, myClass.cname
                                                        ?: clist[0].cname, myClass.site)
                                                }
                                                else -> {
                                                    fragment.binding?.run {
                                                        UiHelpers.DialogHelperInstance.showSnackbar(root,
                                                            fragment.getString(R.string.myclass_lerture_not_play_msg))
                                                    }

                                                    // The observer was detached after the last
                                                    // successful load, so it must be registered again
                                                    // before loading or the fresh list would never reach
                                                    // onChanged.
                                                    fragment.getLoginToken()?.let { token ->
                                                        fragment.viewModel?.getCurrentMyClass()?.observe(fragment.viewLifecycleOwner, fragment)
                                                        fragment.viewModel?.loadMyClass(token)
                                                    }
                                                }
                                            }

                                        } else {
                                            AppLogger.helper.error("JDH", "강의시작 실패!!")
                                            fragment.binding?.run {
                                                // Shows the server's message, or a default text when
                                                // the message is empty.
                                                UiHelpers.DialogHelperInstance.showSnackbar(root,
                                                    if (errMsg.isEmpty()) fragment.getString(R.string.myclass_start_lecture_fail_msg) else errMsg)
                                            }
                                        }
                                    }
                                })
                            },
                            DialogInterface.OnClickListener { _, _ ->
                                myClass.sdate?.let {
                                    val datetime =
                                        UiHelpers.DialogHelperInstance.formatDate(it, 10) +
                                                " " + fragment.getString(R.string.myclass_auto_start_lecture_date_msg)
                                    UiHelpers.DialogHelperInstance.showMessageDialog(activity, "",
                                        datetime,
                                        fragment.getString(R.string.btn_confirm),
                                        DialogInterface.OnClickListener { _, _ -> })
                                }
                            },
                            DialogInterface.OnDismissListener {

                            })
                        // Returning here keeps state "1" out of the resume-playback path below.
                        return
                    }
                    // 4 : 일시정지일 경우 안내창만 노출
                    "4" -> {
                        UiHelpers.DialogHelperInstance.showMessageDialog(activity, "",
                            fragment.getString(R.string.myclass_lecture_pause_msg),
                            fragment.getString(R.string.btn_confirm),
                            DialogInterface.OnClickListener{ _, _ ->
                                AppLogger.helper.info("JDH", "일시정지 안내~~")
                            })
                        return
                    }
                }

                (activity as? NewMainActivity)?.showProgress()
                fragment.moveToTab("내강의실_강의_이어듣기")
                // Fetches resume info for this tno with type "trade"; the result alone decides
                // whether playback uses the server's resume data or falls back.
                ApiHelper.fetchMovInfo(activity, "trade", myClass.tno, "",
                    object : ApiHelper.MovInfoCallback {
                        override fun onMovInfoLoaded(success: Boolean, movInfo: MovInfo?, errMsg: String) {
                            // On success with resume info, playback uses that info's cno and site
                            // plus the info itself, and the flag argument is "N"; a success with
                            // null info does nothing further here.
                            if (success) {
                                movInfo?.let {
                                    AppLogger.helper.debug("JDH", "이어보기 : movInfo = " + movInfo)
                                    (activity as NewMainActivity).requestPlayInfo(
                                        it.cno,
                                        myClass.tno,
                                        myClass.cname ?: "",
                                        it.site,
                                        ("n").toUpperCase(),
                                        it
                                    )
                                    (activity as? NewMainActivity)?.recordMessage(
                                        "MyClassListFragment : 이어듣기 : success -> cno = " + it.cno
                                                + " , title = " + myClass.cname
                                                + " , lessonIdx = " + it.lessonIdx
                                                + " , cname = " + myClass.cname
                                                + " , lesson_idx = " + it.lessonIdx
                                                + " , lectureSno = " + it.lectureSno
                                                + " ,place = " + it.place
                                                + " , tradeSno = " + it.tradeSno
                                                + " , rmin = " + it.rmin
                                                + " , rsec =" + it.rsec
                                                + " , siteCode = " + it.site
                                    )
                                }
                            } else {
                                // On failure the player is reset and logged, then the same
                                // fallback order as starting is used: the item's cno, else the
                                // first clist entry, each with no resume info.
                                AppLogger.helper.error("JDH", "이어보기 정보 없음")
                                (activity as? NewMainActivity)?.resetPlayerState()
                                (activity as? NewMainActivity)?.recordMessage(
                                    "MyClassListFragMent : 이어듣기 : fail " +
                                            " type = trade" +
                                            ", myClass.tno = " + myClass.tno +
                                            ",lesson_idx = " + "empty" +
                                            ", msg = " + errMsg
                                )

                                // Both fallbacks name the course cname, or for the clist case the
                                // first entry's cname when the item has none.
                                if (myClass.cno != null) {
                                    (activity as NewMainActivity).requestPlayInfo(
                                        myClass.cno,
                                        myClass.tno,
                                        myClass.cname ?: "",
                                        myClass.site,
                                        ("n").toUpperCase(),
                                        null
                                    )
                                } else {
                                    val clist = myClass.clist
                                    if (clist != null && !clist.isEmpty()) { //강의 아이디 정보가 없는 경우 패키지 다음 차시 강의로 재생
                                        (activity as NewMainActivity).requestPlayInfo(
                                            clist[0].cno,
                                            myClass.tno,
                                            myClass.cname ?: clist[0].cname,
                                            myClass.site,
                                            ("n").toUpperCase(),
                                            null
                                        )
                                    } else {
                                        (activity as? NewMainActivity)?.resetPlayerState()

                                        AppLogger.helper.error(
                                            "JDH",
                                            "이어보기 정보 및 패키지 컨텐츠 리스트 정보 아무것도 없음"
                                        )
                                        // With neither a course id nor a clist entry, only the
                                        // error message from the failed fetch is shown.
                                        fragment.binding?.let {
                                            UiHelpers.DialogHelperInstance.showSnackbar(
                                                it.root,
                                                errMsg
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Shared single instance used as the error dialog's button listener; it only dismisses the
     * dialog.
     */
    private object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Nothing to clear: views are rebuilt through setupViews.
     */
    override fun clearViews() {}

    companion object {
        /**
         * Takes no arguments, so every fragment starts with empty state and loads its data after
         * creation.
         */
        fun create(): MyClassListFragment {
            return MyClassListFragment()
        }
    }
}
