package com.telbemex.siwonlectureroom.ui

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import android.view.View as AndroidView
import app.login.LoginLauncher
import app.network.WordApi
import app.player.ContentListener
import app.player.PlayerEventListener
import app.player.util.DisplayUtils
import app.player.util.PlayerPrefs
import app.obvelio.login.Constants
import app.obvelio.login.LoginStorage
import app.video.VideoData
import com.telbemex.player.services.BackGroundService
import com.telbemex.player.services.PlayerHelper
import com.telbemex.player.services.PlayerService
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.binding.MainScreenBinding
import com.telbemex.siwonlectureroom.binding.PlaybackSpeedBaseBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.MemberResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.data.network.dto.ProgressTemp
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent
import com.telbemex.siwonlectureroom.data.network.dto.Sementic
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.download.DownloadListFragment
import com.telbemex.siwonlectureroom.ui.listener.DownloadListListener
import com.telbemex.siwonlectureroom.ui.listener.ResultCallback
import com.telbemex.siwonlectureroom.ui.listener.SementicListener
import com.telbemex.siwonlectureroom.ui.listener.SimpleActionListener
import com.telbemex.siwonlectureroom.ui.listener.StatusListener
import com.telbemex.siwonlectureroom.ui.myclass.MyClassFragment
import com.telbemex.siwonlectureroom.ui.myclass.ReferenceDetailFragment
import com.telbemex.siwonlectureroom.ui.mypage.MyPageFragment
import com.telbemex.siwonlectureroom.ui.settings.SettingFragment
import com.telbemex.siwonlectureroom.ui.studyhelper.StudyHelperFragment
import com.telbemex.siwonlectureroom.ui.tortator.TortaTorIntroFragment
import com.obvelio.tortator.view.TortaTorIntroActivity
import com.obvelio.tortator.util.IntentExtras
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.workbook.QRCodeReaderActivity
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppConfig
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DateUtils
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import com.telbemex.siwonlectureroom.util.NotificationHelper
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.firebase.iid.FirebaseInstanceId
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.CheckResponse
import com.obvelio.tortator.model.dto.CheckResult
import com.privofen.ncg2.Ncg2Player
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import player.viewmodel.PlayerViewModel
import player.viewmodel.PlayerViewModelFactory
import text.span.UiHelpers
import java.io.File
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The main screen: bottom tabs over one fragment host, a toolbar whose title/back/visibility each
 * fragment sets, the drawer with the member's profile and banners, token login, and the embedded
 * lecture player with its note view.
 */
class NewMainActivity : BaseActivity<MainScreenBinding>(), PlayerEventListener, ContentListener, Ncg2Player.Listener {

    private var homeViewModel: HomeViewModel2? = null
    private var playerViewModel: PlayerViewModel? = null
    // The player's place in the screen's column, kept while it fills the full-screen frame.
    private var playerParams: ViewGroup.LayoutParams? = null
    // The position (ms) from which the playing lecture's watched time counts; -1 while not playing.
    private var progressMark = -1L
    private var categories = ArrayList<Category>()
    private var currentTag = ""

    // Player state the lecture callbacks read and write.
    var titleText = ""
    val freeLectures: MutableList<FreeLecture> = ArrayList()
    var currentLectureId = ""
    val detailLectures: MutableList<DetailLecture> = ArrayList()
    var videoDetailOpen = false
    // one value with lessonTitle: DeviceCheckCallback opens the lecture it names (a scanned QR code's lno)
    var pushUrl: String by this::lessonTitle
    var currentLectureTitle = ""
    var currentLectureUrl = ""
    var pageTitle = ""
    var pageSubtitle = ""
    var lessonTitle = ""
    var selectedTabIndex = 0
    var freeRefresh = false
    var playbackMode = ""
    var currentVideo: VideoData? = null
    var videoPlayerHelper: VideoData? = null
    var isControllerLocked = false
    private var filterName = ""
    private var pendingPlay = false
    private var missionCheck: CheckResult? = null
    private var missionCno = ""
    private var missionByScheme = false
    // a login has come back: the token login's answer loads the shown screen again as the member's
    private var reloadOnMember = false
    private val playerHelper = PlayerHelper(this, PlayerService::class.java)

    // BackGroundService's notification buttons, its ready signal, and PlayerService's headset button.
    private val backgroundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val player = binding?.videoPlayer?.mVideoPlayer ?: return
            when (intent.action) {
                "notification_play", MEDIA_BUTTON -> toggleVideoPlayback(player.isPlaying() != true)
                "notification_rewind" -> player.rewind()
                "notification_next" -> player.fastForward()
                "notification_foreground" -> startActivity(Intent(context, NewMainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                "complete_service" -> sendBroadcast(Intent("notification_title").setPackage(packageName).putExtra("videodata", currentVideo))
            }
            sendBroadcast(Intent("notification_state").setPackage(packageName).putExtra("playstate", player.isPlaying() == true))
        }
    }

