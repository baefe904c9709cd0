package com.telbemex.siwonlectureroom.ui.mypage

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.until
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.obvelio.login.LoginStorage
import com.google.android.material.tabs.TabLayout
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson
import com.telbemex.siwonlectureroom.data.repository.MyLogRepositoryProvider
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.await
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyPageCourseListAdapter
import com.telbemex.siwonlectureroom.ui.adapter.MyPageFragmentPagerAdapter
import com.telbemex.siwonlectureroom.ui.adapter.MyPageProgressListAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ProgressRateAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ProgressRateAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J23, J24, J28: my page from the main screen's tab, against the replacement server, as student1. */
@RunWith(RobolectricTestRunner::class)
class MyPageJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp
    private val sites = arrayListOf(Category("english", "English"), Category("japan", "Japanese"))

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        app.addCategories(sites)
    }

    private fun <T : View> T.laidOut(): T = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    private fun View.texts() = laidOut().all(TextView::class.java).map { it.text.toString() }

    /** The main screen, logged in, with its my-page tab chosen. */
    private fun myPage(): NewMainActivity {
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", sites)).setup().get()
        until("the member") { app.member != null }
        main.getActivityBinding()!!.bottomNav.selectedItemId = R.id.menu_mypage
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun j23MyPageShowsTheMemberTabsAndCourseStatusWhichResumesALesson() {
        val main = myPage()
        val page = main.supportFragmentManager.findFragmentByTag("MyPageFragment")!!.view!!
        val tabs = page.findViewById<TabLayout>(R.id.tabs_menu)
        assertEquals(app.resources.getStringArray(R.array.array_my_page_tabs).toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val pager = page.findViewById<ViewPager>(R.id.viewpager_mypage).adapter as MyPageFragmentPagerAdapter
        assertEquals(listOf(CourseStatusFragment::class, ProgressRateFragment::class, PaymentListFragment::class, CouponFragment::class, QnaFragment::class),
            (0 until pager.count).map { pager.getItem(it)::class })
        assertTrue("Student One" in page.texts())
        val status = { page.laidOut().all(ExpandableListView::class.java).firstNotNullOfOrNull { it.expandableListAdapter as? MyPageCourseListAdapter } }
        until("the course status") { status() != null }
        // The first view shows the courses being studied: English Package, not the unstarted Japanese one.
        assertEquals(listOf("English"), (0 until status()!!.groupCount).map { status()!!.getGroup(it) })
        assertEquals("English Package", (status()!!.getChild(0, 0) as MyPageLesson).tname)
        status()!!.getChildView(0, 0, true, null, page as ViewGroup).all(View::class.java).first { it.hasOnClickListeners() }.performClick()
        until("the lesson resumed") { main.currentLectureId == "101" }
    }

    @Test
    fun j24ProgressOpensPerCourseThenPerLectureRates() {
        val main = myPage()
        val page = main.supportFragmentManager.findFragmentByTag("MyPageFragment")!!.view!!
        page.findViewById<ViewPager>(R.id.viewpager_mypage).currentItem = 1
        val list = { page.laidOut().all(ExpandableListView::class.java).find { it.expandableListAdapter is MyPageProgressListAdapter } }
        until("the progress list") { list() != null }
        list()!!.expandGroup(0)
        val row = list()!!.expandableListAdapter.getChildView(0, 0, true, null, list())
        row.all(TextView::class.java).first { it.hasOnClickListeners() }.performClick()
        val detail = Robolectric.buildActivity(DetailProgressRateActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        detail.window.decorView.all(RecyclerView::class.java).first { it.adapter is ProgressRateAdapter }.laidOut().getChildAt(0).performClick()
        val lecture = Robolectric.buildActivity(LectureDetailProgressRateActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val rates = { lecture.window.decorView.all(RecyclerView::class.java).find { it.adapter is ProgressRateAdapter2 } }
        until("the lecture rates") { rates() != null }
        assertTrue(rates()!!.texts().containsAll(listOf("Greetings", "100%")))
    }

    @Test
    fun j28StudyLogComesGroupedByMonth() {
        val repository = MyLogRepositoryProvider.provideMyLogRepository()
        repository.requestMyLog("token-student1", "1").await()
        assertEquals(listOf("2024-03", "2024-04"), repository.getMyLogHeaderList())
        assertEquals(listOf("Watched Small talk", "Watched Greetings"), repository.getMyLogListMap()["2024-04"]!!.map { it.historyStr })
    }
}
