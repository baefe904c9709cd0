/*
 * Runs one DRM lecture from the main screen in Robolectric. It initializes the NCG agent,
 * registers device-two for student2's token through the API, then stores that login and device id
 * locally. Only then does it build NewMainActivity, so the screen starts as student2. It taps the
 * drawer's continue-watching entry and waits for the error dialog. Finally it checks that the
 * player never received a media source.
 */
package app.player.ncg

import android.content.Intent
import app.obvelio.login.LoginStorage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// J14: the DRM agent starts as the splash screen starts it; student2 goes on with a DRM lecture (Articles, in
// the NCG form) from the drawer, its licence request is refused (the licence stand-in grants none), and the
// user sees the player's error, with nothing played.
@RunWith(RobolectricTestRunner::class)
class NcgLicenceRefusedTest {
    @Test
    fun aDrmLecturesRefusedLicenceShowsTheError() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.bindsPlayerService()
        val app = RuntimeEnvironment.getApplication()
        NcgVideoPlayer.initNcgAgent(app, true)
        assertTrue(NcgVideoPlayer.isAgentInitialized())
        // student2 on a phone registered to it
        assertEquals("1", ApiService.create().updateDevice("token-student2", "device-two", "Phone B").execute().body()!!.code)
        LoginStorage.saveLoginData(app, "token-student2", "student2", 0, false)
        AppPreferences(app).setDeviceId("device-two")

        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        main.tap(R.id.ib_menu)
        // until repeats the check, drawing frames each time, until the drawer shows both the
        // lecture title and the continue-watching label.
        until("the drawer's lecture") { main.drawFrames(); main.window.decorView.shownTexts().containsAll(listOf("Articles", "Continue watching")) }
        main.tap(R.id.btn_continue_watching)

        // This wait is given 20 seconds for the licence request to be refused and the dialog to
        // appear.
        until(20_000, "the licence error") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The message is passed as the assertion's text, so a failure shows what the dialog
        // actually said.
        assertTrue(message, message.startsWith("Playback failed") && message.contains("Failed to acquire ncg license"))
        // The safe call lets both a missing player and a player without a media source come out as
        // null.
        assertNull((main.getActivityBinding()!!.videoPlayer.getPlayerView().player as SimpleExoPlayer?)?.mediaSource)
    }
}