    // The word mission's "turn notifications on" (SettingView): push goes on as the Settings toggle turns it on.
    private val todayWordReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = updatePushSetting("Y", "N", "N")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_main_new)
        AppConfig.networkState.register(this)
        intent.getParcelableArrayListExtra<Category>("category_list")?.let { categories = it }
        if (categories.isEmpty()) (application as? TelbeMexApp)?.categories?.let { categories.addAll(it) }

        homeViewModel = ViewModelProvider(this, HomeViewModel2.Factory()).get(HomeViewModel2::class.java)
        binding?.let { b ->
            b.setLifecycleOwner(this)
            b.setViewModel(homeViewModel)
            b.bottomNav.setOnNavigationItemSelectedListener { item ->
                showTab(b.bottomNav.menu.let { menu -> (0 until menu.size()).indexOfFirst { menu.getItem(it).itemId == item.itemId } })
                true
            }
            b.setClickListener(clickHandler)
            b.setNavigationHandler(object : SementicListener {
                // An empty card ("enter the lecture room") opens my class; a lecture goes on where it was left.
                override fun onSementicClick(sementic: Sementic) {
                    b.drawerLayout.closeDrawer(GravityCompat.END)
                    if (sementic.cno.isEmpty()) b.bottomNav.selectedItemId = R.id.menu_myclass else openSementic(sementic)
                }
            })
            joinPlayerMenu(b)
            b.errorState.root.findViewById<View>(R.id.txt_workbook_qr).setOnClickListener {
                b.drawerLayout.closeDrawer(GravityCompat.END)
                startQrReader()
            }
        }
        if (savedInstanceState == null) showTab(0)

        // Token login refreshes the member; a duplicate login ends the session.
        homeViewModel?.getLoginToken()?.observe(this, Observer<MemberResponse> { response ->
            when {
                response?.result != null -> {
                    saveMember(response.result?.member)
                    updateDrawer()
                    (supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment)?.setUserName(member?.k_name ?: "")
                    // after a login the shown screen loads again, now that the member is known
                    if (reloadOnMember) supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { reload(it) }
                    reloadOnMember = false
                    // the device's push id now belongs to this member
                    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                        if (!it.isSuccessful) return@addOnCompleteListener
                        ApiService.HOLDER.getService().registerFcm(loginToken ?: "", "siwonapp", "ANDROID", it.result?.token ?: "")
                            .enqueue(FcmResponseCallback())
                    }
                    homeViewModel?.loadSementic(loginToken ?: "")
                    GlobalScope.launch { DownloadCountCoroutine(this@NewMainActivity).run() }
                }
                response?.code == "3" -> handleDuplicateLogin(response.error?.message)
            }
        })
        // The drawer's continue-watching card: the member's last lecture, else its empty state.
        homeViewModel?.getSementicResponse()?.observe(this, Observer { response ->
            val contents = response?.result?.contents
            binding?.setSemantic(contents ?: Sementic())
            binding?.setLoading(contents == null)
        })
        if (hasLoginId()) homeViewModel?.loginWithToken(loginToken ?: "")
        homeViewModel?.loadBanner(loginToken ?: "", "MAIN_POP,DRAWER_BOT")?.observe(this, BannerResponseObserver(this))
        updateDrawer()
        handleExtras(intent)
        val filter = IntentFilter().apply {
            listOf("complete_service", "notification_play", "notification_rewind", "notification_next", "notification_foreground").forEach { addAction(it) }
        }
        ContextCompat.registerReceiver(this, backgroundReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        LocalBroadcastManager.getInstance(this).registerReceiver(backgroundReceiver, IntentFilter(MEDIA_BUTTON))
        ContextCompat.registerReceiver(this, todayWordReceiver, IntentFilter("today_intent_filter"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStart() {
        super.onStart()
        stopService(Intent(this, BackGroundService::class.java))
    }

    /** A lecture that is playing goes on in the background, under BackGroundService's notification. */
    override fun onStop() {
        if (binding?.videoPlayer?.mVideoPlayer?.isPlaying() == true) startService(Intent(this, BackGroundService::class.java))
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    override fun onResume() {
        super.onResume()
        GlobalScope.launch { DownloadCountCoroutine(this@NewMainActivity).run() }
    }

    override fun onDestroy() {
        AppConfig.networkState.release(this)
        unregisterReceiver(backgroundReceiver)
        unregisterReceiver(todayWordReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backgroundReceiver)
        playerHelper.stop()
        stopService(Intent(this, BackGroundService::class.java))
        super.onDestroy()
    }

    /** Extras from Splash, a push or the popup: a notice opens the notice page, a deep link its tab. */
    private fun handleExtras(intent: Intent?) {
        when (intent?.getStringExtra("category")) {
            "notice" -> showPage(1, intent.getStringExtra("notice") ?: "")
            "popup" -> NotificationHelper.cancelNotification(this, 78982, "FCM_EVENT_CHANNEL_ID")
        }
        when (intent?.getStringExtra("screen")) {
            "myclass" -> showTab(2)
            "mypage" -> showTab(3)
            "setting" -> showTab(4)
            Consts.Scheme.PARAMS_SCHEME_TORTATOR -> missionByScheme = true
        }
    }

    // ---- tabs and fragment host ----

    private fun showTab(index: Int) {
        val fragment: Fragment = when (index) {
            1 -> CourseListFragment.newInstance(categories)
            2 -> MyClassFragment.create("MyClassListFragment", categories)
            3 -> MyPageFragment.newInstance()
            4 -> SettingFragment()
            else -> HomeFragment.newInstance(categories)
        }
        supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replace(fragment, fragment.javaClass.simpleName, false)
    }

    private fun replace(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        ApiHelper.replaceFragment(supportFragmentManager, fragment, R.id.fragment_container, tag, addToBackStack)
    }

    /** Called by every fragment when it shows: toolbar title, back button, toolbar and bottom bar. */
    fun setFragmentState(tag: String, addToBackStack: Boolean, title: String, showBack: Boolean,
                         showToolbar: Boolean, showBottomBar: Boolean) {
        currentTag = tag
        binding?.let { b ->
            homeViewModel?.title?.set(title)
            b.titleText.text = title
            b.playerControls.backButton.visibility = if (showBack) View.VISIBLE else View.GONE
            b.setEnabled(showToolbar)
            b.bottomNav.visibility = if (showBottomBar) View.VISIBLE else View.GONE
        }
    }

    fun getCurrentFragmentTag() = currentTag

    /** 0 = FAQ, 1 = notice. */
    fun showPage(index: Int) = showPage(index, "")

    private fun showPage(index: Int, noticeNumber: String) =
        replace(ServiceCenterFragment.newInstance(index, noticeNumber), "ServiceCenterFragment", true)

    fun openCourseDefault(cno: String, tno: String, cname: String, siteCate: String) =
        showCourseDetail(cno, tno, cname, siteCate)

    fun showCourseDetail(cno: String, tno: String, name: String?, site: String, isRecommend: Boolean = false) =
        replace(CourseDetailFragment.newInstance(cno, tno, name ?: "", site, isRecommend), "CourseDetailFragment", true)

    fun openFreeLectureList() = replace(FreeLectureFragment.newInstance(categories, null), "FreeLectureFragment", true)

    fun openFreeLectureTab() = openFreeLectureList()

    /** The free lectures of one site, opened at lecture lno when given. */
    fun openFreeSite(site: HomeNewFreeSite, lno: String) = replace(
        FreeLectureFragment.newInstance(categories, categories.find { it.siteCate == site.siteCode }, lno), "FreeLectureFragment", true)

    fun openFreeSiteDetail(site: HomeNewFreeSite) = openFreeSite(site, "")

    fun showStudyHelper() = replace(StudyHelperFragment.create(), "StudyHelperFragment", true)

    /** The word-mission intro for the last mission check; nothing before a check has come back. */
    fun showTodayMission() {
        val check = missionCheck ?: return
        replace(TortaTorIntroFragment.newInstance(missionCno, check, AppPreferences(this).isPushAlarmEnable(), false), "TortaTorIntroFragment", true)
    }

    /** Asks the word server for today's mission of the member's course (the home's recent lecture, else the playing one
     *  unless it is a free lecture) and hands the answer to the home tab; before the home knows a course it asks again
     *  when its lectures come. */
    fun requestMissionData(cno: String = missionCno.ifEmpty { currentVideo?.takeUnless { it.isFree }?.cno ?: "" }) {
        missionCno = cno
        if (cno.isEmpty()) return hideLoading()
        WordApi.create().checkNewWord(loginToken ?: "", cno).enqueue(object : Callback<CheckResponse> {
            override fun onResponse(call: Call<CheckResponse>, response: Response<CheckResponse>) {
                hideLoading()
                val home = supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment
                val result = response.body()?.takeIf { it.code == BaseResponse.SUCCESS_CODE }?.result
                missionCheck = result
                if (result != null) home?.bindMissionCheck(result) else home?.showMissionFailed()
                // a deep link or the mission alarm's notification opens the mission itself
                if (result != null && missionByScheme) {
                    missionByScheme = false
                    startActivity(Intent(this@NewMainActivity, TortaTorIntroActivity::class.java)
                        .putExtra(IntentExtras.ExtraKeys.loginTokenKey, loginToken).putExtra(IntentExtras.ExtraKeys.checkResultKey, result)
                        .putExtra("isPushEnable", AppPreferences(this@NewMainActivity).isPushAlarmEnable()).putExtra("isSchemeEnable", true))
                }
            }

            override fun onFailure(call: Call<CheckResponse>, t: Throwable) {
                hideLoading()
                (supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment)?.showMissionFailed()
            }
        })
    }

    fun showReferenceDetail(content: ReferenceContent) =
        replace(ReferenceDetailFragment.create(content), "ReferenceDetailFragment", true)

    fun refreshMyClass() = showTab(2)

    fun refreshFreeLecture() {
        (supportFragmentManager.findFragmentByTag("FreeLectureFragment") as? FreeLectureFragment)?.let { reload(it) }
    }

    /** Makes the fragment's view anew, so it loads again (a detach and an attach in one transaction do nothing). */
    private fun reload(fragment: Fragment) {
        // my page's tab pages live on the activity's manager, where a view made again would get back the old pages: a new my page, as its tab makes
        if (fragment is MyPageFragment) return showTab(3)
        supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    }

    fun openSementic(s: Sementic) {
        showProgress()
        ApiHelper.fetchMovInfo(this, "lesson", s.cno, s.lesson_idx, PlayInfoCallback(s, this))
    }

    /** The device's own number, sent with a review; empty when the host does not give it. */
    fun getPhoneNumber(): String = try {
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).line1Number ?: ""
    } catch (e: SecurityException) {
        ""
    }

    fun getActivityBinding(): MainScreenBinding? = binding

    /** Opens the player area; the binding shows the video, its tap area and the note cover while openAppBar is set. */
    fun updateMainScreen() {
        homeViewModel?.openAppBar?.set(true)
    }

    fun applyGuidelineOffset(px: Int) {
        binding?.guidelineTop?.setGuidelineBegin(px)
    }

    // ---- loading ----

    fun showProgress() = showLoading()

    // The main layout has no loading view of its own: the binding's loading variable is the drawer card's
    // empty state (see the semantic observer), so a request's loading leaves it alone.
    fun showLoading() {}

    fun hideLoading() {}

    // ---- drawer ----

    /** One listener for the app bar and the drawer, as the binding hands it to both. */
    private val clickHandler = View.OnClickListener { v ->
        val b = binding ?: return@OnClickListener
        when (v) {
            b.playerControls.backButton -> onBackPressed()
            b.playerControls.homeButton -> b.bottomNav.selectedItemId = R.id.menu_home
            b.playerControls.menuButton -> b.drawerLayout.openDrawer(GravityCompat.END)
            b.playerControls.searchButton -> startActivityForResult(Intent(this, SearchActivity::class.java), REQUEST_SEARCH)
            b.errorState.txtLogin, b.errorState.headerMenu.priceText -> moveToLogin()
            b.errorState.logoutView -> {
                resetLocalData()
                // the shown screen loads again as a guest's, and the downloads are counted again
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { reload(it) }
                GlobalScope.launch { DownloadCountCoroutine(this@NewMainActivity).run() }
            }
            b.errorState.txtSetting -> { b.bottomNav.selectedItemId = R.id.menu_setting; b.drawerLayout.closeDrawer(GravityCompat.END) }
            b.errorState.headerMenu.closeButton -> b.drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    private fun updateDrawer() {
        binding?.let { b ->
            val m = member
            b.setTitle(m?.k_name ?: "")
            b.errorState.tvName.text = m?.k_name ?: getString(R.string.app_name)
            b.errorState.txtLogin.visibility = if (hasLoginId()) View.GONE else View.VISIBLE
            b.errorState.logoutView.visibility = if (hasLoginId()) View.VISIBLE else View.GONE
            b.errorState.tvVersion.text = ApiHelper.getAppVersionName(this)
            // the drawer card: the member's name, else the "Log in" text
            homeViewModel?.loading?.set(hasLoginId())
            if (!hasLoginId()) {
                b.setSemantic(Sementic())
                b.setLoading(true)
            }
        }
    }

    // ---- login ----

    fun moveToLogin() {
        val prefs = AppPreferences(this)
        // the device's id and current push id (a log out's clear() wipes the stored ones)
        if (prefs.getDeviceId().isEmpty()) DeviceIdManager(applicationContext)
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            LoginLauncher.startLoginForResult(this, "siwonapp", Constants.RequestCode.loginRequest, prefs.getDeviceId(),
                (if (it.isSuccessful) it.result?.token else null) ?: "", 0.5f)
        }
    }

    /** The server saw this login elsewhere: tell the user, drop the local session, go home. */
    fun handleDuplicateLogin(message: String?) {
        resetPlayerState()
        UiHelpers.showAlertDialog(this, "", message ?: "", getString(R.string.btn_confirm),
            { dialog, _ -> dialog.dismiss() }, { resetLocalData(); showTab(0) })
    }

    /** Logs out locally: login token, member, the member's mission and the main preferences (push flags kept). */
    fun resetLocalData() {
        LoginStorage.getLoginData(this)?.let { LoginLauncher.loginWithToken(this, it.loginToken, it.loginType, null, null) }
        LoginStorage.clearLoginToken(this)
        saveMember(null)
        missionCno = ""
        missionCheck = null
        AppPreferences(this).apply {
            val push = isPushAlarmEnable()
            val event = isPushEventAlarmEnable()
            clear()
            setPushAlarmEnable(push)
            setPushEventAlarmEnable(event)
        }
        updateDrawer()
    }

    // ---- push settings and review ----

    fun updatePushSetting(pushYN: String, markYN: String, nightYN: String) =
        updatePushSettings(pushYN, markYN, nightYN, markYN == "Y", null)

    fun updatePushSettings(pushYN: String, markYN: String, nightYN: String, eventChecked: Boolean,
                           listener: SimpleActionListener?) {
        ApiHelper.changePushSetting(loginToken ?: "", pushYN, markYN, nightYN, object : ApiHelper.PushSettingCallback {
            override fun onPushSettingResult(success: Boolean, message: String?) {
                if (success) {
                    AppPreferences(this@NewMainActivity).setPushAlarmEnable(pushYN == "Y")
                    AppPreferences(this@NewMainActivity).setPushEventAlarmEnable(markYN == "Y")
                    listener?.onAction()
                } else {
                    listener?.onCancel()
                    message?.let { Toast.makeText(this@NewMainActivity, it, Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onError(message: String?) { listener?.onCancel() }

            override fun onSkipped() { listener?.onAction() }
        })
    }

    fun requestMarketReview(label: String) {
        logScreenEvent(label)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    // ---- QR reader ----

    fun startQrReader() = startActivityForResult(Intent(this, QRCodeReaderActivity::class.java), REQUEST_QR)

    private fun onQrResult(qrCode: String) {
        showProgress()
        ApiService.HOLDER.getService().getQrInfo(loginToken ?: "", qrCode).enqueue(QrInfoCallback(qrCode, this))
    }

    // ---- embedded player and note ----

    fun requestPlayInfo(lno: String, tno: String, cname: String, site: String?, free: String, movInfo: MovInfo?) {
        showProgress()
        currentLectureId = lno
        ApiService.HOLDER.getService().getCourseDetail(loginToken ?: "", site ?: "", movInfo?.cno ?: lno, tno, "", free)
            .enqueue(CourseDetailCallback(null, this, cname, movInfo?.mlink3 ?: "", "", movInfo)) // no lecture id: the course's name comes from the answer
    }

    fun openLecture(cno: String, courseName: String, lname: String, vodlink: String, courseTitle: String,
                    isSample: Boolean, lessonIdx: String, lectureSno: String, lectures: ArrayList<DetailLecture>,
                    fromDownload: Boolean, position: Int, continueTime: Long, person: String, imageUrl: String,
                    endDate: String, siteCode: String, tno: String, categoryNames: ArrayList<String>?,
                    isRecommendCourse: Boolean = false, filterName: String = "", isExamAvailable: Boolean = false) {
        this.filterName = filterName
        // a lecture opened from a lecture room takes that room's place (its pager's pages would go to the first room's)
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is MyLectureFragment) supportFragmentManager.popBackStackImmediate()
        pageTitle = siteCode
        pageSubtitle = tno
        playLectures(cno, courseName, lname, vodlink, courseTitle, isSample, lessonIdx, lectureSno, lectures, fromDownload, position, continueTime)
        // over the screen it opens from, which is hidden and kept whole for the way back
        val room = MyLectureFragment.newInstance(lectures, courseName, cno, person, imageUrl, endDate, lessonIdx, siteCode, tno, position,
            categoryNames, lectureSno, isRecommendCourse, filterName, false)
        supportFragmentManager.beginTransaction().apply { supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { hide(it) } }
            .add(R.id.fragment_container, room, "MyLectureFragment").addToBackStack(null).commit()
        // with the player's Note toggle on, the new room shows its lecture's note once its pager has its pages
        supportFragmentManager.executePendingTransactions()
        room.view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                onPlayingChanged(binding?.videoPlayer?.isShowNote() == true)
            }
        })
    }

    fun setLectureData(cNo: String, cName: String, lName: String, url: String, fromFree: Boolean, position: Int,
                       freeLectureList: ArrayList<FreeLecture>) {
        freeLectures.clear()
        freeLectures.addAll(freeLectureList)
        freeRefresh = fromFree
        startVideo(cNo, "", lName, url, cName, fromFree, "", 0L)
    }

    fun playLecture(lectureSno: String, cno: String, courseName: String, lname: String, vodlink: String,
                    isSample: Boolean, position: Int, lectures: MutableList<DetailLecture>, lessonIdx: String,
                    vodlinkWay: String) {
        playbackMode = vodlinkWay
        detailLectures.clear()
        detailLectures.addAll(lectures)
        selectedTabIndex = position
        currentLectureId = lectureSno
        startVideo(cno, lectureSno, lname, vodlink, courseName, isSample, lessonIdx, 0L)
    }

    fun playLectures(cno: String, courseName: String, lname: String, path: String, courseTitle: String,
                     isSample: Boolean, lessonIdx: String, lectureSno: String, list: ArrayList<DetailLecture>,
                     fromDownload: Boolean, position: Int, continueTime: Long = 0L) {
        detailLectures.clear()
        detailLectures.addAll(list)
        selectedTabIndex = position
        currentLectureId = lectureSno
        startVideo(cno, lectureSno, lname, path, courseName, isSample, lessonIdx, continueTime)
    }

    private fun startVideo(cno: String, lno: String, title: String, path: String, detail: String, isSample: Boolean,
                           lessonIdx: String, continueTime: Long) {
        hideLoading()
        lessonTitle = lno
        currentLectureTitle = title
        currentLectureUrl = path
        val videoData = VideoData(cno = cno, title = title, detail = detail, playbackUrl = path, lessonIdx = lessonIdx,
            lno = lno, continueTime = continueTime, isFree = isSample)
        currentVideo = videoData
        videoPlayerHelper = videoData
        progressMark = -1L
        updateMainScreen()
        val viewModel = playerViewModel ?: ViewModelProvider(this, PlayerViewModelFactory(application, this))
            .get(PlayerViewModel::class.java).also { playerViewModel = it }
        binding?.videoPlayer?.setup(this, viewModel, videoData, loginToken ?: "", this, this, this)
        loadNote(cno, lno)
        // the lecture room's note (the player's Note toggle) is the new lecture's too
        onPlayingChanged(false)
        onPlayingChanged(binding?.videoPlayer?.isShowNote() == true)
        logVideoEvent(videoData, "강의재생")
        countForReview(isSample)
    }

    // ---- the player's menu (the top bar's "more" button opens it) ----

    private fun joinPlayerMenu(b: MainScreenBinding) {
        b.layoutMenuMain.btnClose.setOnClickListener { b.rlPlayerMenuLayout.visibility = View.GONE }
        b.rlPlayerMenuLayout.setOnClickListener { it.visibility = View.GONE }
        b.layoutMenuMain.rlSkip.setOnClickListener(ShowSkipMenuClickListener(b))
        b.layoutMenuMain.rlSpeed.setOnClickListener(ShowSpeedMenuClickListener(b))
        val speed = b.emptyState as PlaybackSpeedBaseBinding
        val backToMenu = View.OnClickListener { showPlayerMenu(b, null) }
        b.loadingIndicator.btnClose.setOnClickListener(backToMenu)
        speed.btnClose.setOnClickListener(backToMenu)
        mapOf(b.loadingIndicator.tvSkipTime5 to 5_000, b.loadingIndicator.tvSkipTime10 to 10_000,
            b.loadingIndicator.tvSkipTime15 to 15_000, b.loadingIndicator.tvSkipTime30 to 30_000).forEach { (view, millis) ->
            view.setOnClickListener {
                b.videoPlayer.mVideoPlayer?.setSeekIncrement(b.videoPlayer.getPlayerView(), millis)
                b.rlPlayerMenuLayout.visibility = View.GONE
            }
        }
        mapOf(speed.tvPlaybackSpeed25 to 0.25f, speed.tvPlaybackSpeed5 to 0.5f, speed.tvPlaybackSpeed75 to 0.75f,
            speed.tvPlaybackSpeedNormal to 1.0f, speed.tvPlaybackSpeed125 to 1.25f, speed.tvPlaybackSpeed15 to 1.5f,
            speed.tvPlaybackSpeed175 to 1.75f, speed.tvPlaybackSpeed2 to 2.0f).forEach { (view, value) ->
            view.setOnClickListener {
                b.videoPlayer.mVideoPlayer?.savePlaybackSpeed(b.videoPlayer.getPlayerView(), value)
                b.rlPlayerMenuLayout.visibility = View.GONE
            }
        }
    }

    /** The menu's main list, showing the stored auto-play and fill-screen states; toggles act on [video]. */
    private fun showPlayerMenu(b: MainScreenBinding, video: VideoData?) {
        if (video != null) {
            b.layoutMenuMain.rlAutoPlayOnOff.setOnClickListener(AutoPlayToggleClickListener(b, this, video))
            b.layoutMenuMain.rlFullscreenOnOff.setOnClickListener(FullscreenToggleClickListener(b, this, video))
        }
        showOnOff(b.layoutMenuMain.tvOnOff, PlayerPrefs(this).isAutoPlay())
        showOnOff(b.layoutMenuMain.tvFullscreenOnOff, b.videoPlayer.mVideoPlayer?.getResizeMode()?.let { it != 0 } == true)
        b.rlPlayerMenuSkip.visibility = View.GONE
        b.rlPlayerMenuSpeed.visibility = View.GONE
        b.rlPlayerMenuMain.visibility = View.VISIBLE
        b.rlPlayerMenuLayout.visibility = View.VISIBLE
    }

    private fun showOnOff(view: TextView, on: Boolean) {
        view.setText(if (on) R.string.on else R.string.off)
        view.isSelected = on
    }

    // ---- progress: the watched time goes to the queue that ApiHelper.saveAllProgress sends ----

    private fun queueProgress(type: Consts.ProgressType) {
        val video = currentVideo ?: return
        val position = binding?.videoPlayer?.mVideoPlayer?.getPosition() ?: return
        val from = progressMark.takeIf { it >= 0 } ?: return
        progressMark = position
        val seconds = (position - from) / 1000
        if (seconds <= 0) return
        val prefs = AppPreferences(this)
        prefs.saveProgressTemp(prefs.getProgressTemp() + ProgressTemp(video.lessonIdx, video.cno, video.lno, Consts.getProgressType(type),
            seconds.toString(), (position / 1000).toString(), Consts.getPlayPlaceType(isPlayerReady(this)), getMenuIndex(this),
            DateUtils.helper.currentDate()))
        ApiHelper.saveAllProgress(this)
    }

    // ---- store-review prompts: each shows while its AppPreferences flag is set, and its answer clears or defers it ----

    private fun countForReview(free: Boolean) {
        val prefs = AppPreferences(this)
        if (free) {
            if (!prefs.isFiveFreeLectureComplete()) return
            prefs.setFiveFreeLectureCount(prefs.getFiveFreeLectureCount() + 1)
            if (prefs.getFiveFreeLectureCount() == 5) showReviewPrompt(ReviewDialogClickListener(prefs, this), ReviewFlagResetClickListener(prefs))
        } else if (prefs.isFifteenLectureComplete()) {
            if (prefs.getFifteenLectureDate() != 0L) return showReviewPrompt(PaidReviewSkipAltClickListener(prefs, this), PaidReviewClickListener(prefs))
            prefs.setFifteenLectureCount(prefs.getFifteenLectureCount() + 1)
            if (prefs.getFifteenLectureCount() == 15) showReviewPrompt(PaidReviewSkipClickListener(prefs, this), PopupDismissSaveListener(prefs))
        }
    }

    /** Auto play has reached the last lecture of a course. */
    private fun reviewAfterAutoPlay() {
        val prefs = AppPreferences(this)
        if (!prefs.isTwoCourseComplete()) return
        if (prefs.getTwoCourseDate() != 0L) showReviewPrompt(AutoReplayOffClickListener(prefs, this), ReviewFlagOffClickListener(prefs))
        else showReviewPrompt(AutoReplayDialogClickListener(prefs, this), TimestampSaveClickListener(prefs))
    }

    private fun showReviewPrompt(review: DialogInterface.OnClickListener, other: DialogInterface.OnClickListener) =
        DisplayUtils.dialogs.showTwoButtonDialog(this, getString(R.string.popup_review_msg), getString(R.string.btn_confirm), review,
            getString(R.string.btn_cancel), other, false)

    /** A lecture that cannot play: the user is told, as PlayerActivity tells it. */
    private fun showPlayError(message: String, close: DialogInterface.OnClickListener) {
        playerViewModel?.controlsVisible?.set(false)
        if (!isFinishing) DisplayUtils.dialogs.showOneButtonDialog(this, getString(R.string.message_failed_play, message),
            getString(R.string.btn_close), close, false)
    }

    /** The full-screen toggle: the player fills the screen's full-screen frame, or goes back to its place. */
    private fun showFullscreen(fullscreen: Boolean) {
        val b = binding ?: return
        val player = b.videoPlayer
        if (playerParams == null) playerParams = player.layoutParams
        (player.parent as? ViewGroup)?.removeView(player)
        if (fullscreen) b.pdfFrame.addView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        else b.llVideoView.addView(player, playerParams)
        b.pdfFrame.visibility = if (fullscreen) View.VISIBLE else View.GONE
    }

    // ---- player events (PlayerEventListener, ContentListener, Ncg2Player.Listener) ----

    /** Paused or stopped (PlayerEventListener's names, read as PlayerActivity reads them): the watched time is queued. */
    override fun onPlay() {
        pendingPlay = false
        playerViewModel?.controlsVisible?.set(false)
        queueProgress(Consts.ProgressType.TYPE_PAUSE)
        progressMark = -1L
    }
    /** Playing: headset buttons reach PlayerService's session, and the lecture's progress is reported from its local row. */
    override fun onPause2() {
        playerViewModel?.controlsVisible?.set(false)
        if (progressMark < 0) progressMark = binding?.videoPlayer?.mVideoPlayer?.getPosition() ?: 0L
        playerHelper.start()
        val video = currentVideo ?: return
        val userId = member?.id ?: ""
        GlobalScope.launch {
            (application as TelbeMexApp).getLocalLectureDatabase().localLectureDao().getLecture(userId, video.cno, video.lno)?.let {
                LecturePlayWithPositionCallback(video, this@NewMainActivity, pageSubtitle.toIntOrNull() ?: 0, video.lessonIdx.toIntOrNull() ?: 0).onLocalLectureClick(it)
            }
        }
    }
    /** Ended: the watched time is queued; with auto play the course's next lecture follows. */
    override fun onStop2() {
        playerViewModel?.controlsVisible?.set(false)
        queueProgress(Consts.ProgressType.TYPE_FINISH)
        progressMark = -1L
        if (!PlayerPrefs(this).isAutoPlay() || freeRefresh) return
        val next = detailLectures.getOrNull(selectedTabIndex + 1) ?: return reviewAfterAutoPlay()
        playLecture(next.lectureSno, next.cno, currentVideo?.detail ?: "", next.lname, next.vodlink, next.sample == "Y",
            selectedTabIndex + 1, ArrayList(detailLectures), next.lessonIdx, next.vodlinkWay)
    }
    override fun onEnded() {}
    /** The NCG player's 5 s tick. */
    override fun onVideoSizeChanged(width: Int, height: Int) {}
    override fun onPlayerError(error: ExoPlaybackException) {
        recordException(error)
        binding?.root?.let { UiHelpers.showSnackbarMessage(it, error.message ?: "") }
    }
    override fun onRenderedFirstFrame() {}
    /** The full-screen button. */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) = showFullscreen(playWhenReady)
    /** The top bar's "more" button. */
    override fun onItemClicked(v: AndroidView, videoData: VideoData) {
        binding?.let { showPlayerMenu(it, videoData) }
    }
    override fun onPlayingChanged(isPlaying: Boolean) {
        lectureRoom()?.showNote(isPlaying, currentLectureId)
    }
    /** The repeat button: the lecture repeats, and the choice is kept for the next lecture. */
    override fun onSeekEnabledChanged(isSeekEnabled: Boolean) {
        PlayerPrefs(this).setRepeatPlay(isSeekEnabled)
        binding?.videoPlayer?.setRepeatPlayer(isSeekEnabled)
    }
    override fun onProgressChanged(progress: Long) {}
    override fun onSeekStarted() {}
    override fun onSeekTo(positionMs: Long) {}
    /** The NCG player's 60 s tick. */
    override fun onPositionChanged(windowIndex: Int, position: Int) = queueProgress(Consts.ProgressType.TYPE_ING)
    /** A volume swipe: the volume shows over the video. */
    override fun onRepeatModeChanged(repeatMode: Int) {
        binding?.videoPlayer?.updateRepeat(repeatMode.toString(), 1)
    }
    /** The lock button. */
    override fun onLoadingChanged(isLoading: Boolean) { isControllerLocked = isLoading }
    /** A tap on the locked player shows or hides its top bar (with the lock). */
    override fun onProgressStart2() { binding?.videoPlayer?.toggleTopBar() }

    // ContentListener, as PlayerActivity reads it; the NCG agent calls these on its own thread.
    /** The licence was refused. */
    override fun onLessonChanged(curCourseNo: String, curLessonIdx: String, curLessonNo: String) = runOnUiThread {
        showPlayError(curCourseNo, CloseDialogClickListener)
        recordMessageWithDetails(curCourseNo, curLessonIdx, curLessonNo)
    }
    /** An NCG error. */
    override fun onUrlChanged(url: String) = runOnUiThread {
        showPlayError(url, DismissDialogClickListener)
        recordMessage(url)
    }
    /** The local web server's URL to play. */
    override fun onTitleChanged(title: String) = runOnUiThread {
        binding?.videoPlayer?.let { it.mVideoPlayer?.playUri(it.getPlayerView(), Uri.parse(title)) } ?: Unit
    }
    /** An NCG exception. */
    override fun onSectionSelected(curCourseNo: Int, curLessonIdx: String) = runOnUiThread {
        showPlayError("onNcgException : $curLessonIdx", DismissDialogClickListener)
        recordMessage(curLessonIdx)
    }
    override fun onError(code: Int, message: String?) = runOnUiThread {
        showPlayError(message ?: "$code", CloseDialogClickListener)
        recordMessage("player error $code : $message")
    }
    override fun onWarning(code: Int, message: String?) {}
    override fun checkState(mediaPlayerState: String?): Ncg2Player.Listener.PlayerState =
        if (currentVideo != null) Ncg2Player.Listener.PlayerState.ReadyToPlay else Ncg2Player.Listener.PlayerState.Fail

    fun resumeIfPending() { if (pendingPlay) toggleVideoPlayback(true) }

    fun toggleVideoPlayback(play: Boolean) {
        binding?.videoPlayer?.mVideoPlayer?.let { if (play) it.play() else it.pause() }
        pendingPlay = !play && currentVideo != null
    }

    fun stopVideoPlayer() {
        binding?.videoPlayer?.mVideoPlayer?.pause()
    }

    fun resetVideoState() {
        binding?.videoPlayer?.reset()
    }

    fun resetPlayerState() {
        hideLoading()
        videoDetailOpen = false
    }

    fun resetPlayer() {
        resetPlayerState()
        binding?.videoPlayer?.mVideoPlayer?.release()
        homeViewModel?.openAppBar?.set(false)
        binding?.noteView?.visibility = View.GONE
        currentVideo = null
        videoPlayerHelper = null
    }

    fun setFilterName(title: String) { filterName = title }

    fun updateDownloadPosition(lectureSno: String) { currentLectureId = lectureSno }

    /** The lecture room openLecture added, while it is open. */
    fun lectureRoom() = supportFragmentManager.findFragmentByTag("MyLectureFragment") as? MyLectureFragment

    /** A lecture started from the room's list: the room marks its row. */
    fun selectMyLecturePosition(lectureSno: String) {
        currentLectureId = lectureSno
        lectureRoom()?.getAdapter()?.run { selectLecture(findLectureIndex(lectureSno)) }
    }

    fun updateDownloadList(lectures: MutableList<DetailLecture>, courseName: String, siteCode: String, tno: String,
                           person: String, personImg: String, edate: String, pendingSync: Boolean) {
        val app = application as TelbeMexApp
        val manager = app.getFileDownloadManager()
        manager.downloadLectures(lectures, courseName, siteCode, tno, person, personImg, edate, null, member?.id ?: "",
            if (manager.hasRootDocument()) manager.getRootDocument() else null)
    }

    /** Reads the member's download rows of a course off the main thread; the listener goes on to the main thread itself. */
    fun loadLecture(cno: String, listener: DownloadListListener) {
        GlobalScope.launch { LoadDownloadStateCoroutine(application as TelbeMexApp, this@NewMainActivity, cno, listener).run() }
    }

    /** Looks for the note file locally; the callback gets (found, path). */
    fun checkNoteFile(fileName: String, userId: String, callback: ResultCallback) {
        val dir = (application as TelbeMexApp).getFileDownloadManager().getUserDirectory(userId)
        val file = File(dir, fileName)
        callback.onResult(file.exists(), file.path)
    }

    /** The note under the player: NoteFileLoader looks for the lecture's note file, and NoteCoverCallback shows it or the cover. */
    private fun loadNote(courseId: String, lectureId: String) {
        val b = binding ?: return
        // the note shown is always the playing lecture's; a lecture without a note has no cover
        b.executePendingBindings()
        b.noteView.visibility = View.GONE
        val link = notePdfLink(lectureId)
        if (link.isEmpty()) {
            b.rlNoteCover.visibility = View.GONE
            return
        }
        val name = Uri.parse(link).lastPathSegment ?: ""
        val cover = NoteCoverCallback(ObjectRef<String>().apply { element = courseId }, ObjectRef<String>().apply { element = lectureId }, b, this)
        val shown = object : StatusListener {
            override fun onStatusChanged(isPurchasedFlag: Boolean, eleStart: String) = runOnUiThread {
                if (currentVideo?.lno == lectureId) cover.onResult(File(eleStart).isFile, eleStart)
            }
        }
        GlobalScope.launch {
            NoteFileLoader((application as TelbeMexApp).getFileDownloadManager(), ObjectRef<String>().apply { element = name }, this@NewMainActivity,
                name, ObjectRef<String>().apply { element = "" }, courseId, lectureId, shown)()
        }
    }

    private fun notePdfLink(lectureId: String) = detailLectures.find { it.lectureSno == lectureId }?.pdflink.orEmpty()

    /** Downloads the lecture's note (its pdf link), then shows it under the player. */
    fun downloadNote(courseId: String, lectureId: String, memberId: String) {
        val link = notePdfLink(lectureId)
        (application as TelbeMexApp).getFileDownloadManager().downloadFile(link, Uri.parse(link).lastPathSegment ?: "", memberId,
            object : FileDownloadManager.DownloadCallback {
                // a single file's failure comes here only (onResult is for queued lectures)
                override fun onError(error: String) {
                    recordMessage(error)
                    binding?.root?.let { UiHelpers.showSnackbarMessage(it, getString(R.string.download_msg_failed)) }
                }
                override fun onFinish() {}
                override fun onResult(result: Boolean, cno: String, lectureSno: String) { if (result) loadNote(courseId, lectureId) }
            })
    }

    // ---- results ----

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val duplicate = data?.getBooleanExtra("RESULT_CODE_DUPLICATE_LOGIN", false) == true
        when (requestCode) {
            REQUEST_QR -> data?.getStringExtra("SCAN_RESULT")?.let { onQrResult(it) }
            // the course picked among the search results opens
            REQUEST_SEARCH -> data?.getParcelableExtra<SearchContents>("data_contents")?.let { openCourseDefault(it.cno, "", it.cname, it.siteCate) }
            Constants.RequestCode.loginRequest -> if (resultCode == RESULT_OK && hasLoginId()) {
                reloadOnMember = true
                homeViewModel?.loginWithToken(loginToken ?: "")
                updateDrawer()
                binding?.drawerLayout?.closeDrawer(GravityCompat.END)
            }
            REQUEST_DEVICE, REQUEST_SPEED, REQUEST_SKIP, REQUEST_QNA, REQUEST_REVIEW -> {
                if (duplicate) handleDuplicateLogin(null)
                else if (resultCode == RESULT_OK) supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
            }
        }
    }

    override fun onBackPressed() {
        val drawer = binding?.drawerLayout
        when {
            drawer != null && drawer.isDrawerOpen(GravityCompat.END) -> drawer.closeDrawer(GravityCompat.END)
            binding?.rlPlayerMenuLayout?.visibility == View.VISIBLE -> binding?.rlPlayerMenuLayout?.visibility = View.GONE
            binding?.pdfFrame?.visibility == View.VISIBLE -> { binding?.videoPlayer?.setFullscreenData(false); showFullscreen(false) }
            supportFragmentManager.backStackEntryCount > 0 -> {
                if (supportFragmentManager.findFragmentById(R.id.fragment_container) !is MyLectureFragment) return supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStackImmediate()
                // the screen the lecture room covered shows the server's current data again (the course detail loads itself when shown)
                supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { it !is CourseDetailFragment }?.let { reload(it) }
            }
            else -> super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_DEVICE = 9823
        const val REQUEST_QNA = 1001
        const val REQUEST_SPEED = 1004
        const val REQUEST_SKIP = 1005
        const val REQUEST_REVIEW = 2001
        const val REQUEST_QR = 49374
        const val REQUEST_SEARCH = 3001
        private const val MEDIA_BUTTON = "obvelio.rectureroom.action.ACTION_MEDIABUTTON"

        fun requestMarketReview(activity: NewMainActivity, label: String) = activity.requestMarketReview(label)

        fun getLastLectureId(activity: NewMainActivity) = activity.currentTag

        fun getActivityBinding(activity: NewMainActivity): MainScreenBinding? = activity.binding

        fun setPushUrl(activity: NewMainActivity, lno: String) { activity.pushUrl = lno }

        fun onLecturesLoaded(activity: NewMainActivity, lectures: ArrayList<DetailLecture>, downloaded: List<DownloadLecture>) {
            // the lecture room marks the lectures the member has downloaded
            lectures.forEach { lecture -> downloaded.find { it.lectureSno == lecture.lectureSno }?.let { lecture.downloadState = it.downloadState } }
            activity.detailLectures.clear()
            activity.detailLectures.addAll(lectures)
        }

        fun openCourseList(activity: NewMainActivity, lectureSno: String, cno: String, courseName: String, lname: String,
                           vodlink: String, courseTitle: String, isSample: Boolean, lectures: ArrayList<DetailLecture>,
                           continueTime: Long, person: String, img: String?, edate: String, categoryNames: ArrayList<String>? = null,
                           isRecommend: Boolean, filterName: String? = null, examOn: Boolean) {
            val position = lectures.indexOfFirst { it.lectureSno == lectureSno }.coerceAtLeast(0)
            activity.openLecture(cno, courseName, lname, vodlink, courseTitle, isSample, lectures.getOrNull(position)?.lessonIdx ?: "",
                lectureSno, lectures, false, position, continueTime, person, img ?: "", edate, activity.pageTitle, activity.pageSubtitle,
                categoryNames, isRecommend, filterName ?: "", examOn)
        }
    }
}

/** Reports a lecture's start/progress for the lecture being played. */
fun forwardVideoStart(activity: NewMainActivity, lessonIdx: String, courseNo: String, lessonNo: String, progressType: String,
                      tno: String, lessonIdx2: String, playPlaceType: String, menuIndex: Int, flag: Boolean, date: String,
                      serverPlayTime: String) {
    ApiHelper.saveProgress(activity, lessonIdx, courseNo, lessonNo, progressType, "0", serverPlayTime, playPlaceType,
        menuIndex, date, object : ApiHelper.ProgressCallback {
            override fun onProgressSaved(success: Boolean, rate: String?, lno: String, tsec: String?) {}
            override fun onProgressFailed(success: Boolean, code: String?, message: String?, message2: String?) {
                if (code == "3") activity.handleDuplicateLogin(message)
            }
        })
}

/** True while the embedded player holds a lecture. */
fun isPlayerReady(activity: NewMainActivity) = activity.currentVideo != null

fun getMenuIndex(activity: NewMainActivity) = activity.selectedTabIndex

fun getViewModel(activity: NewMainActivity): HomeViewModel2? =
    ViewModelProvider(activity, HomeViewModel2.Factory()).get(HomeViewModel2::class.java)

fun getLastLectureId(activity: NewMainActivity) = NewMainActivity.getLastLectureId(activity)

/** The lecture room follows the lecture its list started: its sound-track tab lists that lecture's tracks. */
fun Fragment.notifyMyLectureList(cno: String, lectureSno: String) {
    AppLogger.helper.debug("JDH", "notifyMyLectureList : cno = $cno, lectureSno = $lectureSno")
    (activity as? NewMainActivity)?.lectureRoom()?.selectLecture(cno, lectureSno)
}
