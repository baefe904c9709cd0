package com.telbemex.siwonlectureroom.ui

import android.app.Activity
import android.content.Intent
import androidx.core.view.GravityCompat
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.settings.SettingFragment
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** J2: the main shell as a guest: the main popup's "don't show today", the drawer's "Log in", then the member's drawer. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp

    @Test
    fun drawerAndMainPopup() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        AndroidHost.installedOnDevice()
        thread {
            app.downloadDatabase.downloadLectureDao().insertList(DownloadLecture().apply {
                cno = "101"; lectureSno = "1011"; userId = "student1"; fileName = "1011.mp4"; downloadState = "download_result_ok"
            })
        }.join()
        val intent = Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English"), Category("japan", "Japanese")))
        Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().use { controller ->
            val main = controller.get()
            until("the home tab") { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
            assertEquals(R.id.menu_home, main.getActivityBinding()!!.bottomNav.selectedItemId)

            // The main popup: "don't show today" keeps it closed for the rest of the day.
            until("the main popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val popup = ShadowDialog.getLatestDialog()
            popup.window!!.decorView.tap(R.id.tv_no_show_today)
            assertFalse(popup.isShowing)
            assertEquals(DateUtils.helper.today(), AppPreferences(app).getMainPopupCloseDay())

            // The drawer as a guest: its "Log in" opens the login screen; the login comes back with a member.
            val home = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!
            val guest = main.getString(R.string.home_mission_need_login)
            assertTrue(guest in home.requireView().shownTexts())
            main.tap(R.id.ib_menu)
            main.drawFrames()
            val drawer = main.getActivityBinding()!!.drawerLayout
            val menu = main.getActivityBinding()!!.errorState.root
            assertTrue(drawer.isDrawerOpen(GravityCompat.END))
            main.tap(R.id.tv_drawer_login)
            val login = shadowOf(main).nextStartedActivityForResult
            LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
            shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, Intent())
            main.drawFrames()
            assertFalse(drawer.isDrawerOpen(GravityCompat.END))
            // the home loads again as the member's, once the member is known: the name, the mission's words
            until("the member's home") {
                home.view?.shownTexts()?.let { guest !in it && it.containsAll(listOf("Student One, keep going!", "greet", "talk", "way")) } == true
            }

            // The member's drawer: name, the lecture to continue until its package ends, the downloaded-lecture count.
            main.tap(R.id.ib_menu)
            until("the member's drawer") {
                main.drawFrames()
                menu.shownTexts().containsAll(listOf("Student One", "Small talk", app.getString(R.string.lecture_date_format, "2030-12-31"), "Continue watching", "1"))
            }
            assertFalse("Log in" in menu.shownTexts())
            main.tap(R.id.txt_setting)
            main.drawFrames()
            assertFalse(drawer.isDrawerOpen(GravityCompat.END))
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is SettingFragment)
            assertEquals(R.id.menu_setting, main.getActivityBinding()!!.bottomNav.selectedItemId)
            // the app bar's home: the home, with its tab selected
            main.tap(R.id.ib_home)
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
            assertEquals(R.id.menu_home, main.getActivityBinding()!!.bottomNav.selectedItemId)

            // Log out: the home is a guest's again and the drawer counts no downloads
            main.tap(R.id.ib_menu)
            main.drawFrames()
            main.tap(R.id.txt_logout)
            until("the guest's drawer and home") { main.drawFrames(); "1" !in menu.shownTexts() && guest in main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().shownTexts() }
        }
    }

}
