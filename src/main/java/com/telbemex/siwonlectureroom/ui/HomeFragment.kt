/*
 * Drives the home screen: banners, study state, recent and next lectures, free lectures by site,
 * new lecture videos and today's word mission. onActivityCreated calls initScreen, which builds
 * the banner list and, for a NewMainActivity host, initViewModel, which reads the category list,
 * creates the HomeViewModel, starts a full home load and registers the fragment as its observer.
 * Every load result, full or partial from the refresh buttons and site tabs, comes back through
 * onChanged, which fills each section whose field is present. Mission flow: bindMissionCheck
 * stores a TortaTorMissionPresenter in the binding, the word callbacks start the mission player
 * with request code 1199, and onActivityResult hands its result back to that presenter. The snap
 * helpers must be created in onCreate before any list setup runs, and selectedSiteIndex,
 * selectedSite, bannerCount and categoryList carry state between responses.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.player.util.DisplayUtils
import app.obvelio.login.LoginStorage
import app.tortator.storage.TortaTorPrefs
import app.video.VideoData
import app.word.listener.WordEventListener
import com.obvelio.tortator.model.dto.CheckResult
import com.obvelio.tortator.model.dto.WordData
import com.obvelio.tortator.view.TortaTorMissionPlayerActivity
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.HomeNewBinding
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.HomeNewResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture
import com.telbemex.siwonlectureroom.data.network.dto.Sementic
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.ui.adapter.FreeSiteAdapter
import com.telbemex.siwonlectureroom.ui.adapter.HomeBannerAdapter
import com.telbemex.siwonlectureroom.ui.adapter.LectureAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener
import com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener
import com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener
import com.telbemex.siwonlectureroom.ui.t.CenterSnapHelper
import com.telbemex.siwonlectureroom.ui.t.HorizontalSpaceDecoration
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppConfig
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel
import com.telbemex.siwonlectureroom.viewmodel.TortaTorMissionPresenter
import text.span.UiHelpers

/**
 * Serves as the click listener for all bound views, the observer of the home response and the word
 * event listener for mission callbacks.
 */
