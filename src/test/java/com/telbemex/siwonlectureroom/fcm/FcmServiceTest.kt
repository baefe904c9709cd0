/*
 * Exercises FcmService as Robolectric builds it. It is fed RemoteMessages made from string
 * bundles, and results are read from the notification manager's shadow, the app's started
 * activities and AppPreferences. A notice push is shown only after push alarms are turned on, and
 * its notification opens NewMainActivity with the notice extra. A popup push starts nothing while
 * no member is logged in; after a login it starts an OPEN_POPUP_ACTIVITY intent whose
 * PopupActivity image opens that push's url, or nothing if the push had no url. A new token is
 * stored in the preferences and registered on the server, then tied to each member who starts the
 * home screen, across a log out and a new login. The app, service and notification shadow are
 * fields, so each test gets fresh ones.
 */
package com.telbemex.siwonlectureroom.fcm

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.obvelio.login.LoginStorage
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.popup.PopupActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: push messages become notifications or the popup screen; a new token is registered with the server. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    private val app = RuntimeEnvironment.getApplication() as TelbeMexApp
    private val service = Robolectric.buildService(FcmService::class.java).create().get()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Each pair becomes a string entry of the bundle the service reads; if a key is repeated, the
     * later value overwrites the earlier one.
     */
    private fun message(vararg pairs: Pair<String, String>) =
        RemoteMessage(Bundle().apply { pairs.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun noticeIsShownOnlyWhenNoticesAreOn() {
        app.addCategories(arrayListOf(Category("english", "English")))
        val notice = message("category" to "notice", "title" to "New course", "body" to "Open now", "notice" to "7")
        service.onMessageReceived(notice)
        // With push alarms not yet turned on, the notice leaves no notification under its id.
        assertNull(notifications.getNotification(98782))

        // Turning alarms on and sending the same message again must now show it.
        AppPreferences(app).setPushAlarmEnable(true)
        service.onMessageReceived(notice)
        val shown = notifications.getNotification(98782)
        assertEquals("New course", shown.extras.getString("android.title"))
        // savedIntent is the intent inside the notification's PendingIntent, which is what tapping
        // the notification opens.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(NewMainActivity::class.java.name, opens.component!!.className)
        assertEquals("7", opens.getStringExtra("notice"))
    }

    @Test
    fun popupOpensThePopupScreenForAMemberWhoseImageOpensTheEvent() {
        // Makes binding the custom-tab service fail, as on a device without such a browser, before
        // any popup screen starts.
        AndroidHost.noCustomTabService()
        AppPreferences(app).setPushEventAlarmEnable(true)
        val popup = message("category" to "popup", "url" to "http://127.0.0.1/event", "image_url" to "http://127.0.0.1/e.png")
        service.onMessageReceived(popup)
        // No member is logged in yet, so the popup push starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        LoginStorage.accessor.saveLoginData(app, "token-1", "member1", 1, true)
        service.onMessageReceived(popup)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("OPEN_POPUP_ACTIVITY", started.action)
        // Resolving the started intent through the package manager checks that its action maps to
        // PopupActivity.
        assertEquals(PopupActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        // A device starts the screen on a copy of the pending intent's intent; building it on that intent would set its component.
        Robolectric.buildActivity(PopupActivity::class.java, Intent(started)).setup().use { controller ->
            val popup = controller.get()
            popup.tap(R.id.iv_popup)
            // Tapping the image of a popup that has a link finishes the screen and starts a view
            // of that url.
            assertTrue(popup.isFinishing)
            assertEquals("http://127.0.0.1/event", shadowOf(popup).nextStartedActivity.dataString)
        }
        // A second popup push opens its own link.
        service.onMessageReceived(message("category" to "popup", "url" to "http://127.0.0.1/event2", "image_url" to "http://127.0.0.1/e2.png"))
        // The screen is built on a fresh copy of the second push's intent, so it reads the second
        // url and not the first.
        Robolectric.buildActivity(PopupActivity::class.java, Intent(shadowOf(app).nextStartedActivity)).setup().use { controller ->
            controller.get().tap(R.id.iv_popup)
            assertEquals("http://127.0.0.1/event2", shadowOf(controller.get()).nextStartedActivity.dataString)
        }
        // A popup push with no link shows its screen, whose image then opens nothing.
        service.onMessageReceived(message("category" to "popup", "image_url" to "http://127.0.0.1/e3.png"))
        Robolectric.buildActivity(PopupActivity::class.java, Intent(shadowOf(app).nextStartedActivity)).setup().use { controller ->
            controller.get().tap(R.id.iv_popup)
            // With no url, the tap neither finishes the screen nor starts anything.
            assertFalse(controller.get().isFinishing)
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        }
    }

    @Test
    fun newTokenIsKeptAndRegistered() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        // The token comes from FirebaseInstanceId; installedOnDevice has already given the package
        // a signature and an ANDROID_ID.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        service.onNewToken(token)
        assertEquals(token, AppPreferences(app).getFcmId())
        // until repeats the check on the server's fcm rows until some row carries this token.
        until("the registered push id") { ReplacementServer.rows("fcm").any { it.get("fcmid")?.asString == token } }

        // a member's start (its token login) ties the push id to the member; after a log out, to the next member
        fun tiedTo(member: String) = until("the push id of $member") {
            ReplacementServer.rows("fcm").any { it.get("fcmid")?.asString == token && it.get("member")?.asString == member }
        }
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().use { controller ->
            val main = controller.get()
            tiedTo("student1")
            // Opens the menu and lets frames draw so that its items are laid out; the test then
            // logs out and asks for the login screen.
            main.tap(R.id.ib_menu)
            main.drawFrames()
            main.tap(R.id.txt_logout)
            main.tap(R.id.txt_login)
            // The login screen is started for a result, and the test answers that result itself.
            val login = shadowOf(main).nextStartedActivityForResult
            // the login screen gets the device's push id for the login server
            assertEquals(token, login.intent.getStringExtra("key_fcm_id"))
            // The next member's login is stored before the result is delivered, so the home screen
            // then ties the push id to student2.
            LoginStorage.saveLoginData(app, "token-student2", "student2", 0, false)
            shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, Intent())
            tiedTo("student2")
        }
    }
}
