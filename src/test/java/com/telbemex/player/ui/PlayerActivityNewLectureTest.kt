package com.telbemex.player.ui

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.video.VideoData
import app.video.common.VideoCommonBinderMapper
import app.video.player.VideoPlayerBinderMapper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.api.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J8: a new lecture of the home screen (siwonapp/mainnew) is played full screen by PlayerActivity,
// started with the extras the home screen's playVideo gives it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerActivityNewLectureTest {
    // The player's own binder mappers, until the app's LayoutBinderMapper (which names them) is in the build.
    private val mappers = DataBindingUtil::class.java.getDeclaredField("sMappers").apply { isAccessible = true }

    @After
    fun dropMappers() = mappers.set(null, null)

    @Test
    fun aNewLectureIsPlayedFullScreen() {
        mappers.set(null, listOf(VideoCommonBinderMapper(), VideoPlayerBinderMapper()))
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        val lecture = ApiService.create().getMainNew("", "", "").execute().body()!!.result!!.lecture.first()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)

        val bundle = Bundle().apply { putParcelable("video_info", VideoData(lecture.cno, lecture.title, "", lecture.vodLink)) }
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("video_info", bundle).putExtra("userid", "").putExtra("login_token", "")
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()

        val flags = activity.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val view = activity.findViewById<VideoPlayerView>(com.telbemex.player.R.id.video_player_view)
        val player = view.getPlayerView().player as SimpleExoPlayer
        assertEquals(lecture.vodLink, (player.mediaSource as ProgressiveMediaSource).uri.toString())
        assertTrue(!activity.isFinishing)
    }
}
