package com.telbemex.siwonlectureroom.ui.adapter

import android.app.Application
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.start.await
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.Coupon
import com.telbemex.siwonlectureroom.data.network.dto.Notice
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne
import com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener
import com.telbemex.siwonlectureroom.ui.listener.NoticeClickListener
import com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener
import com.telbemex.siwonlectureroom.viewmodel.CouponViewModel
import com.telbemex.siwonlectureroom.viewmodel.NoticeViewModel
import com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel
import com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel
import com.telbemex.siwonlectureroom.viewmodel.QnaWritingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My page and service-centre lists: the view models' answers from the replacement server, handed to their adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyPageListsServerTest {
    init { ReplacementServer.start() }

    @Test
    fun aRegisteredCouponIsListedUnderItsSite() {
        assertEquals("1", ApiService.create().registerCoupon("token-student2", "SPRING2024").execute().body()!!.code)
        val adapter = CouponListAdapter(object : CouponSelectListener {
            override fun onCouponSelected(coupon: Coupon, couponId: Int, position: Int, couponType: Consts.CouponType) {}
        })
        adapter.setCoupons(CouponViewModel().requestCouponList("token-student2").await().result!!.coupon!!)
        assertEquals(listOf("english"), (0 until adapter.groupCount).map { adapter.getGroup(it) })
        assertEquals(1, adapter.getChildrenCount(0))
    }

    @Test
    fun paymentsComeGroupedBySite() {
        val bySite = PaymentViewModel().loadPayments("token-student1").await().result!!.payments!!.associate { it.site to it.payment!!.map { p -> p.oid } }
        assertEquals(mapOf("english" to listOf("A-1001"), "japan" to listOf("A-1002")), bySite)
    }

    @Test
    fun aWrittenInquiryIsListedFirst() {
        val written = QnaWritingViewModel().submitQnaWriting("token-student2", "english", "lec", "No subtitles", "Lecture 3 has none").await()
        assertEquals("1", written.code)
        val adapter = QnaListAdapter(object : OneOnOneClickListener { override fun onOneOnOneClick(oneOnOne: OneOnOne) {} })
        val listed = OneOnOneViewModel().loadPageList("token-student2", "1").await().result!!.oneOnOne!!
        adapter.updateItems(listed)
        assertEquals("No subtitles" to 1, listed[0].subject to adapter.itemCount)
    }

    @Test
    fun noticesComeNewestFirst() {
        val adapter = NoticeAdapter(object : NoticeClickListener { override fun onNoticeClick(notice: Notice) {} })
        adapter.updateNotices(NoticeViewModel().loadNoticeList("token-student1").await().result!!.notice!!)
        assertEquals(listOf("2", "1"), adapter.getNotices()!!.map { it.sno })
    }
}
