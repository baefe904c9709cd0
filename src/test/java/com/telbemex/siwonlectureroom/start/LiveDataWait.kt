package com.telbemex.siwonlectureroom.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** The first value the LiveData holds, running the main looper while the server answers (10 s at most). */
fun <T> LiveData<T>.await(): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no answer")
}

/** Runs the main looper until the check holds, failing after [millis]. */
fun until(millis: Long, what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("waited for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun until(what: String, check: () -> Boolean) = until(10_000, what, check)

/** The view and every view under it that is of the given type, top to bottom. */
fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())
