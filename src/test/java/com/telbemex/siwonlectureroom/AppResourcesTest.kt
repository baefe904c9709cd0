/*
 * Under a plain Application, with none of the app's own start code, checks that the
 * notification_lol_player layout inflates with AppTheme applied and that its title view shows
 * app_name. It then resolves colorPrimary through the themed context and compares it with the
 * colorPrimary color resource.
 */
package com.telbemex.siwonlectureroom

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {
    @Test
    fun playerNotificationInflatesUnderTheAppTheme() {
        val app = RuntimeEnvironment.getApplication()
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        // the layout BackGroundService builds below API 24: an alias of notification_player
        val root = LayoutInflater.from(themed).inflate(R.layout.notification_lol_player, null)
        assertEquals(app.getString(R.string.app_name), root.findViewById<TextView>(R.id.tv_title).text.toString())
        val primary = TypedValue()
        // resolveRefs set to true follows any reference to its final value, so primary.data holds
        // the colour compared below.
        assertTrue(themed.theme.resolveAttribute(R.attr.colorPrimary, primary, true))
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), primary.data)
    }
}
