package com.telbemex.siwonlectureroom.ui.settings

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.until
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import app.player.util.PlayerPrefs
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.SettingsBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DeviceAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.Executors

/** J30-J34: the settings tab of the main screen and the screens it opens, against the replacement server, as student1. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
    }

    private lateinit var main: NewMainActivity

    /** The settings tab of a logged-in main screen, and its binding. */
    private fun settings(): SettingsBinding {
        main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        until("the member") { app.member != null }
        main.getActivityBinding()!!.bottomNav.selectedItemId = R.id.menu_setting
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentByTag("SettingFragment")!!
        return BindingFragment::class.java.getDeclaredMethod("bindingOrNull").apply { isAccessible = true }.invoke(fragment) as SettingsBinding
    }

    /** Taps the view and builds the screen the main screen was asked to start. */
    private fun <A : Activity> open(tap: View, screen: Class<A>): A {
        tap.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    @Test
    fun j30SettingsShowVersionMemberAndANewerVersionInTheStore() {
        assertEquals("1.4.7" to "student1", settings().let { it.tvCurrentVersion.text.toString() to it.tvId.text.toString() })
        ReplacementServer.publish(app.packageName, "1.5.0")
        try {
            val s = settings()
            until("the newer version in the store") { s.checked }
        } finally {
            ReplacementServer.publish(app.packageName, "1.4.7")
        }
    }

    @Test
    fun j31StorageShowsSizesAndDeletesTheMembersDownloads() {
        val dao = app.downloadDatabase.downloadLectureDao()
        val db = Executors.newSingleThreadExecutor()
        db.submit { dao.insertList(DownloadLecture().apply { cno = "101"; userId = "student1"; fileName = "1011.mp4"; downloadState = "download_result_ok" }) }.get()
        // A device with 64 GB of storage, 16 GB of it free (StatFs counts 4 kB blocks).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15_625_000, 3_906_250, 3_906_250)
        val disk = open(settings().root.findViewById(R.id.tv_cache_setting), DiskStateActivity::class.java)
        assertTrue(disk.window.decorView.all(TextView::class.java).map { it.text.toString() }.containsAll(listOf("64 GB", "16 GB")))
        disk.findViewById<View>(R.id.tv_download_file_delete).performClick()
        until("the downloads gone") { db.submit<Int> { dao.getDownloadCount("student1") }.get() == 0 }
    }

    @Test
    fun j32PlaybackSpeedAndSkipIntervalAreKeptForThePlayer() {
        val s = settings()
        val speed = open(s.root.findViewById(R.id.tv_playback_speed), PlaybackSpeedActivity::class.java)
        speed.window.decorView.all(RadioGroup::class.java).first().check(R.id.rb_15)
        val skip = open(s.root.findViewById(R.id.tv_skip_time), SkipTimeActivity::class.java)
        skip.window.decorView.all(RadioGroup::class.java).first().check(R.id.rb_30)
        assertEquals(1.5f to 30_000, PlayerPrefs(app).playbackSpeed to PlayerPrefs(app).getSkipInterval())
    }

    @Test
    fun j33ARegisteredDeviceShowsInTheListReadAfterIt() {
        val devices = open(settings().root.findViewById(R.id.ll_device_registration), DeviceRegistrationActivity::class.java)
        val list = devices.window.decorView.all(RecyclerView::class.java).first { it.adapter is DeviceAdapter }
        val rows = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        until("this device listed") { rows().size == 2 }
        assertFalse(rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected)
        rows()[1].performClick()
        until("this device registered") { rows().size == 2 && rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected }
        rows()[1].performClick()
        until("this device deleted") { rows().size == 2 && !rows()[1].findViewById<View>(R.id.tv_reg_icon).isSelected }
    }

    @Test
    fun j34PushSettingsAndMobileDataConsent() {
        val s = settings()
        assertFalse(AppPreferences(app).isPushAlarmEnable())
        s.tbPushOnOff.performClick()
        until("push on") { AppPreferences(app).isPushAlarmEnable() && s.enabled }
        s.tbDataNetworkOnOff.performClick()
        assertTrue(PlayerPrefs(app).isDataNetworkEnabled())
    }
}
