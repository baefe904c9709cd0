package com.telbemex.siwonlectureroom.start

import android.os.Looper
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
