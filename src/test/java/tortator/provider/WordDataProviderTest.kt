/*
 * Robolectric test of the word data calls against the replacement server. It loads lesson 5001's
 * words for student1 and reports progress on "talk" through loadWordDataAfterUpdate. It then stops
 * the server and loads again, expecting the same three words with the reported progress. The calls
 * answer through a WordCallback, and words turns that answer into a return value by polling the
 * main looper.
 */
package tortator.provider

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.app.Application
import android.os.Looper
import app.tortator.callback2.WordCallback
import com.obvelio.tortator.model.dto.WordResponse
import com.telbemex.replacement.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordDataProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() } }

    /**
     * Polls for up to 10 s, running the main looper's queued work every 20 ms, until get gives a
     * value. If the value is still null then, the !! fails the test.
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (get() == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return get()!!
    }

    /**
     * A callback that answers null leaves answer null, so the wait runs out and the test fails.
     */
    private fun words(load: (WordCallback) -> Unit): WordResponse {
        var answer: WordResponse? = null
        load(object : WordCallback { override fun onWordResult(response: WordResponse?) { answer = response } })
        return await { answer }
    }

    @Test
    fun theDaysWordsComeOnceAndKeepTheProgressFromThePlayer() {
        val first = words { loadWordData(app, "token-student1", "student1", "5001", it) }.result!!
        assertEquals(listOf("greet", "talk", "way"), first.word!!.map { it.word })
        // nothing chosen in the settings: the default repeat count, not an already-cleared 0
        assertEquals(2, first.repeat)

        // The response is dropped, but waiting for it makes the update finish before the server is
        // stopped.
        words { loadWordDataAfterUpdate(app, "token-student1", "student1", "talk", "1012", 1500L, 1, it) }
        // offline now: the stored day and its progress are what the mission shows
        ReplacementServer.stop()
        val again = words { loadWordData(app, "token-student1", "student1", "5001", it) }.result!!
        assertEquals(listOf("greet", "talk", "way"), again.word!!.map { it.word })
        assertEquals("1012", again.continueLno)
        assertEquals(1500L, again.continueTime)
        assertEquals(1, again.currentRepeat)
        assertEquals("5001", again.lessonIdx)
    }
}
