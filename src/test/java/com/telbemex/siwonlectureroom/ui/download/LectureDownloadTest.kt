package com.telbemex.siwonlectureroom.ui.download

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.until
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import app.player.ncg.NcgVideoPlayer
import com.privofen.ncg2.Ncg2Agent
import com.privofen.ncg2.Ncg2AgentHolder
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DownloadClassAdapter
import com.telbemex.siwonlectureroom.util.AppPreferences
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J36: a lecture queued from its course ends as a file, a row and a notification, and the downloads list shows it. */
@RunWith(RobolectricTestRunner::class)
class LectureDownloadTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp

    private var user = ""

    private fun row(): DownloadLecture? = Executors.newSingleThreadExecutor().submit<DownloadLecture?> {
        app.downloadDatabase.downloadLectureDao().getDownloadLecturebySimpleName("102", "1021", user, "1021.mp4")
    }.get()

    @Test
    fun aQueuedLectureEndsAsAFileARowAndAListEntry() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        AppPreferences(app).setDeviceId("device-old")
        NcgVideoPlayer.initNcgAgent(app, true)
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        main.requestPlayInfo("102", "9001", "", "english", "N", MovInfo(lessonIdx = "", lectureSno = "1021", tradeSno = "9001", cno = "102",
            curriculum = "", lname = "", rmin = "", rsec = "", mlink3 = "", thumbnail = "", site = "english", place = "", playPlace = ""))
        until(15_000, "the lecture room") { main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view != null }
        // The lecture room queues its selection through the main screen.
        user = main.member?.id ?: ""
        main.updateDownloadList(main.detailLectures.take(1).toMutableList(), "Grammar in Use", "english", "9001", "", "", "", false)

        until(15_000, "the download") { row()?.downloadState == "download_result_ok" }
        val file = File(row()!!.fileName)
        assertTrue(file.path, file.path.endsWith("/.ObvelioLectureRoom/$user/1021.mp4".replace("//", "/")))
        assertTrue(file.readText().startsWith("NCG2<cid>1021</cid>"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The download's notification carries the lecture's name.
        assertTrue(shadowOf(notifications).allNotifications.any { it.extras.getCharSequence("android.title") == "Tenses" })
        // The licence check after the download asked for a licence and was refused: none is stored.
        assertTrue(Ncg2AgentHolder.getAgent().verifyLicense(file.path))
        assertEquals(Ncg2Agent.LicenseStatus.NotExistLicense, Ncg2AgentHolder.getAgent().getLicenseStatus(file.path))

        main.getActivityBinding()!!.bottomNav.selectedItemId = R.id.menu_myclass
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.fr_download).performClick()
        until(15_000, "the downloads list") {
            main.supportFragmentManager.findFragmentByTag("MyClassFragment")?.childFragmentManager?.findFragmentByTag("DownloadListFragment")
                ?.view?.all(RecyclerView::class.java)?.any { it.adapter is DownloadClassAdapter && it.adapter!!.itemCount == 1 } == true
        }
    }
}
