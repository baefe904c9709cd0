package com.telbemex.siwonlectureroom.ui.mypage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import com.google.android.material.tabs.TabLayout
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.repository.MyLogRepositoryProvider
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.await
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The main screen of a member who has logged in on this device, its sites loaded, with the tab [menu] tapped. */
internal fun mainScreenOf(member: String, menu: Int): NewMainActivity {
    val app = RuntimeEnvironment.getApplication() as TelbeMexApp
    ReplacementServer.start()
    AndroidHost.mainThreadCallbacks()
    AndroidHost.installedOnDevice()
    AndroidHost.noCustomTabService()
    LoginStorage.saveLoginData(app, "token-$member", member, 0, false)
    val sites = arrayListOf(Category("english", "English"), Category("japan", "Japanese"))
    app.addCategories(sites)
    val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
        .putParcelableArrayListExtra("category_list", sites)).setup().get()
    until("the member") { app.member?.id == member }
    if (menu != 0) main.tap(menu)
    return main
}

/** The shown fragment of that class in the main screen, a pager's page inside its screen included. */
internal inline fun <reified F : Fragment> NewMainActivity.screen(): View =
    supportFragmentManager.fragments.withPages().filterIsInstance<F>().mapNotNull { it.view }.first { it.isShown }

internal fun List<Fragment>.withPages(): List<Fragment> = flatMap { listOf(it) + it.childFragmentManager.fragments.withPages() }

/** Taps the tab a user sees with that title. */
internal fun View.tapTab(title: String) {
    val tab = laidOut().all(TabLayout::class.java).flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!! } }
        .first { it.text == title && it.view.seen }
    tab.view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps, in the laid-out list, the group or item row a user sees reading [text]; the list takes the tap. */
internal fun ExpandableListView.tapRow(text: String) {
    laidOut()
    val row = (0 until childCount).map { getChildAt(it) }
        .first { r -> r.all(TextView::class.java).any { it.text.toString() == text && it.seen } }
    val position = getPositionForView(row)
    performItemClick(row, position, getItemIdAtPosition(position))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the first row the user sees in the laid-out list of [screen]. */
internal fun firstRowOf(screen: View, list: Int) =
    screen.laidOut().all(RecyclerView::class.java).first { it.id == list }.getChildAt(0)

/** Builds the screen [from] was asked to start, as the system does. */
internal fun <A : Activity> opened(from: Activity, screen: Class<A>, forResult: Boolean = false): A {
    val started = if (forResult) shadowOf(from).nextStartedActivityForResult.intent else shadowOf(from).nextStartedActivity
    assertEquals(screen.name, started.component!!.className)
    return Robolectric.buildActivity(screen, started).setup().get()
}

/** J23, J24, J28: my page from the main screen's tab, against the replacement server, as student1. */
@RunWith(RobolectricTestRunner::class)
class MyPageJobsTest {
    private lateinit var main: NewMainActivity

    @Before
    fun logIn() {
        main = mainScreenOf("student1", R.id.menu_mypage)
    }

    @Test
    fun j23MyPageShowsTheMemberItsTabsAndTheCourseStatusSortedWhichResumesALesson() {
        val page = main.screen<MyPageFragment>()
        val tabs = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.array_my_page_tabs).toList()
        assertTrue(page.shownTexts().containsAll(listOf("Student One", "ID: student1", "Edit my info") + tabs))
        page.tap(R.id.tv_edit_info)
        assertEquals("https://example.com/member/modify", shadowOf(main).nextStartedActivity.dataString)
        val status = main.screen<CourseStatusFragment>()
        until("the course status") { "English Package" in status.shownTexts() }
        // The sort menu: no course is completed; "All" shows the unstarted one too.
        status.tap(R.id.tv_sort_lecture)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(3, 0)
        until("no completed course") { "Completed" in status.shownTexts() && "English Package" !in status.shownTexts() }
        status.tap(R.id.tv_sort_lecture)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        until("every course") { status.shownTexts().containsAll(listOf("All", "Japanese Start", "English Package")) }
        // on a device registered to the member, Continue watching opens the lesson's lecture room
        DeviceIdManager(main)
        ApiService.create().updateDevice("token-student1", AppPreferences(main).getDeviceId(), "Phone").execute()
        status.tap(R.id.fl_lesson_play)
        until("the lesson resumed in its room") { main.currentLectureId == "1012" && main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view != null }
        // back from the lecture room: my page whole, with the server's current course status, and its tabs answer
        ReplacementServer.rows("products").first { it.get("pname").asString == "English Package" }.addProperty("pname", "English Package Plus")
        main.onBackPressed()
        until("the course status again") { "English Package Plus" in main.screen<MyPageFragment>().shownTexts() }
        main.screen<MyPageFragment>().tapTab(tabs[1])
        until("the progress tab") { "English" in main.screen<ProgressRateFragment>().shownTexts() }
    }

    @Test
    fun j24ProgressOpensPerCourseThenPerLectureRates() {
        main.screen<MyPageFragment>().tapTab("Progress")
        val progress = main.screen<ProgressRateFragment>()
        until("the sites") { "English" in progress.shownTexts() }
        progress.laidOut().all(ExpandableListView::class.java).first().tapRow("English")
        progress.tap(R.id.tv_detail_progress)
        val detail = opened(main, DetailProgressRateActivity::class.java, forResult = true)
        firstRowOf(detail.window.decorView, R.id.rv_progress_rate).performClick()
        val lecture = opened(detail, LectureDetailProgressRateActivity::class.java)
        until("the lecture rates") { lecture.window.decorView.shownTexts().containsAll(listOf("Greetings", "100%")) }
        lecture.tap(R.id.ib_back)
        detail.tap(R.id.ib_back)
        assertTrue(lecture.isFinishing && detail.isFinishing)
    }

    @Test
    fun j28StudyLogComesGroupedByMonthOnceHoweverOftenItsFirstPageIsAskedFor() {
        val repository = MyLogRepositoryProvider.provideMyLogRepository()
        repeat(2) {
            repository.cancelMyLogRequest()
            repository.requestMyLog("token-student1", "1").await()
        }
        assertEquals(listOf("2024-03", "2024-04"), repository.getMyLogHeaderList())
        assertEquals(listOf("Watched Small talk", "Watched Greetings"), repository.getMyLogListMap()["2024-04"]!!.map { it.historyStr })
        // a member with no log gets an answer and none of the last member's months
        repository.cancelMyLogRequest()
        repository.requestMyLog("token-student2", "1").await()
        assertEquals(emptyList<String>(), repository.getMyLogHeaderList())
    }
}
