package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.content.Intent
import android.os.Looper
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.dto.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2: the main shell, started as the splash starts it, opens on its home tab. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {

    @Test
    fun startsOnTheHomeTab() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        val sites = arrayListOf(Category("english", "English"), Category("japan", "Japanese"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", sites)
        Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            val home = activity.supportFragmentManager.findFragmentByTag("HomeFragment")
            assertTrue(home is HomeFragment && home.view != null)
            assertEquals(R.id.menu_home, activity.getActivityBinding()!!.bottomNav.selectedItemId)
        }
    }
}
