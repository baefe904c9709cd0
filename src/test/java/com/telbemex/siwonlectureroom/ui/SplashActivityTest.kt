/*
 * Follows a first launch from the splash screen, against the replacement server. The test confirms
 * the permission explainer, grants the requested permissions on the shadow application and reports
 * them back to the splash as granted. It then waits until the splash starts the main screen, whose
 * Intent must carry a non-empty category list equal to the one held by the application object.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: a first start, from the splash screen and its permission explainer to the main screen with the site's categories. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun firstStartExplainsThePermissionsThenOpensTheMainScreenWithTheSitesCategories() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        AndroidHost.noCustomTabService()
        val app = RuntimeEnvironment.getApplication() as TelbeMexApp

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The explainer is the latest dialog shown during setup, so it must already be open before
        // any permission is asked for.
        val explainer = ShadowDialog.getLatestDialog()
        explainer.window!!.decorView.tapText(app.getString(R.string.permission_btn_confirm))
        assertFalse(explainer.isShowing)
        // the system asks for the permissions and the user allows them
        val asked = shadowOf(splash).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // A fresh IntArray is all zeros, which is PERMISSION_GRANTED, so every requested
        // permission is reported as allowed, matching the grant just made.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

        var next: Intent? = null
        // nextStartedActivity removes each Intent it returns, so Intents without a component are
        // skipped and polling goes on until an explicit one appears.
        until("the main screen") { next = shadowOf(splash).nextStartedActivity?.takeIf { it.component != null }; next != null }
        assertEquals(NewMainActivity::class.java.name, next!!.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val categories = next!!.getSerializableExtra("category_list") as ArrayList<Category>
        assertFalse(categories.isEmpty())
        // Equality shows the categories stored on the application are the same ones passed to the
        // main screen.
        assertEquals(categories, app.categories)
    }
}
