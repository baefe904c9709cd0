/*
 * Reaches the my page lists and the service centre from the main screen by taps. Helpers from the
 * mypage package open the main screen for a member, find the fragment on screen and tap tabs and
 * rows. Each test polls with until for server data to appear in the shown texts, then checks
 * content and order and opens detail screens. The inquiry test also builds the writing form from
 * the Intent the main screen started, then hands its result back as the system would.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.FaqListFragment
import com.telbemex.siwonlectureroom.ui.FaqNoticeDetailActivity
import com.telbemex.siwonlectureroom.ui.HomeFragment
import com.telbemex.siwonlectureroom.ui.NoticeListFragment
import com.telbemex.siwonlectureroom.ui.mypage.CouponFragment
import com.telbemex.siwonlectureroom.ui.mypage.MyPageFragment
import com.telbemex.siwonlectureroom.ui.mypage.PaymentListFragment
import com.telbemex.siwonlectureroom.ui.mypage.QnaDetailActivity
import com.telbemex.siwonlectureroom.ui.mypage.QnaFragment
import com.telbemex.siwonlectureroom.ui.mypage.QnaWritingActivity
import com.telbemex.siwonlectureroom.ui.mypage.firstRowOf
import com.telbemex.siwonlectureroom.ui.mypage.mainScreenOf
import com.telbemex.siwonlectureroom.ui.mypage.opened
import com.telbemex.siwonlectureroom.ui.mypage.screen
import com.telbemex.siwonlectureroom.ui.mypage.tapRow
import com.telbemex.siwonlectureroom.ui.mypage.tapTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** J25, J26, J27, J29: the my page lists and the service centre, reached by taps from the main screen. */
@RunWith(RobolectricTestRunner::class)
class MyPageListsServerTest {
    /** Taps the spinner, then the item reading [item] in the list it drops down. */
    private fun Spinner.choose(item: String) {
        // The click opens the spinner's dropdown as a popup window, whose list is then read from
        // the shadow application's latest popup.
        performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.all(ListView::class.java).first()
        // first throws when no adapter item equals the text, so a missing option fails the test
        // here.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
        // Passing a view built for that position is what a touch on the row delivers, and this
        // selects the item.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        rootView.laidOut()
        // Laying out the root and idling the main looper lets the selection's posted work run
        // before the next spinner is used.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j25PaymentsComeGroupedBySite() {
        val main = mainScreenOf("student1", R.id.menu_mypage)
        main.screen<MyPageFragment>().tapTab("Payments")
        val payments = main.screen<PaymentListFragment>()
        // The payments are grouped by site, so the site names are group rows; tapping the English
        // group expands it to show its payment's fields.
        until("the sites") { payments.shownTexts().containsAll(listOf("English", "Japanese")) }
        payments.laidOut().all(ExpandableListView::class.java).first().tapRow("English")
        until("the English payment") { payments.shownTexts().containsAll(listOf("English Package", "A-1001", "card", "99,000 won", "1 Main St Apt 2")) }
    }

    @Test
    fun j26ARegisteredCouponIsListedUnderItsSiteAndUsed() {
        val main = mainScreenOf("student2", R.id.menu_mypage)
        main.screen<MyPageFragment>().tapTab("Coupons")
        val coupons = main.screen<CouponFragment>()
        // This member starts with no coupons, so the empty message must show before one is
        // registered.
        until("no coupon") { "No coupons yet." in coupons.shownTexts() }
        coupons.findViewById<EditText>(R.id.et_coupon).setText("SPRING2024")
        coupons.tap(R.id.btn_registration)
        until("the coupon") {
            // The new row must show its site, name, code, discount, expiry and a Use button before
            // it is tapped.
            coupons.shownTexts().containsAll(listOf("English", "Spring 100%", "SPRING2024", "100% off", "0000-00-00 00:00:00", "Use"))
        }
        // A row's binding takes its listener on the frame after the row is laid out, before a user can tap it.
        shadowOf(Looper.getMainLooper()).idle()
        coupons.tap(R.id.tv_coupon_use)
        // Tapping Use must change the row's label to "Used" once the server has answered.
        until("the coupon used") { "Used" in coupons.shownTexts() }
    }

