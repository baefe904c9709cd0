package com.obvelio.tortator.util

import android.app.Application
import android.os.Looper
import app.tortator.callback2.WordCallback
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.model.dto.WordData
import com.obvelio.tortator.model.dto.WordResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tortator.provider.loadWordDataAfterUpdate
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordStorageTest {
    @Test
    fun progressFromThePlayerIsWhatTheMissionShowsNext() {
        val app = RuntimeEnvironment.getApplication()
        WordStorage.saveLoginId(app, "kim")
        val words = arrayListOf(Word("11", "apple"), Word("12", "bread"), Word("13", "chair"))
        // Room refuses the main thread
        Executors.newSingleThreadExecutor().submit {
            WordStorage.saveWordData(app, WordData("2026-12-16", repeat = 2, word = words, lessonIdx = "7"))
        }.get()

        var shown: WordResponse? = null
        loadWordDataAfterUpdate(app, "token", "kim", "bread", "12", 1500L, 1, object : WordCallback {
            override fun onWordResult(response: WordResponse?) { shown = response }
        })
        val end = System.currentTimeMillis() + 5000
        while (shown == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val data = shown!!.result!!
        assertEquals("12", data.continueLno)
        assertEquals(1500L, data.continueTime)
        assertEquals(1, data.currentRepeat)
        assertEquals(listOf("apple", "bread", "chair"), data.word!!.map { it.word })
        assertEquals("7", data.lessonIdx)
    }
}
