package app.player.ncg

import android.app.Application
import app.player.ContentListener
import com.privofen.ncg2.Ncg2Agent
import com.privofen.ncg2.Ncg2AgentHolder
import com.privofen.ncg2.Ncg2Player
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// J14: the DRM agent starts as the splash screen starts it, and a DRM lecture's licence request is
// refused (the licence stand-in grants none): the player gets the code's error, never a playback URL.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NcgLicenceRefusedTest {
    @Test
    fun drmLectureLicenceIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        NcgVideoPlayer.initNcgAgent(context, true)
        assertTrue(NcgVideoPlayer.isAgentInitialized())

        val lecture = File(context.filesDir, "lecture.ncg")
        lecture.writeText("NCG2<cid>lecture-7</cid><sid>siwon</sid><url>http://localhost/licence</url>")
        val answered = CountDownLatch(1)
        var error: String? = null
        var playbackUrl: String? = null
        val listener = object : ContentListener {
            override fun onLessonChanged(curCourseNo: String, curLessonIdx: String, curLessonNo: String) {
                error = curCourseNo; answered.countDown()
            }
            override fun onUrlChanged(url: String) { error = url; answered.countDown() }
            override fun onTitleChanged(title: String) { playbackUrl = title; answered.countDown() }
            override fun onSectionSelected(curCourseNo: Int, curLessonIdx: String) {
                error = curLessonIdx; answered.countDown()
            }
        }
        val webServerListener = object : Ncg2Player.Listener {
            override fun onError(code: Int, message: String) {}
            override fun onWarning(code: Int, message: String) {}
            override fun checkState(mediaPlayerState: String?) = Ncg2Player.Listener.PlayerState.Fail
        }

        NcgVideoPlayer.startPlayback(lecture.path, "token-1", "7", listener, webServerListener)

        assertTrue(answered.await(20, TimeUnit.SECONDS))
        assertNull(playbackUrl)
        assertTrue(error, error!!.contains("Failed to acquire ncg license"))
        assertEquals(Ncg2Agent.LicenseStatus.NotExistLicense, Ncg2AgentHolder.getAgent().getLicenseStatus(lecture.path))
    }
}