class HomeFragment : BindingFragment<HomeNewBinding>(),
                     View.OnClickListener,
                     Observer<HomeNewResponse>,
                     WordEventListener {

    /**
     * Properties
     */
    private var viewModel: HomeViewModel? = null
    /**
     * Created in initScreen and reused by onChanged, which only hands it new banner lists.
     */
    private var bannerAdapter: HomeBannerAdapter? = null
    /**
     * Replaced with a new adapter each time a response carries a site list.
     */
    private var freeSiteAdapter: FreeSiteAdapter? = null
    /**
     * The three lateinit snap helpers are assigned in onCreate; any setup method that runs before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var cardBannerSnapHelper: SnapHelper
    private lateinit var lectureUpdateSnapHelper: SnapHelper
    private lateinit var freeLectureSnapHelper: SnapHelper
    /**
     * Read from the "category_list" argument in initViewModel; while it is null, site prefixes
     * stay empty and LectureAdapter gets null categories.
     */
    private var categoryList: ArrayList<Category>? = null
    /**
     * Size of the last banner list; the scroll listener uses it as the total in the counter text.
     */
    private var bannerCount: Int = 0

    /***
     * Help Functions...
     */
    private fun callCenter() {
        // ACTION_DIAL only opens the dialer with the number filled in; if no app handles it, a
        // snackbar is shown, provided the binding exists.
        try {
            this.moveToTab("홈_고객센터전화")
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone_number)))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            binding?.let { UiHelpers.DialogHelperInstance.showSnackbar(it.root, getString(R.string.dont_call_message)) }
        }
    }

    /**
     * Event handling.
     */
    override fun onClick(v: View?) {
        // A null view or an id not listed here falls through and does nothing.
        when (v?.id) {
            // Each refresh button sends a partial load whose result comes back through onChanged
            // like a full load.
            R.id.iv_current_refresh -> {
                /**
                 * 수강내역 새로고침 버튼
                 */
                requestState()
            }
            R.id.iv_continue_refresh -> {
                /**
                 * 이어보고 있는 강의 새로고침 버튼
                 */
                requestMovInfo()
            }
            R.id.tv_start_btn -> {
                // A logged-in user pressing start gets no action from this branch.
                if (!hasLoginToken()) {
                    /**
                     * 시작하기 버튼 (비로그인 시 로그인 화면으로 이동)
                     */
                    (activity as? NewMainActivity)?.moveToLogin() ?: return
                }
            }
            // Sends a new mission request and resets the mission panels to their login-based
            // visibility.
            R.id.tv_today_mission_wrong_refresh -> {
                /**
                 * 오늘의 단어미션 새로고침
                 */
                updateMissionViews()
            }
            R.id.tv_play_lecutre_recently -> {
                /**
                 * 나의 강의 플레이바 - 최근 강의
                 */
                (activity as? NewMainActivity)?.apply {
                    binding?.let {
                        // Missing fields of the recent lecture become empty strings, so the call
                        // still runs when no movInfo is bound. lecture_edate is always sent empty.
                        openSementic(Sementic(contents_name = it.movInfo?.cname ?: "",
                            lecture_name = it.movInfo?.lname ?: "",
                            lecture_edate = "",
                            cno = it.movInfo?.cno ?: "",
                            lecture_sno = it.movInfo?.lectureSno ?: "",
                            lesson_idx = it.movInfo?.lessonIdx ?: "",
                            lecture_vod = it.movInfo?.mlink3 ?: "",
                            site_code = it.movInfo?.site ?: ""))
                    }

                } ?: return
            }
            // If no second lecture is bound, the tap does nothing.
            R.id.tv_play_lecutre_next -> {
                /**
                 * 나의 강의 플레이바 - 이어 보기
                 */
                (activity as? NewMainActivity)?.apply {
                    binding?.secondMovInfo?.let {
                        // Only the fields copied from secondMovInfo carry data; place and
                        // playPlace are left empty.
                        val mMovinfo = MovInfo(
                            lessonIdx = it.lessonIdx,
                            lectureSno = it.lectureSno,
                            tradeSno = it.tradeSno,
                            cno = it.cno,
                            curriculum = it.curriculum,
                            lname = it.lname,
                            rmin = it.rmin,
                            rsec = it.rsec,
                            mlink3 = it.mlink3,
                            thumbnail = it.thumbnail,
                            site = it.site,
                            place = "",
                            playPlace = ""
                        )
                        // The lecture's cno is passed as lno, and the lecture is always requested
                        // as not free.
                        requestPlayInfo(lno = it.cno,
                            tno = it.tradeSno,
                            cname = it.cname,
                            site = it.site,
                            free = "N",
                            movInfo = mMovinfo)
                    }

                } ?: return
            }
            R.id.tv_study_helper -> {
                /**
                 * 학습 도우미
                 */
                openStudyHelper()
            }
            R.id.cl_today_mission_title -> {
                /**
                 * 오늘의 단어 미션
                 */
                openTodayMission()
            }
            R.id.cl_free_lecture_title -> {
                /**
                 * 무료강의 제목.
                 */
                (activity as? NewMainActivity)?.apply {
                    openFreeLectureList()
                } ?: return
            }
            // A card with no bound lecture, or a tap before any site is selected, leads nowhere,
            // because openFreeLecture also needs selectedSite.
            R.id.cl_free_lecture0 -> {
                /**
                 * 무료강의 카드 0
                 */
                binding?.firstLecture?.lno?.let { openFreeLecture(it) }
            }
            R.id.cl_free_lecture1 -> {
                /**
                 * 무료강의 카드 1
                 */
                binding?.secondLecture?.lno?.let { openFreeLecture(it) }
            }
            R.id.cl_free_lecture2 -> {
                /**
                 * 무료강의 카드 2
                 */
                binding?.thirdLecture?.lno?.let { openFreeLecture(it) }
            }
            R.id.tv_free_lecture_show_all -> {
                /**
                 * 무료강의 전체보기 카드
                 */
                showAllFreeLectures()
            }
            R.id.tv_faq -> {
                /**
                 * 자주하는 질문 버튼
                 */
                openFaq()
            }
            R.id.tv_notice -> {
                /**
                 * 공지사항 불러오기 버튼
                 */
                openNotice()
            }
            R.id.ll_service_center -> {
                /**
                 * 고객센터 버튼
                 */
                callCenter()
            }
            // Each tap flips the tooltip between GONE and VISIBLE.
            R.id.iv_info_tooltip -> {
                /**
                 * 나의 수강내역 - 안내 말풍선 토글
                 */
                binding?.tvBalloonPopup?.run {
                    visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The host's page 0 is the FAQ and page 1 the notice page, as openNotice shows.
     */
    private fun openFaq() {
        (activity as? NewMainActivity)?.let {
            moveToTab("홈_자주하는질문")
            it.showPage(0)
        }
    }

    /**
     * Does nothing until onChanged has set selectedSite from a site list.
     */
    private fun openFreeLecture(lno: String) {
        (activity as? NewMainActivity)?.let {
            selectedSite?.let { site -> it.openFreeSite(site, lno) }
        }
    }

    private fun showAllFreeLectures() {
        (activity as? NewMainActivity)?.let {
            selectedSite?.let { site -> it.openFreeSiteDetail(site) }
        }
    }

    private fun openNotice() {
        (activity as? NewMainActivity)?.let {
            moveToTab("홈_공지사항")
            it.showPage(1)
        }
    }

    private fun openStudyHelper() {
        (activity as? NewMainActivity)?.let {
            it.showStudyHelper()
        }
    }

    /**
     * Tries the store app through the market scheme first and falls back to the web store page
     * when no app handles that scheme.
     */
    private fun openStoreListing() {
        context?.let {
            try {
                it.startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=${it.packageName}")))
            } catch (e: ActivityNotFoundException) {
                it.startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")))
            }
        }
    }

    private fun openTodayMission() {
        (activity as? NewMainActivity)?.apply {
            showTodayMission()
        } ?: return
    }

    /**
     * Position of the chosen free-lecture site tab; starts at 0, so the first site is selected on
     * the first response, and it is kept across responses so reloads keep the user's choice.
     */
    private var selectedSiteIndex: Int = 0
    private var selectedSite: HomeNewFreeSite? = null

    /**
     * Sets up the card banner RecyclerView and keeps the banner counter in sync with scrolling.
     */
    private fun setupBannerList(adapter: HomeBannerAdapter) {
        // Runs only when an activity and a binding are both present.
        activity?.let { host ->
            binding?.apply {
                rvBannerCard.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
                cardBannerSnapHelper.attachToRecyclerView(rvBannerCard)
                rvBannerCard.adapter = adapter
                (rvBannerCard.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Banner height is one third of the screen width, e.g. 1080 px wide gives 360
                    // px.
                    it.height = DisplayUtils.dialogs.getScreenWidth(root.context) / 3
                }

                val space = UiHelpers.DialogHelperInstance.dpToPx(host, 16f).toInt()
                // The spacing decoration is added with no count check; this setup runs once, from
                // initScreen.
                rvBannerCard.addItemDecoration(HorizontalSpaceDecoration(space))
                rvBannerCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The counter changes only when scrolling settles, not on every frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val layoutManager = rvBannerCard.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                // When the list can no longer scroll right it is at the end, and
                                // the counter shows the total as the position. For example, with 5
                                // banners and two visible, the first visible index is 3, which
                                // would give "4/5", so "5/5" is shown instead.
                                if (rvBannerCard.canScrollHorizontally(1)) {
                                    tvBannerCount.text = getString(R.string.home_card_banner_count, layoutManager.findFirstVisibleItemPosition() + 1, bannerCount)
                                } else {
                                    tvBannerCount.text = getString(R.string.home_card_banner_count, bannerCount, bannerCount)
                                }
                            }
                        }
                    }
                })
            }
        }
    }
    /**
     * Called on each response that has a valid site list, so the decoration is added only when the
     * list has none, to keep spacing from stacking.
     */
    private fun setupFreeLectureList(adapter: FreeSiteAdapter) {
        activity?.let { host ->
            binding?.apply {
                rvFreeLecture.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
                freeLectureSnapHelper.attachToRecyclerView(rvFreeLecture)
                rvFreeLecture.adapter = adapter
                val padding = UiHelpers.DialogHelperInstance.dpToPx(host, 15f).toInt()
                if (rvFreeLecture.itemDecorationCount == 0) rvFreeLecture.addItemDecoration(HorizontalSpaceDecoration(padding))
            }
        }
    }
    /**
     * Rebuilt on each response that carries lectures; the decoration count check keeps the spacing
     * from being added twice.
     */
    private fun setupLectureUpdateList(adapter: LectureAdapter) {
        activity?.let { host ->
            binding?.apply {
                rvLectureUpdate.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
                lectureUpdateSnapHelper.attachToRecyclerView(rvLectureUpdate)
                rvLectureUpdate.adapter = adapter
                val padding = UiHelpers.DialogHelperInstance.dpToPx(host, 16f).toInt()
                if (rvLectureUpdate.itemDecorationCount == 0) rvLectureUpdate.addItemDecoration(HorizontalSpaceDecoration(padding))
            }
        }
    }
    /**
     * Resets the mission presenter only if one is bound to the binding's category.
     */
    private fun clearMissionState() {
        binding?.let {
            (it.category as? TortaTorMissionPresenter)?.loadEmptyData()
        }
    }

    private fun initSnapHelpers() {
        cardBannerSnapHelper = CenterSnapHelper()
        lectureUpdateSnapHelper = CenterSnapHelper()
        freeLectureSnapHelper = CenterSnapHelper()
    }

    /**
     * Reached from onActivityCreated. The view model is set up only for a NewMainActivity host,
     * while page info is reported for any host.
     */
    private fun initScreen() {
        this.moveToTab("홈_화면")
        activity?.let {
            if (it is NewMainActivity) {
                initViewModel()
            }
            displayPageInfo("HomeFragment", true, "", true)
        }

        val bannerAdapter = HomeBannerAdapter(object : HomeNewBannerClickListener {
            override fun onHomeNewBannerClick(banner: HomeNewBanner) {
                var url: String
                banner.apply {
                    url = if (link.startsWith("http://") || link.startsWith("https://")) {
                        link
                    } else {
                        "http://$link"
                    }
                }
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        })
        setupBannerList(bannerAdapter)
        this.bannerAdapter = bannerAdapter
    }

    /**
     * The login check decides which mission panel shows; the wrong-answer panel is always hidden
     * here.
     */
    private fun updateMissionViews() {
        (activity as? NewMainActivity)?.apply {
            showLoading()
            requestMissionData()
        }
        binding?.let {
            it.clTodayMissionNeedLogin.visibility = if (hasLoginToken()) View.GONE else View.VISIBLE
            it.clTodayMissionIng.visibility = if (hasLoginToken()) View.VISIBLE else View.GONE
            it.clTodayMissionWrong.visibility = View.GONE
        }
    }

    /**
     * Sends an empty token when there is no login data; the free-list result for this site code
     * arrives in onChanged.
     */
    private fun requestFreeLectures(siteCode: String) {
        (activity as? NewMainActivity)?.apply {
            showLoading()
            viewModel?.loadHomeNew(LoginStorage.accessor.getLoginData(this)?.loginToken ?: "", Consts.HomeNewActParameter.FREELIST.type, siteCode)
        } ?: return
    }

    /**
     * Partial load of the recent and next lectures, with an empty token when logged out.
     */
    private fun requestMovInfo() {
        (activity as? NewMainActivity)?.apply {
            showLoading()
            viewModel?.loadHomeNew(LoginStorage.accessor.getLoginData(this)?.loginToken ?: "", Consts.HomeNewActParameter.MOVINFO.type, "")
        } ?: return
    }

    /**
     * Partial load of the study state, with an empty token when logged out.
     */
    private fun requestState() {
        (activity as? NewMainActivity)?.apply {
            showLoading()
            viewModel?.loadHomeNew(LoginStorage.accessor.getLoginData(this)?.loginToken ?: "", Consts.HomeNewActParameter.STATE.type, "")
        } ?: return
    }

    /**
     * Called from onResume and needs an attached context.
     */
    private fun refreshSession() {
        context?.let {
            ApiHelper.saveAllProgress(it)
        }
    }

    /**
     * Pushes the current login state into the binding's flag variable.
     */
    fun refreshLoginState() {
        binding?.flag = hasLoginToken()
    }

    fun setUserName(userName: String) {
        binding?.label = userName
    }

    override fun onStart2() {
        AppLogger.info("devlog", "mission - goStudyHistory()")
    }

    /**
     * Full load with an empty token and empty act and site code.
     */
    fun requestHomeData() {
        (activity as? NewMainActivity)?.apply {
            showLoading()
            viewModel?.loadHomeNew("", "", "")
        } ?: return
    }

    /**
     * Opens the mission player only when both the data and its word list are non-null.
     */
    override fun onWordShown(data: WordData?) {
        AppLogger.info("devlog", "mission - onMissionStart() : $data")

        //data.continueLno : 이어보기 강의 번호, data.continueTime : 이어보기 강의 시간
        if (data != null) {
            AppLogger.debug("HomeTortaTorLog", "시작하기")
            AppLogger.debug("HomeTortaTorLog", "data.continueTime = " + data.continueTime + ", data.continueLno = " + data.continueLno)

            context?.apply {
                data.word?.let {
                    val intent = Intent(this, TortaTorMissionPlayerActivity::class.java)
                    AppLogger.debug("HomeTortaTorLog", "data.repeat = " + data.repeat + ", data.PARAM_CONTINUE_CURRENT_REPEAT_COUNT = " + data.currentRepeat)
                    intent.putParcelableArrayListExtra("key_word", it)
                    // Resume lecture number and time are passed only here; onWordAnswered leaves
                    // them out.
                    intent.putExtra("key_continue_lno", data.continueLno)
                    intent.putExtra("key_continue_time", data.continueTime)          //Long : 이어보기 강의 시간
                    intent.putExtra("key_repeat_count", data.repeat)                         //int : 반복횟수
                    intent.putExtra("key_current_repeat_count",
                                    data.currentRepeat)    //int : 현재 반복 단어 횟수
                    // Request code 1199 is the one onActivityResult checks before updating the
                    // presenter.
                    startActivityForResult(intent, 1199)
                    // The notice about mobile data shows whenever the network is not Wi-Fi.
                    if (!AppConfig.networkState.isWifi) Toast.makeText(
                        this,
                        R.string.lte_3g_netwok_info_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * A non-null result fills the sections; a null result shows the error message if there is one.
     * In both cases the loading indicator is hidden at the end.
     */
    override fun onChanged(response: HomeNewResponse?) {
        response?.apply {
            val r = result
            if (r != null) {
                // Saves the whole result to preferences before any section is drawn.
                binding?.let { AppPreferences(it.root.context).saveHomeNewResult(r) }
                /**
                 * Banner section.
                 */
                r.banner?.let {b ->
                    bannerCount = b.size
                    // An empty banner list is not passed to the adapter, but the counter is still
                    // reset to position 1 of the new count.
                    if (bannerCount > 0) bannerAdapter?.setBanners(b)
                    binding?.apply {
                        tvBannerCount.text = getString(R.string.home_card_banner_count, 1, bannerCount)
                    }
                }

                /**
                 * Study hour section.
                 */
                r.state?.let { state ->
                    binding?.apply {
                        val rate = state.lessonRate
                        // The study state section shows only when lessonRate has text.
                        if (rate.isNullOrEmpty()) clUserDataCurrent.visibility = View.GONE else {
                            clUserDataCurrent.visibility = View.VISIBLE
                            setState(state)
                        }
                    }
                }

                /**
                 * If movinfo is not empty, the first entry is the recent lecture
                 * and the second entry is the next lecture.
                 */
                r.movinfo?.let { mi ->
                    binding?.apply {
                        if (mi.isEmpty()) {
                            clUserDataLecture.visibility = View.GONE
                        }
                        else {
                            clUserDataLecture.visibility = View.VISIBLE
                            if (mi.isNotEmpty()) {
                                var sSub = ""
                                // Uses the name of the last category whose siteCate matches the
                                // lecture's site, e.g. "[Name]" followed by the lecture name. With
                                // no match, or no list, the prefix is empty.
                                categoryList?.forEach {
                                    if (it.siteCate == mi[0].site) {
                                        sSub = "[${it.siteName}]"
                                    }
                                }
                                setTitleText(UiHelpers.DialogHelperInstance.highlightText(
                                    text = sSub + mi[0].cname,
                                    toHighlight = sSub,
                                    color = ApiHelper.getSiteColor(mi[0].site),
                                    boldToo = true
                                ))
                                // Stored in the binding so the recent-lecture play button can read
                                // it.
                                movInfo = mi[0]
                                // today's mission is that of the recent lecture's course
                                if (hasLoginToken()) (activity as? NewMainActivity)?.requestMissionData(mi[0].cno)
                            } else clLectureRecently.visibility = View.GONE

                            // A second entry shows the next-lecture row; with one entry that row
                            // is hidden.
                            if (mi.size > 1) {
                                var sSub = ""
                                categoryList?.forEach {
                                    if (it.siteCate == mi[1].site) {
                                        sSub = "[${it.siteName}]"
                                    }
                                }
                                setSubtitleText(UiHelpers.DialogHelperInstance.highlightText(
                                    text = sSub + mi[1].cname,
                                    toHighlight = sSub,
                                    color = ApiHelper.getSiteColor(mi[1].site),
                                    boldToo = true
                                ))
                                secondMovInfo = mi[1]
                                clLectureNext.visibility = View.VISIBLE
                            } else clLectureNext.visibility = View.GONE
                        }
                    }
                }
                /**
                 * Free section.
                 */
                r.free?.let { freeLecture ->
                    freeLecture.site_list?.let { siteList ->

                        val mSiteAdapter = FreeSiteAdapter(object : HomeNewFreeSiteClickListener{
                            // Tapping the tab that is already selected does nothing. Otherwise the
                            // index moves, a free-list load for that site is sent, and
                            // selectedSite is taken from the site list of the response that built
                            // this adapter.
                            override fun onFreeSiteClick(homeNewFreeSite: HomeNewFreeSite, position: Int) {

                                if (selectedSiteIndex == position) return
                                moveToTab("홈_무료강의")
                                selectedSiteIndex = position
                                requestFreeLectures(homeNewFreeSite.siteCode)
                                selectedSite = siteList[selectedSiteIndex]

                            }

                        })
                        // The adapter is filled and attached only when the stored index fits the
                        // new list. For example, with 3 sites and index 4, the list is left unset,
                        // but freeSiteAdapter is still replaced.
                        if (siteList.isNotEmpty() && siteList.size > selectedSiteIndex) {
                            siteList[selectedSiteIndex].setSelect(true)
                            mSiteAdapter.setSites(freeLecture.site_list)
                            setupFreeLectureList(mSiteAdapter)
                            selectedSite = siteList[selectedSiteIndex]
                        }

                        freeSiteAdapter = mSiteAdapter
                    }
                }

                r.free?.let { freeLecture ->
                    freeLecture.free_list?.let { freeList ->

                        binding?.apply {
                            // Marks the stored tab as selected again, since free-list responses
                            // can replace the cards.
                            freeSiteAdapter?.selectSite(selectedSiteIndex)
                            // The first two cards read entries 0 and 1, left empty when missing; a
                            // third entry fills the last card and shows the footer.
                            firstLecture = freeList.getOrNull(0)
                            secondLecture = freeList.getOrNull(1)
                            if (freeList.size > 2) {
                                thirdLecture = freeList[2]
                                footerLayout?.visibility = View.VISIBLE
                            } else {
                                footerLayout?.visibility = View.INVISIBLE
                            }

                        }
                    }
                }
                // A new LectureAdapter is built for every response that has a lecture list.
                r.lecture?.let {
                    val mAdapter = LectureAdapter(bannerClickCallback = object : HomeNewLectureClickListener {
                        override fun onHomeNewLectureClick(homeNewLecture: HomeNewLecture) {
                            this@HomeFragment.moveToTab("홈_신규강의영상")
                            // Only title and video link are passed; cno and detail are empty.
                            val data = VideoData(
                                cno = "",
                                title = homeNewLecture.title,
                                detail = "",
                                playbackUrl = homeNewLecture.vodLink
                            )
                            // Plays the new lecture video through the fragment's own playVideo.
                            this@HomeFragment.playVideo(data)
                        }
                    }, categories = categoryList)

                    mAdapter.setLectures(it)
                    setupLectureUpdateList(mAdapter)
                }
            } else {
                // The error dialog appears only when the error has a message and the binding
                // exists.
                this.error?.message?.let {

                    binding?.apply {

                        UiHelpers.DialogHelperInstance.showErrorDialog(
                            context = root.context,
                            title = getString(R.string.network_alert_title),
                            message = it,
                            btnText = getString(R.string.btn_confirm),
                            btnAction = ErrorPopupOkListener
                        )

                    }
                }
            }
        }
        (activity as? NewMainActivity)?.apply {
            // Also runs when the response itself is null.
            hideLoading()
        } ?: return
    }

    /**
     * Called from initScreen, so the binding and view lifecycle already exist.
     */
    fun initViewModel() {
        /**
         * Receive and keep data from top parent (MainActivity).
         */
        arguments?.let { args ->
            categoryList = args.getParcelableArrayList("category_list")
        }
        val host = activity ?: return
        binding?.apply {
            // The flag is set before the click listener is bound, so the first layout matches the
            // login state.
            flag = hasLoginToken()
            AppLogger.info("devlog", "isLogin = ${flag}")
            // Only logged-in users trigger a mission request and get their name label.
            if (hasLoginToken()) {
                (host as NewMainActivity).requestMissionData()
                setLabel(getMember()?.k_name ?: "")
            }
            setClickListener(this@HomeFragment)
            clTodayMissionWrong.visibility = View.GONE
        }
        val factory = HomeViewModel.HomeViewModelFactory(host.application)
        // Scoped to this fragment through its ViewModelProvider, so repeated calls get the same
        // HomeViewModel.
        val vm = ViewModelProvider(this, factory)[HomeViewModel::class.java]
        if (host is NewMainActivity) {
            // With network mode NONE, no load is sent and no observer is registered here, but the
            // view model is still stored and bound.
            if (AppConfig.networkState.mode != AppConfig.AppMode.NONE) {
                vm.loadHomeNew(LoginStorage.accessor.getLoginData(host)?.loginToken ?: "", "", "")
                // Tied to the view lifecycle, so updates stop when the view is destroyed.
                vm.getHomeNewResponse().observe(viewLifecycleOwner, this@HomeFragment)
            }
            binding?.setStatus(vm)
            viewModel = vm
        }
    }

    /**
     * Starts the mission from the beginning, without the resume lecture and time extras. The
     * data-usage notice shows even when the word list is null.
     */
    override fun onWordAnswered(data: WordData?) {
        AppLogger.info("devlog", "mission - onMissionRestart() : $data")
        context?.apply {
            if (data != null) {
                AppLogger.debug("HomeTortaTorLog", "처음부터시작")
                AppLogger.debug("HomeTortaTorLog", "data.continueTime = " + data.continueTime + ", data.continueLno = " + data.continueLno)
                data.word?.let {
                    val intent = Intent(this, TortaTorMissionPlayerActivity::class.java)
                    AppLogger.debug("HomeTortaTorLog", "data.repeat = " + data.repeat + ", data.PARAM_CONTINUE_CURRENT_REPEAT_COUNT = " + data.currentRepeat)
                    intent.putParcelableArrayListExtra("key_word", it)
                    intent.putExtra("key_repeat_count", data.repeat)                         //int : 반복횟수
                    intent.putExtra("key_current_repeat_count", data.currentRepeat)    //int : 현재 반복 단어 횟수
                    startActivityForResult(intent, 1199)
                }
                if (!AppConfig.networkState.isWifi) Toast.makeText(this, R.string.lte_3g_netwok_info_msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles the review prompt after a finished mission, only when the complete flag is set. If a
     * postponement date is stored, the prompt appears only inside the mission period. With no
     * date, the completion counter goes up and the prompt appears on the seventh completion.
     * Accepting clears the complete flag and opens the store. Declining the seventh-completion
     * prompt stores the current time, so the next finish takes the date branch.
     */
    override fun onFinish() {

        val context = this.context ?: return

        if (TortaTorPrefs.isComplete(context)) {
            val tortaTorDate = TortaTorPrefs.getTortaTorDate(context)
            // 리뷰 요청을 미룬 날짜가 있으면 미션 기간 이내인지 확인
            if (tortaTorDate != 0L) {

                binding?.category?.let { presenter ->
                    val isWithinPeriod = presenter.isWithinMissionPeriod(tortaTorDate)
                    if (isWithinPeriod) { //범위 이내인 경우에.
                        val reviewMessage = context.getString(R.string.popup_review_msg)
                        val confirm = context.getString(R.string.btn_confirm)
                        val cancel = context.getString(R.string.btn_cancel)
                        UiHelpers.DialogHelperInstance.showConfirmDialog(
                            context = context,
                            title = "",
                            message = reviewMessage,
                            positiveButton = confirm,
                            negativeButton = cancel,
                            positiveCallback = { _,_ ->
                                TortaTorPrefs.setComplete(context, false)
                                openStoreListing()
                            },
                            negativeCallback = { _,_ ->
                                TortaTorPrefs.setComplete(context, false)
                            },
                            dismissListener = ReviewPopupDismissListener
                        )
                    }
                }

            } else {

                // The increased count is saved before the check. A stored 6 becomes 7 and shows
                // the prompt, while 8 and above never match.
                var count = TortaTorPrefs.getTortaTorCount(context)

                TortaTorPrefs.setTortaTorCount(context, ++count)

                // 미션 완료 7회째에 리뷰 팝업
                if (count == 7) {
                    val reviewMessage = context.getString(R.string.popup_review_msg)
                    val confirm = context.getString(R.string.btn_confirm)
                    val cancel = context.getString(R.string.btn_cancel)
                    UiHelpers.DialogHelperInstance.showConfirmDialog(
                        context = context,
                        title = "",
                        message = reviewMessage,
                        positiveButton = confirm,
                        negativeButton = cancel,
                        positiveCallback = { _,_ ->
                            TortaTorPrefs.setComplete(context, false)
                            openStoreListing()
                        },
                        negativeCallback = { _,_ ->
                            val tortaTorTimeMillis = System.currentTimeMillis()
                            TortaTorPrefs.setTortaTorDate(context, tortaTorTimeMillis)
                        },
                        dismissListener = ReviewPromptDismissListener
                    )
                }

            }
        }
    }

    /**
     * A stateFlag of "Y" becomes true, which is passed as siteCode. The new presenter gets this
     * binding and becomes its category, replacing any earlier one.
     */
    fun bindMissionCheck(checkResult: CheckResult) {
        activity?.let { host ->
            binding?.apply {
                val token = LoginStorage.accessor.getLoginData(root.context)?.loginToken ?: ""
                val id = LoginStorage.accessor.getLoginData(root.context)?.loginId ?: ""
                val stateFlag = checkResult.stateFlag == "Y"
                val presenter = TortaTorMissionPresenter(
                    activity = host,
                    loginToken = token,
                    loginId = id,
                    lessonIdx = checkResult.lessonIdx,
                    siteCode = stateFlag,
                    controller = this@HomeFragment
                )
                presenter.binding = this
                category = presenter
            }
        }
    }
    /**
     * 미션 실패
     */
    fun showMissionFailed() {
        // Shows only the wrong-answer panel, then resets the presenter and hides loading.
        binding?.apply {
            clTodayMissionNeedLogin.visibility = View.GONE
            clTodayMissionIng.visibility = View.GONE
            clTodayMissionWrong.visibility = View.VISIBLE
        }
        clearMissionState()
        (activity as NewMainActivity).hideLoading()
    }

    /**
     * Life cycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Snap helpers are created here because the list setup methods call into them.
        super.onCreate(savedInstanceState)
        initSnapHelpers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_home, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the screen once the host activity exists, since initScreen checks the activity's
        // type.
        initScreen()
    }

    override fun onStart() {
        super.onStart()
        binding?.root?.let { root ->
            val cache = AppPreferences(root.context)
            // The push event popup shows at most once, and only after the one-time push alarm
            // notice has been shown.
            if (cache.isShowOneTimeForPushAlarm() && !cache.isShowOneTimeForPushEventAlarm) {
                /**
                 * Check if user is logged in with auto login.
                 */
                val loginData = LoginStorage.accessor.getLoginData(root.context)
                // Only auto-login users with a non-empty loginToken get the popup.
                loginData ?: return
                if (!loginData.isAutoLogin) return
                if(loginToken.isNullOrEmpty()) return
                // The shown flag is saved before the dialog opens, so a later onStart cannot show
                // it again.
                cache.setShowOneTimeForPushEventAlarm(true)
                val title = getString(R.string.push_event_enable_popup_title)
                val msg = getString(R.string.push_event_enable_popup_msg)
                val btnOk = getString(R.string.btn_confirm)
                val btnCancel = getString(R.string.btn_cancel)

                root.context.let {

                    // Confirm sends "Y", "Y", "N" to the host's push setting update; cancel sends
                    // "N" for all three.
                    UiHelpers.DialogHelperInstance.showConfirmDialog(
                        context = it,
                        title = title,
                        message = msg,
                        positiveButton = btnOk,
                        negativeButton = btnCancel,
                        positiveCallback = { _,_ ->
                            (activity as? NewMainActivity)?.updatePushSetting("Y", "Y", "N")
                        },
                        negativeCallback = {_, _ ->
                            (activity as? NewMainActivity)?.updatePushSetting("N", "N", "N")
                        },
                        dismissListener = LoginPopupDismissListener
                    )

                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the mission player.
        refreshSession()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels pending requests and stops observing before the fragment leaves its activity.
        viewModel?.cancelHomeRequest()
        viewModel?.getHomeNewResponse()?.removeObserver(this)
        viewModel?.cancelBannerRequest()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Page info is reported again each time the fragment becomes visible.
            displayPageInfo("HomeFragment", true, "", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used in onWordShown and onWordAnswered. Missing data or
        // extras default to "" and 0, so updateMissionData always receives values.
        if (requestCode == 1199) {
            var lectureStatus = ""
            var lno = ""
            var continueTime: Long = 0
            var currentRepeatCount = 0
            if (data != null) {
                lectureStatus = data.getStringExtra("key_word_text") ?: ""
                lno = data.getStringExtra("key_continue_lno") ?: ""
                continueTime = data.getLongExtra("key_continue_time", 0)
                currentRepeatCount = data.getIntExtra("key_current_repeat_count", 0)
            }
            AppLogger.debug("TortaTorLog", "wordText:" + lectureStatus + ", lno:" + lno + ", continueTime:" + continueTime + ", currentRepeatCount:" + currentRepeatCount)
            binding?.let {
                (it.category as? TortaTorMissionPresenter)?.updateMissionData(wordText = lectureStatus, lno = lno, continueTime = continueTime, currentRepeat = currentRepeatCount)
            }
        }
    }

    companion object {

        /**
         * Use this function to create Home fragment instance
         * @param siteList List of site category data.
         * @return HomeFragment instance.
         */
        fun newInstance(siteList: ArrayList<Category>) = HomeFragment().apply {
            // The list is read back under the same key in initViewModel.
            val args = Bundle()
            args.putParcelableArrayList("category_list", siteList)
            arguments = args
        }

        @JvmStatic
        @BindingAdapter("lastDay")
        fun bindLastDay(textView: TextView, days: String?) {
            // "0" shows the text for today, any other value is put into the day-count text, and
            // null clears the view.
            when {
                days != null -> {
                    when (days) {
                        "0" -> textView.text = textView.context.getString(R.string.home_state_last_today)
                        else -> textView.text = textView.context.getString(R.string.home_state_last, days)
                    }
                }
                else -> textView.text = ""
            }
        }

    }
}