    @Test
    fun j27AWrittenInquiryIsListedFirstAndOpens() {
        // Called before any spinner exists, so the writing form's spinners select as on a device.
        AndroidHost.spinnerSelectsAsOnDevice()
        val main = mainScreenOf("student1", R.id.menu_mypage)
        main.screen<MyPageFragment>().tapTab("Inquiries")
        val inquiries = main.screen<QnaFragment>()
        val list = inquiries.findViewById<RecyclerView>(R.id.rv_qna_list)
        // The oldest comes with the next page, below the first page's, once the list is scrolled to its end.
        until("the inquiries") {
            // Each poll scrolls to the last item so the list asks for its next page. The check is
            // true only when "Question 2" is shown and sits above "Video stops"; if "Video stops"
            // is missing, indexOf gives -1 and the range is empty.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            inquiries.shownTexts().let { it.indexOf("[english/lec] Question 2") in 0 until it.indexOf("[english/lec] Video stops") }
        }
        inquiries.tap(R.id.btn_qna)
        // The form is started for a result, and the test builds it from that same Intent.
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        val writing = Robolectric.buildActivity(QnaWritingActivity::class.java, asked).setup().get()
        // Destructuring takes the first two spinners in layout order: the site, then the type.
        writing.window.decorView.laidOut().all(Spinner::class.java).let { (site, type) ->
            site.choose("English")
            type.choose("Lectures")
        }
        writing.findViewById<EditText>(R.id.et_title).setText("No subtitles")
        writing.findViewById<EditText>(R.id.et_write_text).setText("Lecture 3 has none")
        writing.tap(R.id.btn_registration)
        until("sent") { writing.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(writing).resultCode)
        // The form ended with RESULT_OK; handing that result to the main screen is what should
        // make the list reload with the new inquiry.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null)
        // Scrolling back to the top brings the newest rows into view.
        list.scrollToPosition(0)
        // The new inquiry must be shown above "Question 11", so it is listed first.
        until("listed first") { inquiries.shownTexts().indexOf("[english/lec] No subtitles") in 0 until inquiries.shownTexts().indexOf("[english/lec] Question 11") }
        firstRowOf(inquiries, R.id.rv_qna_list).performClick()
        val detail = opened(main, QnaDetailActivity::class.java)
        // The detail shows the title with only the type prefix, and the body as typed.
        assertTrue(detail.window.decorView.shownTexts().containsAll(listOf("[lec] No subtitles", "Lecture 3 has none")))
        detail.tap(R.id.ib_close)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun j29NoticesAndFaqsListAndOpen() {
        val main = mainScreenOf("student1", 0)
        main.screen<HomeFragment>().tap(R.id.tv_notice)
        val notices = main.screen<NoticeListFragment>()
        until("the notices") { notices.shownTexts().containsAll(listOf("App update 1.4.7", "Holiday hours")) }
        // The notices must come in this order: the update first, then the holiday hours.
        assertTrue(notices.shownTexts().indexOf("App update 1.4.7") < notices.shownTexts().indexOf("Holiday hours"))
        // ll_title is found from the top, so this taps the first notice's row.
        notices.tap(R.id.ll_title)
        assertTrue(opened(main, FaqNoticeDetailActivity::class.java).window.decorView.shownTexts()
            .containsAll(listOf("Notices", "App update 1.4.7", "Playback speed settings were added.")))
        main.onBackPressed()
        // Going back to home is not immediate, so the test polls for the HomeFragment.
        until("home") { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        main.screen<HomeFragment>().tap(R.id.tv_faq)
        val faqs = main.screen<FaqListFragment>()
        until("the FAQs") { faqs.shownTexts().containsAll(listOf("How do I download a lecture?", "How do I get a refund?")) }
        faqs.tap(R.id.ll_title)
        assertTrue(opened(main, FaqNoticeDetailActivity::class.java).window.decorView.shownTexts()
            .containsAll(listOf("FAQ", "How do I download a lecture?", "Long-press a lecture and choose download.")))
    }
}
