package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J7, J9, J10, J11, J12: home and courses, from the main shell against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeAndCoursesTest {
    private val sites = arrayListOf(Category("english", "English"), Category("japan", "Japanese"))

    private fun main() = Robolectric.buildActivity(NewMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NewMainActivity::class.java).putParcelableArrayListExtra("category_list", sites))
        .also { ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() } }.setup()

    /** The texts of the view tree once laid out on a phone-sized screen. */
    private fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /** Waits for the server's answer (OkHttp's thread) until the view shows text. */
    private fun awaitText(text: String, view: () -> View?) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            view()?.let { if (texts(it).any { t -> t.contains(text) }) return }
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown")
    }

    @Test
    fun homeShowsMainnew() {
        main().use { c ->
            awaitText("Pronunciation Tips") { c.get().supportFragmentManager.findFragmentByTag("HomeFragment")?.view }
        }
    }

    @Test
    fun courseTabListsTheCourses() {
        main().use { c ->
            c.get().getActivityBinding()!!.bottomNav.selectedItemId = R.id.menu_course
            awaitText("Everyday Speaking") { c.get().supportFragmentManager.findFragmentByTag("CourseListFragment")?.view }
        }
    }

    @Test
    fun courseDetailListsItsLectures() {
        main().use { c ->
            c.get().openCourseDefault("101", "", "Everyday Speaking", "english")
            awaitText("Asking the way") { c.get().supportFragmentManager.findFragmentByTag("CourseDetailFragment")?.view }
        }
    }

    @Test
    fun freeLecturesAndInstructorInfo() {
        main().use { c ->
            c.get().openFreeLectureList()
            awaitText("The TH sound") { c.get().supportFragmentManager.findFragmentByTag("FreeLectureFragment")?.view }
        }
        Robolectric.buildActivity(InstructorInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InstructorInfoActivity::class.java).putExtra("cno", "301")).setup().use { c ->
            awaitText("Kim") { c.get().window.decorView }
        }
    }

    @Test
    fun searchKeepsTenRecentSearchesAndRemovesAll() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        Robolectric.buildActivity(SearchActivity::class.java).setup().use { c ->
            val input = c.get().window.decorView.findViewById<EditText>(R.id.et_search)
            for (i in 1..11) {
                input.setText("k$i")
                input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            input.setText("Grammar")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            awaitText("Grammar in Use") { c.get().window.decorView }
            val recent = AppPreferences(c.get()).progressTempStrings
            assertEquals(10, recent.size)
            assertEquals("Grammar", recent[0])
            c.get().findViewById<View>(R.id.tv_remove_all).performClick()
        }
        Robolectric.buildActivity(SearchActivity::class.java).setup().use { c ->
            assertTrue(AppPreferences(c.get()).progressTempStrings.isEmpty())
        }
    }
}
