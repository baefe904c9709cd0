package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Looper
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the app's start, from the splash screen to the main screen with the site's categories. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun startOpensMainScreenWithTheSitesCategories() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        val app = RuntimeEnvironment.getApplication() as TelbeMexApp
        AppPreferences(app).setPermissionConfirm(true)
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity?.takeIf { it.component != null }
            Thread.sleep(20)
        }

        assertEquals(NewMainActivity::class.java.name, next!!.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val categories = next.getSerializableExtra("category_list") as ArrayList<Category>
        assertFalse(categories.isEmpty())
        assertEquals(categories, app.categories)
    }
}
