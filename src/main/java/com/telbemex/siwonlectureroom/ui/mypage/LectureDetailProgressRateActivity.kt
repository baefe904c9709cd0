/*
 * Fetches one course's lecture list from the server and shows it in a recycler view, using
 * identifiers handed over by the previous screen. onCreate binds the layout and reads tname, site,
 * sno and cno from the intent. setupViews then binds the title and starts loadCourseDetail. A
 * request is sent only when a login token exists, and the binding's selected flag stays true while
 * the call is in flight. A new ProgressRateAdapter2 is attached only when the response code is "1"
 * and a result is present.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.binding.TextRecyclerBinding
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.ui.adapter.ProgressRateAdapter2
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import kotlinx.coroutines.Job
import text.span.UiHelpers

class LectureDetailProgressRateActivity : BaseActivity<TextRecyclerBinding>(), View.OnClickListener {

    private var tname: String = ""
    private var site: String = ""
    private var sno: String = ""
    private var cno: String = ""
    /**
     * Cancelled in onDestroy only when it is set and not already cancelled.
     */
    private var courseJob: Job? = null

    private fun readIntentExtras() {
        intent?.let {
            tname = it.getStringExtra("tname") ?: ""
            site = it.getStringExtra("site") ?: ""
            sno = it.getStringExtra("sno") ?: ""
            cno = it.getStringExtra("cno") ?: ""
        }
    }

    private fun setupViews() {
        mBinding?.let {
            it.clickListener = this
            it.text = tname
            it.executePendingBindings()
        }
        // Runs after readIntentExtras, so site, cno and sno are already filled when the request is
        // built.
        loadCourseDetail()
    }

    private fun loadCourseDetail() {
        // With no token nothing is requested, and selected is never set to true.
        getLoginToken()?.let {
            // Set true before the call is enqueued; each callback sets it back to false.
            mBinding?.selected = true
            ApiService.getInstance()
                .getCourseDetail(it, site, cno, sno, "",
                    "n".toUpperCase())
                .enqueue(object : ResponseCallback<CourseDetailResponse>() {
                    // On failure the error is logged and selected is cleared; the list keeps
                    // whatever it showed before.
                    override fun onFailed(t: Throwable?) {
                        AppLogger.error("JDH", "error = $t")
                        mBinding?.selected = false
                    }

                    override fun onSuccess(response: CourseDetailResponse) {
                        AppLogger.info("JDH", "code = ${response.code}")
                        mBinding?.selected = false
                        // Any code other than "1", or a missing result, clears selected but leaves
                        // the list unchanged.
                        if (response.code.equals("1")) {
                            response.result?.let { result ->
                                mBinding?.recyclerView?.let {
                                    // Each successful response builds a fresh adapter, which
                                    // replaces any previous one.
                                    it.adapter = ProgressRateAdapter2().apply {
                                        setLessons(result.lecture)
                                    }
                                }
                            }
                        }
                    }

                })
        }
    }

    override fun onClick(v: View?) {
        v?.hideKeyboardFromView()

        // Tombol kembali
        if (v?.id == R.id.ib_back) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.DialogHelperInstance.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_lecture_detail_progress_rate)
        readIntentExtras()
        setupViews()
    }

    /**
     * The job is cancelled after super.onDestroy, and only if it exists and is still active.
     */
    override fun onDestroy() {
        super.onDestroy()
        courseJob?.let {
            if (!it.isCancelled) {
                it.cancel()
            }
        }
    }
}
