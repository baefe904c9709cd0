/*
 * Drives one user path end to end under Robolectric. The replacement server is started, a member
 * is logged in, and the first new lecture the server returns is looked up on the home screen of
 * NewMainActivity. The test then taps that lecture's row, agrees in the dialog to play over mobile
 * data, builds the PlayerActivity the tap started, and grants the permission it asks for. Finally
 * it checks that the window is secure and that the player's source is the lecture's vodLink. The
 * order matters: first the server and Retrofit's callback platform, then the package signature and
 * ANDROID_ID, then the login, and only then the screens that read them.
 */
package com.telbemex.player.ui

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.obvelio.login.LoginStorage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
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
import android.os.Looper

// J8: a member on mobile data taps a new lecture on the home screen (siwonapp/mainnew), agrees to play over
// mobile data, and PlayerActivity plays it full screen.
@RunWith(RobolectricTestRunner::class)
class PlayerActivityNewLectureTest {
    @Test
    fun aNewLectureIsPlayedFullScreen() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        AndroidHost.installedOnDevice()
        val app = RuntimeEnvironment.getApplication()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        // The expected lecture is read from the server directly with the same token, so the test
        // follows the seed data rather than a fixed title; the first entry of lecture is the one
        // looked for.
        val lecture = ApiService.create().getMainNew("token-student1", "", "").execute().body()!!.result!!.lecture.first()

        val intent = Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))
        Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().use { c ->
            val main = c.get()
            // the new lecture on the home, as the main screen shows it; the user taps its row
            val screen = main.window.decorView
            // This is a lambda, not a value, because each call walks the laid-out view tree again
            // and keeps only the TextViews that contain the title and for which seen holds, while
            // the list may still be loading.
            val title = { screen.laidOut().all(TextView::class.java).filter { it.text.contains(lecture.title) && it.seen } }
            until("the new lecture") { title().isNotEmpty() }
            // single() fails if the title shows in more than one visible view, so the row tapped
            // is unambiguous.
            var row: View = title().single()
            // Climbs from the title's view through its parents to the first view with a click
            // listener, which is the row the user taps.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            // Runs the main looper's pending work so that the dialog opened by the tap exists
            // before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle()
            // Taps the view showing that string in the latest dialog, which is the user agreeing
            // to play over mobile data.
            ShadowDialog.getLatestDialog().window!!.decorView.tapText(app.getString(R.string.lte_3g_netwok_setting_msg))

            // The intent the home screen started is reused to build PlayerActivity, so the player
            // gets exactly the extras that were put in.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, started.component!!.className)
            val player = Robolectric.buildActivity(PlayerActivity::class.java, started).setup().get()
            // the system asks for the phone permission, and the user allows it
            val asked = shadowOf(player).lastRequestedPermission
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            // Calls the callback directly in place of the system's answer; an all-zero result
            // array means PERMISSION_GRANTED for each permission asked for.
            player.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

            assertTrue(player.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
            val view = player.findViewById<VideoPlayerView>(com.telbemex.player.R.id.video_player_view)
            val exo = view.getPlayerView().player as SimpleExoPlayer
            // The source must be a ProgressiveMediaSource whose uri is exactly the lecture's
            // vodLink; any other source type fails on the cast.
            assertEquals(lecture.vodLink, (exo.mediaSource as ProgressiveMediaSource).uri.toString())
            assertFalse(player.isFinishing)
        }
    }
}
