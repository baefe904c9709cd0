package com.telbemex.siwonlectureroom.start

import android.content.Intent
import android.widget.EditText
import androidx.core.view.GravityCompat
import app.obvelio.login.Constants
import com.obvelio.loginmodule.ui.login.ObvelioLoginActivity
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The drawer's "Log in" (the drawer opened by its button, unless still open behind the last login screen), and the login screen it starts. */
fun NewMainActivity.openLogin(): Pair<ActivityController<ObvelioLoginActivity>, Intent> {
    if (!getActivityBinding()!!.drawerLayout.isDrawerOpen(GravityCompat.END)) {
        tap(R.id.ib_menu)
        drawFrames()
    }
    tap(R.id.txt_login)
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(Constants.RequestCode.loginRequest, started.requestCode)
    return Robolectric.buildActivity(ObvelioLoginActivity::class.java, started.intent).setup() to started.intent
}

private fun ObvelioLoginActivity.type(hint: Int, text: String) =
    window.decorView.laidOut().all(EditText::class.java).single { it.hint == getString(hint) }.setText(text)

/** Types the id and password into the login screen's form and taps its "Log in". */
fun ObvelioLoginActivity.logIn(id: String, password: String) {
    type(R.string.login_form_id_hint, id)
    type(R.string.login_form_password_hint, password)
    window.decorView.tapText(getString(R.string.login))
}
