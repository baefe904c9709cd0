package com.telbemex.siwonlectureroom.data.repository

import android.app.Application
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.start.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The repositories' own calls against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryServerTest {
    private val base = ReplacementServer.start()
    private val token = "token-student1"

    @Test
    fun writtenReviewIsHeardAndThenListed() {
        val repository = MyClassRepositoryProvider.provideMyClassRepository()
        assertEquals("1", repository.registReview(token, "101", "Clear voice", "Easy to follow", "5").await().code)
        val reviews = repository.getReviewList(token, "101", "1").await().result!!.contents!!
        assertTrue(reviews.any { it.subject == "Clear voice" && it.content == "Easy to follow" })
    }

    @Test
    fun unknownTokenAnswersDuplicateLogin() {
        val answer = HomeRepositoryProvider.provideHomeRepository().getSementic("token-from-another-device").await()
        assertEquals("3", answer.code)
        assertNotNull(answer.error)
    }

    @Test
    fun httpErrorReachesTheObserverAsAnError() {
        System.setProperty(ReplacementServer.PROPERTY, base + "moved/")
        try {
            val answer = MyClassRepositoryProvider.provideMyClassRepository().getStudyQnaList(token, "101", "1").await()
            assertTrue(answer.error!!.message!!.startsWith("Code 404"))
        } finally {
            System.setProperty(ReplacementServer.PROPERTY, base)
        }
    }

    @Test
    fun everyFaqIsListedOnceAfterTwoLoads() {
        val repository = FaqRepositoryProvider.provideFaqRepository()
        repository.requestFaqList(token, "").await()
        val once = repository.getFaqAllList().size
        repository.cancelFaqRequest()
        repository.requestFaqList(token, "").await()
        assertTrue(once > 0)
        assertEquals(once, repository.getFaqAllList().size)
    }
}
