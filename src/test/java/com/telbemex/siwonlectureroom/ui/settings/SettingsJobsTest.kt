/*
 * Checks the settings tab of a logged-in main screen and each screen it opens against the
 * replacement server, judging each by what it shows and by what lands in preferences, the download
 * database or the server. Every call to settings() builds a new main screen through mainScreenOf
 * and stores it in main, and open() reads the next started activity from that screen. So open()
 * only works after settings() has run, and always against the latest main screen. Waits for server
 * answers go through until; results the screen applies at once are asserted directly.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.player.util.PlayerPrefs
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.mypage.mainScreenOf
import com.telbemex.siwonlectureroom.ui.mypage.opened
import com.telbemex.siwonlectureroom.ui.mypage.screen
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.Executors

/** J30-J34: the settings tab of the main screen and the screens it opens, against the replacement server, as student1. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp
    /**
     * Set by settings(). open() reads it, so calling open() before settings() fails because the
     * lateinit property is not yet set.
     */
    private lateinit var main: NewMainActivity

    /** The settings tab of a logged-in main screen, tapped in the bottom bar. */
    private fun settings(): View {
        main = mainScreenOf("student1", R.id.menu_setting)
        return main.screen<SettingFragment>()
    }

    /** Taps the view with that id and builds the screen the main screen was asked to start. */
    private fun <A : Activity> View.open(id: Int, screen: Class<A>): A {
        tap(id)
        // Here only DiskStateActivity is read from the plain started-activity queue. Every other
        // screen, such as PlaybackSpeedActivity, is read from the for-result queue.
        return opened(main, screen, forResult = screen != DiskStateActivity::class.java)
    }

    @Test
    fun j30SettingsShowVersionMemberAndANewerVersionInTheStore() {
        val shown = settings()
        assertEquals("1.4.7" to "student1", shown.findViewById<TextView>(R.id.tv_current_version).text.toString() to shown.findViewById<TextView>(R.id.tv_id).text.toString())
        shown.tap(R.id.ll_personal)
        assertEquals("https://member.company.example/?s=info&t=policy&app=1", shadowOf(main).nextStartedActivity.dataString)
        // The second settings() call builds a new main screen, so it compares against 1.5.0. The
        // finally block puts 1.4.7 back even when the wait fails.
        ReplacementServer.publish(app.packageName, "1.5.0")
        try {
            val s = settings()
            until("the newer version in the store") { s.findViewById<View>(R.id.tv_app_update).isSelected }
        } finally {
            ReplacementServer.publish(app.packageName, "1.4.7")
        }
    }

    @Test
    fun j31StorageShowsSizesAndDeletesTheMembersDownloads() {
        val dao = app.downloadDatabase.downloadLectureDao()
        // A single worker thread runs every dao call, and each .get() blocks until that call
        // finishes. This means the download row exists before the storage screen opens.
        val db = Executors.newSingleThreadExecutor()
        db.submit { dao.insertList(DownloadLecture().apply { cno = "101"; userId = "student1"; fileName = "1011.mp4"; downloadState = "download_result_ok" }) }.get()
        // A device with 64 GB of storage, 16 GB of it free (StatFs counts 4 kB blocks).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The three counts are total, free and available blocks. 15,625,000 × 4,096 bytes is
        // 64,000,000,000 bytes, shown as 64 GB, and 3,906,250 × 4,096 bytes is 16,000,000,000
        // bytes, shown as 16 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15_625_000, 3_906_250, 3_906_250)
        val disk = settings().open(R.id.tv_cache_setting, DiskStateActivity::class.java)
        assertTrue(disk.window.decorView.shownTexts().containsAll(listOf("64 GB", "16 GB")))
        disk.tap(R.id.tv_download_file_delete)
        // The delete finishes asynchronously, so the count for student1 is polled through the same
        // worker thread until it reaches zero.
        until("the downloads gone") { db.submit<Int> { dao.getDownloadCount("student1") }.get() == 0 }
    }

    @Test
    fun j32PlaybackSpeedAndSkipIntervalAreKeptForThePlayer() {
        val s = settings()
        val speed = s.open(R.id.tv_playback_speed, PlaybackSpeedActivity::class.java)
        speed.tap(R.id.rb_15)
        speed.tap(R.id.ib_back)
        val skip = s.open(R.id.tv_skip_time, SkipTimeActivity::class.java)
        skip.tap(R.id.rb_30)
        skip.tap(R.id.ib_back)
        assertTrue(speed.isFinishing && skip.isFinishing)
        // Tapping rb_15 stores a speed of 1.5, and tapping rb_30 stores a skip interval of 30,000
        // ms.
        assertEquals(1.5f to 30_000, PlayerPrefs(app).playbackSpeed to PlayerPrefs(app).getSkipInterval())
    }

    @Test
    fun j33ADeviceTappedIsRegisteredThenDeleted() {
        val devices = settings().open(R.id.ll_device_registration, DeviceRegistrationActivity::class.java)
        val list = devices.findViewById<RecyclerView>(R.id.rv_device_list_layout)
        // Each call lays the list out again and reads the current children, so row views are
        // looked up fresh after every change.
        val rows = { list.laidOut(); (0 until list.childCount).map { list.getChildAt(it) } }
        // The second row is the one the assertions treat as this device; its tv_reg_icon being
        // selected marks it as registered.
        until("this device listed") { rows().size == 2 }
        assertFalse(rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected)
        rows()[1].performClick()
        // Requiring two rows as well keeps the check from passing while the list is being redrawn.
        until("this device registered") { rows().size == 2 && rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected }
        rows()[1].performClick()
        until("this device deleted") { rows().size == 2 && !rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected }
        devices.tap(R.id.ib_back)
        assertTrue(devices.isFinishing)
    }

    @Test
    fun j34PushSettingsAreKeptAfterReopeningAndMobileDataConsent() {
        val s = settings()
        // A freshly logged-in member starts with push alarms off, so the first tap turns them on.
        assertFalse(AppPreferences(app).isPushAlarmEnable())
        s.tap(R.id.tb_push_on_off)
        until("push on") { AppPreferences(app).isPushAlarmEnable() }
        s.tap(R.id.tb_event_push_on_off)
        until("event push on") { AppPreferences(app).isPushEventAlarmEnable() }
        // Reopened, the screen shows what the server holds.
        val again = settings()
        assertTrue(again.findViewById<ToggleButton>(R.id.tb_push_on_off).isChecked && again.findViewById<ToggleButton>(R.id.tb_event_push_on_off).isChecked)
        again.tap(R.id.tb_data_network_on_off)
        // No wait is needed here, because the data-network toggle is stored in PlayerPrefs as soon
        // as it is tapped.
        assertTrue(PlayerPrefs(app).isDataNetworkEnabled())
    }
}
