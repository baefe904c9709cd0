package com.telbemex.siwonlectureroom.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Lays the view out on a phone's screen, 1080 x 1920 px, as a device does before a user sees it. */
fun <T : View> T.laidOut(): T = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** Whether a user sees the view: shown, with a size, once its screen is laid out. */
val View.seen get() = isShown && width > 0 && height > 0

/** The texts a user sees under the laid-out view, top to bottom. */
fun View.shownTexts(): List<String> = laidOut().all(TextView::class.java).filter { it.seen }.map { it.text.toString() }

/** Taps, as a user does, the view a user sees with this id on the laid-out screen, then runs the main looper. */
fun View.tap(id: Int) {
    val view = laidOut().all(View::class.java).firstOrNull { it.id == id && it.seen }
        ?: throw AssertionError("no view ${resources.getResourceEntryName(id)} is shown")
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.tap(id: Int) = window.decorView.tap(id)

/** Taps the view a user sees that reads this text. */
fun View.tapText(text: String) {
    val view = laidOut().all(TextView::class.java).firstOrNull { it.text.toString() == text && it.seen }
        ?: throw AssertionError("no \"$text\" is shown")
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the screen's frames for about 0.6 s, as a device draws them, so a slide (a drawer's) comes to rest. */
fun Activity.drawFrames() {
    val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888))
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        window.decorView.laidOut().draw(frame)
    }
}

/** Taps the picture of the row that reads this text (course rows open on their picture). */
fun View.tapPictureOf(text: String) {
    val name = laidOut().all(TextView::class.java).first { it.text.toString() == text && it.seen }
    (name.parent as ViewGroup).all(android.widget.ImageView::class.java).first().performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The row of a list under the laid-out view that shows this text. */
fun View.row(text: String): View = laidOut().all(RecyclerView::class.java)
    .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.first { text in it.shownTexts() }

/** Taps the row that shows this text, as a user taps a row. */
fun View.tapRow(text: String) {
    row(text).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
