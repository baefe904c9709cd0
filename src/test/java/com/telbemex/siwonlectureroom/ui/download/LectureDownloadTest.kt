/*
 * Follows one lecture from the course list through download, offline playback and deletion,
 * against the replacement server with a logged-in member and an initialised content agent.
 * Progress is read from the download database through row(), and from the shown texts of fragments
 * found by their tags. The same file and database row are checked at each stage: written with its
 * header, licence-checked, marked in the lecture room and in My class, played by the main screen's
 * player, and finally removed along with the course's entry.
 */
package com.telbemex.siwonlectureroom.ui.download

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.row
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapPictureOf
import com.telbemex.siwonlectureroom.start.tapRow
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.obvelio.login.LoginStorage
import app.player.ncg.NcgVideoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.privofen.ncg2.Ncg2Agent
import com.privofen.ncg2.Ncg2AgentHolder
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import java.io.File
import java.util.concurrent.Executors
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

/** J36: a lecture queued from its course is downloaded to the device's storage, shown in the downloads, played offline
 *  and deleted. */
@RunWith(RobolectricTestRunner::class)
class LectureDownloadTest {
    /**
     * A getter, so each use reads the current test's application, cast to reach its download
     * database.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp

    /**
     * The member id, used in the database query and the expected path; it is set once the main
     * screen knows its member.
     */
    private var user = ""

    /**
     * Runs the DAO query on a single-thread executor and waits on the Future, so the caller blocks
     * until the row is read; the result is null when nothing matches.
     */
    private fun row(): DownloadLecture? = Executors.newSingleThreadExecutor().submit<DownloadLecture?> {
        app.downloadDatabase.downloadLectureDao().getDownloadLecturebySimpleName("101", "1012", user, "1012.mp4")
    }.get()


    @Test
    fun aQueuedLectureIsDownloadedPlayedOfflineAndDeleted() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        // The device id is stored before the agent and the main screen start.
        AppPreferences(app).setDeviceId("device-old")
        NcgVideoPlayer.initNcgAgent(app, true)
        AndroidHost.bindsPlayerService()
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        // Falls back to an empty string when there is no member, which would make the path check
        // below fail.
        user = main.member?.id ?: ""
        // Each tab's fragment is found by tag; the !! operators fail the test if the fragment is
        // not added or has no view.
        fun screen(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)!!.view!!

        // the course's detail (opened on its picture), its first lecture selected and downloaded over mobile data
        main.tap(R.id.menu_course)
        until("the courses") { "Everyday Speaking" in screen("CourseListFragment").shownTexts() }
        screen("CourseListFragment").tapPictureOf("Everyday Speaking")
        until("the course's lectures") { "Small talk" in screen("CourseDetailFragment").shownTexts() }
        screen("CourseDetailFragment").tap(R.id.tv_select)
        // In selection mode, the Small talk row holds exactly one check box, and ticking it picks
        // that lecture.
        screen("CourseDetailFragment").row("Small talk").all(CheckBox::class.java).single().performClick()
        screen("CourseDetailFragment").tap(R.id.tv_download)
        // The mobile-data dialog is answered by tapping its text with this string, which goes on
        // with the download.
        ShadowDialog.getLatestDialog().window!!.decorView.tapText(app.getString(R.string.lte_3g_netwok_setting_download_msg))

        // The download runs in the background, so the test allows up to 15 seconds for the row's
        // state to reach download_result_ok.
        until(15_000, "the download") { row()?.downloadState == "download_result_ok" }
        val file = File(row()!!.fileName)
        // The file is stored under the member's folder in emulated storage and named after the
        // lecture's file.
        assertEquals("/storage/emulated/0/.ObvelioLectureRoom/$user/1012.mp4", file.path)
        // The file must start with the NCG2 header that carries the content id, so the packaged
        // file was saved as served.
        assertTrue(file.readText().startsWith("NCG2<cid>1012</cid>"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The download's notification carries the lecture's name.
        assertTrue(shadowOf(notifications).allNotifications.any { it.extras.getCharSequence("android.title") == "Small talk" })
        // The licence check after the download asked for a licence and was refused: none is stored.
        assertTrue(Ncg2AgentHolder.getAgent().verifyLicense(file.path))
        assertEquals(Ncg2Agent.LicenseStatus.NotExistLicense, Ncg2AgentHolder.getAgent().getLicenseStatus(file.path))

        // the drawer's "Continue watching" (this lecture) opens the lecture room, which marks it downloaded
        main.tap(R.id.ib_menu)
        // Drawing frames inside the poll lets the drawer open far enough for its items to count as
        // shown.
        until("the drawer's lecture") { main.drawFrames(); "Continue watching" in main.window.decorView.shownTexts() }
        main.tap(R.id.btn_continue_watching)
        until("the lecture room's mark") {
            // The safe calls give null while the fragment, its view or the row is missing, and ==
            // true keeps the poll going in that case.
            main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view?.row("Small talk")?.shownTexts()
                ?.contains(app.getString(R.string.download_check_ok)) == true
        }

        // My class, Downloads: the course, then its lecture, downloaded
        main.tap(R.id.menu_myclass)
        val myClass = main.supportFragmentManager.findFragmentByTag("MyClassFragment")!!.view!!
        myClass.tap(R.id.fr_download)
        until("the downloaded course") { "Everyday Speaking" in myClass.shownTexts() }
        myClass.tapRow("Everyday Speaking")
        until("the downloaded lecture") { app.getString(R.string.download_check_ok) in myClass.shownTexts() }

        // played offline: the main screen's player plays the file
        myClass.tapRow("Small talk")
        // Of all the player views, exactly one player must have a media source set; single fails
        // if none or several do.
        val player = main.window.decorView.all(PlayerView::class.java).mapNotNull { it.player as? SimpleExoPlayer }.single { it.mediaSource != null }
        // The source's URI is the local file path, so playback reads the downloaded file.
        assertEquals(file.path, (player.mediaSource as ProgressiveMediaSource).uri.toString())

        // deleted: select it, delete; the file and its row are gone and the downloads are empty
        myClass.tap(R.id.tv_select)
        // Selection mode is turned on, the check box is ticked, and then delete is tapped.
        myClass.tap(R.id.cb_select)
        myClass.tap(R.id.tv_delete)
        // Deleting must remove both the file on storage and its database row.
        until("the delete") { !file.exists() && row() == null }
        until("the empty downloads") { app.getString(R.string.download_empty) in myClass.shownTexts() }
        // With its only lecture gone, the course must no longer be listed in the downloads.
        assertFalse("Everyday Speaking" in myClass.shownTexts())
    }
}
