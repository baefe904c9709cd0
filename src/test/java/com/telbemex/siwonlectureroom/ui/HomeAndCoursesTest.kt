/*
 * Runs five user journeys on the main screen under Robolectric, each against the replacement
 * server started before every test. logIn stores a member's login and a device id. It also makes
 * binds to PlayerService reach a real service instance, so the main screen's player can connect.
 * Each test builds NewMainActivity through main() with the server's site list, taps views, waits
 * with until while the main looper runs, and checks what the laid-out fragments show. Fragments
 * are found by tag through screen and shows, so a wrong tag leaves a test waiting until it times
 * out.
 */
package com.telbemex.siwonlectureroom.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.material.tabs.TabLayout
import com.telbemex.player.services.PlayerService
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.row
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapPictureOf
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.adapter.SearchAdapter
import com.telbemex.siwonlectureroom.ui.popup.CurriculumActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.text.SimpleDateFormat
import java.util.Date

/** J7, J9, J10, J11, J12: home and courses, by taps from the main screen, as student1 on a registered device. */
@RunWith(RobolectricTestRunner::class)
class HomeAndCoursesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The base address that start() returns; expected links are built by appending paths such as
     * site/english/curriculum.png straight onto it.
     */
    private lateinit var server: String

    @Before
    fun logIn() {
        server = ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        // Stored before any activity is built, so every screen starts as this member rather than
        // as a guest.
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        AppPreferences(app).setDeviceId("device-old")
        // The system binds the app's own media browser service when the player connects to it.
        val player = Robolectric.buildService(PlayerService::class.java).create().get()
        // The shadow answers every later bind to this component with this one binder, created once
        // per test.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            player.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    }

    /** The main screen with the sites the splash screen reads from the server. */
    private fun main(): NewMainActivity {
        // A blocking call on the test thread; a missing body or result fails here with a
        // NullPointerException rather than later inside the screen.
        val sites = ApiService.create().getSiteCategories().execute().body()!!.result!!.category
        return Robolectric.buildActivity(NewMainActivity::class.java,
            Intent(app, NewMainActivity::class.java).putParcelableArrayListExtra("category_list", sites)).setup().get()
    }

    /**
     * Null while the fragment is not added or its view is not yet created, which the waits treat
     * as not yet.
     */
    private fun NewMainActivity.screen(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.view

    /**
     * The == true turns a missing fragment's null into false, so a wait keeps polling instead of
     * failing.
     */
    private fun NewMainActivity.shows(tag: String, text: String) = screen(tag)?.shownTexts()?.contains(text) == true

    /** The address of the video the main screen's player plays. */
    private fun NewMainActivity.playing() =
        ((getActivityBinding()!!.videoPlayer.getPlayerView().player as? SimpleExoPlayer)?.mediaSource as? ProgressiveMediaSource)?.uri?.toString()

    /** Taps the row that reads this text. */
    private fun View.tapRowOf(text: String) {
        // Only a text that is seen counts; a text found nowhere makes first() throw
        // NoSuchElementException.
        var row: View = laidOut().all(TextView::class.java).first { it.text.toString() == text && it.seen }
        // Climbs to the RecyclerView's direct child, the row itself, so the click reaches the
        // row's own listener.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's swipe from right to left across the laid-out view. */
    private fun View.swipeLeft() {
        val start = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Eleven events 16 ms apart, with x moving from 0.9 to 0.1 of the width at half the
            // height. On 1080 px that is down at 972, each move 86.4 px further left, and up at
            // 108.
            dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16L, action, width * (0.9f - 0.08f * i), height / 2f, 0))
        }
    }

    /** Taps the site chooser, the site in its list and OK. */
    private fun View.chooseSite(site: String) {
        tap(R.id.fl_category)
        // The site chooser is expected to be an AlertDialog; any other kind of dialog fails this
        // cast.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The list is laid out first so its rows exist as child views to search.
        val row = dialog.listView.laidOut().all(TextView::class.java).first { it.text.toString() == site }
        // Selects the row as a tap on the list would, with its adapter position; OK is then the
        // positive button, android.R.id.button1.
        dialog.listView.performItemClick(row, dialog.listView.getPositionForView(row), 0)
        dialog.window!!.decorView.tap(android.R.id.button1)
    }

    @Test
    fun j7HomeCardsAndTheirTaps() {
        val main = main()
        val home = { main.screen("HomeFragment")!! }
        // Waits for both the free lecture and the member's greeting, so the member's data has
        // loaded before anything else is read.
        until("the home's cards, the member's") { main.shows("HomeFragment", "The TH sound") && main.shows("HomeFragment", "Student One, keep going!") }
        // The date shown depends on the day the test runs, so either form is accepted.
        assertTrue(home().shownTexts().any { it.matches(Regex("Last studied (today|\\d+ days ago)")) })
        // the banners' counter, and the recent row's course, its site highlighted, above its lecture and teacher
        val count = { n: Int -> app.getString(R.string.home_card_banner_count, n, 2) }
        // count formats the counter string with the banner's position and a total of two, so the
        // first banner shows count(1).
        assertTrue(count(1) in home().shownTexts())
        val recent = { home().findViewById<View>(R.id.cl_lecture_recently) }
        assertEquals(listOf("[English]Everyday Speaking", "Small talk"), recent().shownTexts().take(2))
        val course = recent().all(TextView::class.java).first().text as Spanned
        // Exactly one colour span is allowed, from 0 to 9, the length of "[English]"; a second
        // span or another range fails.
        assertEquals(listOf(0 to "[English]".length), course.getSpans(0, course.length, ForegroundColorSpan::class.java).map { course.getSpanStart(it) to course.getSpanEnd(it) })
        home().findViewById<RecyclerView>(R.id.rv_banner_card).swipeLeft()
        // The frames let the list's scroll come to rest so the counter can move to count(2).
        main.drawFrames()
        until("the last banner's count") { count(2) in home().shownTexts() }

        home().tap(R.id.iv_info_tooltip)
        assertTrue(home().shownTexts().contains(app.getString(R.string.home_info_balloon)))

        // A lecture watched elsewhere just now is the continue-watching card after a refresh.
        ApiService.create().updateProgress("token-student1", "6001", "201", "2011", "ing", "30", "30", "app",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())).execute()
        // The progress above is stamped with the current time in yyyy-MM-dd HH:mm:ss in the JVM's
        // zone; after the refresh the card must read Vowels.
        home().tap(R.id.iv_continue_refresh)
        until("the refreshed card") { main.shows("HomeFragment", "Vowels") }

        home().tap(R.id.ll_service_center)
        // nextStartedActivity takes the intent off the shadow's queue, so a later check sees only
        // newer starts.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)

        home().tap(R.id.tv_play_lecutre_next)
        // Only the fragment's presence is checked here, not what it plays.
        until("the lecture room") { main.screen("MyLectureFragment") != null }

        main.onBackPressed()
        until("home again") { main.shows("HomeFragment", "The TH sound") }
        // the player and its note stayed in the lecture room
        assertFalse(main.getActivityBinding()!!.llVideoView.isShown || main.getActivityBinding()!!.rlNoteCover.isShown)
        home().tap(R.id.tv_faq)
        // its pages (FAQ and notices) load together
        until("the FAQ and the notices") { main.screen("ServiceCenterFragment")?.all(RecyclerView::class.java)?.count { (it.adapter?.itemCount ?: 0) > 0 } == 2 }
        // back home: the service centre's pages let go of their lists' loads (shared by every notice screen)
        main.onBackPressed()
        // Waits until the tag no longer finds a fragment with a view.
        until("home") { main.screen("ServiceCenterFragment") == null }
    }

    @Test
    fun j9CourseTabSortsAndOpensACourse() {
        val main = main()
        main.tap(R.id.menu_course)
        val courses = { main.screen("CourseListFragment")!! }
        until("the courses") { main.shows("CourseListFragment", "Everyday Speaking") }

        courses().tap(R.id.btn_sort_favorite)
        // indexOf gives -1 for a missing title. With Grammar in Use missing the check fails, and
        // with Everyday Speaking missing the range 0 until -1 is empty. It holds only when both
        // show and Grammar in Use comes first, e.g. 2 in 0 until 5.
        until("the popular first") {
            courses().shownTexts().let { it.indexOf("Grammar in Use") in 0 until it.indexOf("Everyday Speaking") }
        }
        // A site with no courses empties the list; "All" brings the courses back.
        courses().chooseSite("Chinese")
        until("no course") { !main.shows("CourseListFragment", "Grammar in Use") }
        // The total_course label is the chooser's entry that brings back every site.
        courses().chooseSite(app.getString(R.string.total_course))
        until("the courses again") { main.shows("CourseListFragment", "Grammar in Use") }

        courses().tapText(app.getString(R.string.curriculum_see))
        // The curriculum screen is only checked as a started intent; it is never built.
        val curriculum = shadowOf(main).nextStartedActivity
        assertEquals(CurriculumActivity::class.java.name, curriculum.component!!.className)
        assertEquals("${server}site/english/curriculum.png", curriculum.getStringExtra("curriculum_image_url"))

        courses().tapPictureOf("Everyday Speaking")
        until("the course") { main.shows("CourseDetailFragment", "Asking the way") }
    }

    @Test
    fun j10CourseDetailResumesSelectsAllAndDownloads() {
        // Set before main() builds the screens, so the download below reads it from the start.
        AppPreferences(app).setMobileDownloadAllowed(true)
        val main = main()
        main.tap(R.id.menu_course)
        until("the courses") { main.shows("CourseListFragment", "Everyday Speaking") }
        main.screen("CourseListFragment")!!.tapPictureOf("Everyday Speaking")
        val detail = { main.screen("CourseDetailFragment")!! }
        until("the course") { main.shows("CourseDetailFragment", "Asking the way") && main.shows("CourseDetailFragment", app.getString(R.string.continue_play)) }

        detail().tap(R.id.tv_select)
        detail().tap(R.id.tv_all_select)
        // After select all, the button reads title_download_list_all_unselect and three are
        // counted as selected.
        assertTrue(detail().shownTexts().containsAll(listOf(app.getString(R.string.title_download_list_all_unselect), "3")))
        // all but the first: two lectures downloaded
        detail().row("Greetings").all(CheckBox::class.java).single().performClick()
        detail().tap(R.id.tv_download)
        val done = app.getString(R.string.download_check_ok)
        // Twenty seconds here rather than the usual ten; exactly two rows must read
        // download_check_ok, so the unchecked Greetings must stay undownloaded.
        until(20_000, "the two downloads") { detail().shownTexts().count { it == done } == 2 }
        // the filter's "Part 2", then "All" again: the rows are bound anew, to other lectures
        detail().tap(R.id.tv_sort_lecture)
        // The popup's items are triggered by id, 2 and then 0, with no flags; each tap shows a new
        // popup, which getLatestPopupMenu returns.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        detail().tap(R.id.tv_sort_lecture)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)

        // Resume opens the lecture room at the lecture the server last saw watched.
        val last = ApiService.create().getLastMovInfo("token-student1", "lesson", "9001", "5001").execute().body()!!.result!!.movinfo!!.lectureSno
        // The lecture was read from the server before the tap, so the expected video follows what
        // the server holds rather than a fixed number.
        detail().tap(R.id.ll_lecture_play)
        // Both conditions must hold: the lecture room exists, and the player's address ends in
        // /vod/ plus that lecture number and .mp4.
        until("the lecture room") { main.screen("MyLectureFragment") != null && main.playing()?.endsWith("/vod/$last.mp4") == true }
        // five more minutes of it watched (40% -> 80%): back, the course shows its teacher, the server's rates and the downloads
        ApiService.create().updateProgress("token-student1", "5001", "101", last, "ing", "300", "600", "app",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())).execute()
        main.onBackPressed()
        // The row check reads only Small talk's own texts, so 80% and the done mark must both show
        // on that one row.
        until("the course again") { main.shows("CourseDetailFragment", "Teacher Kim teacher") && detail().row("Small talk").shownTexts().containsAll(listOf("80%", done)) }
        // Only the two lectures left checked carry the done mark; Greetings was unchecked before
        // the download.
        assertEquals(listOf(false, true, true), listOf("Greetings", "Small talk", "Asking the way").map { done in detail().row(it).shownTexts() })

        // a course of one category has no filter
        main.onBackPressed()
        until("the courses") { main.shows("CourseListFragment", "Hiragana First") }
        main.screen("CourseListFragment")!!.tapPictureOf("Hiragana First")
        until("that course") { main.shows("CourseDetailFragment", "Vowels") }
        // The frames come first, so the detail screen reaches its final state before the absence
        // of the filter is checked.
        main.drawFrames()
        assertFalse(app.getString(R.string.total_course) in detail().shownTexts())
    }

    @Test
    fun j11FreeLecturesBySiteWithTheirLinksAndTheTeacher() {
        val main = main()
        until("the home's free lectures") { main.shows("HomeFragment", "The TH sound") }
        main.screen("HomeFragment")!!.tap(R.id.cl_free_lecture_title)
        val free = { main.screen("FreeLectureFragment")!! }
        until("the free lectures") { main.shows("FreeLectureFragment", "The TH sound") }

        // Index 1 is the second tab; clicking its view selects it as a tap would.
        free().laidOut().all(TabLayout::class.java).single().getTabAt(1)!!.view.performClick()
        until("the Japanese free lectures") { main.shows("FreeLectureFragment", "Numbers") }
        free().tapRowOf("Numbers")
        // The tapped row's video, 3021, must start in the main screen's player.
        until("the free lecture playing") { main.playing()?.endsWith("/vod/3021.mp4") == true }

        // The floating menu is opened first, because tap only finds views that are seen.
        free().tap(R.id.fab_main)
        free().tap(R.id.fab_apply)
        // Each link is checked by its data address, built on the server base.
        assertEquals("${server}site/japan/apply", shadowOf(main).nextStartedActivity.dataString)
        free().tap(R.id.fab_review)
        assertEquals("${server}site/japan/reviews", shadowOf(main).nextStartedActivity.dataString)
        // a free lecture has no note, so no note's cover; back home, its player is closed
        assertFalse(main.getActivityBinding()!!.rlNoteCover.isShown)
        main.onBackPressed()
        until("home again") { main.screen("FreeLectureFragment") == null }
        main.drawFrames()
        // The frames let the player's view settle before its visibility is read.
        assertFalse(main.getActivityBinding()!!.llVideoView.isShown)

        // use closes the controller when the block ends.
        Robolectric.buildActivity(InstructorInfoActivity::class.java,
            Intent(app, InstructorInfoActivity::class.java).putExtra("cno", "301")).setup().use { c ->
            until("the teacher") { c.get().window.decorView.shownTexts().contains("Teacher Kim, ten years of speaking classes") }
            c.get().tap(R.id.ib_close)
            assertTrue(c.get().isFinishing)
        }
    }

    @Test
    fun j12SearchFromTheToolbarKeepsTenRecentSearchesAndOpensTheCourse() {
        val main = main()
        main.tap(R.id.ib_search)
        // The search screen is built by hand from this intent, and its result is delivered back to
        // the main screen below.
        val started = shadowOf(main).nextStartedActivityForResult
        Robolectric.buildActivity(SearchActivity::class.java, started.intent).setup().use { c ->
            val search = c.get()
            val input = search.findViewById<EditText>(R.id.et_search)
            // Eleven numbered keywords and then Grammar, twelve searches in all, each sent as the
            // keyboard's search action.
            for (keyword in (1..11).map { "k$it" } + "Grammar") {
                input.setText(keyword)
                input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            val screen = search.window.decorView
            // The recent searches are the one RecyclerView whose adapter is a SearchAdapter, read
            // as its seen texts. The ten expected are Grammar plus the nine from k11 down to k3.
            val recent = { screen.laidOut().all(RecyclerView::class.java).single { it.adapter is SearchAdapter }
                .all(TextView::class.java).filter { it.seen }.map { it.text.toString() } }
            until("the results under the recent searches") { screen.shownTexts().containsAll(listOf("English (1)", "Grammar in Use")) }
            // at most ten, the newest first: the two oldest are gone
            until("ten recent searches") { recent() == listOf("Grammar") + (11 downTo 3).map { "k$it" } }

            search.tap(R.id.tv_remove_all)
            assertTrue(recent().isEmpty())
            screen.tapPictureOf("Grammar in Use")
            assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
            // Robolectric does not pass results between separately built activities, so the
            // search's result is handed to the main screen here.
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        }
        until("the course") { main.shows("CourseDetailFragment", "Tenses") }
        // Built after the first search screen is closed, so it reads progressTempStrings from the
        // stored preferences, and that list must be empty.
        Robolectric.buildActivity(SearchActivity::class.java).setup().use { c ->
            assertTrue(AppPreferences(c.get()).progressTempStrings.isEmpty())
        }
    }
}
