/*
 * Lets the user write a new course review or edit an existing one. initData reads the course
 * number and an optional QnaContents from the intent, and a present item switches the screen to
 * edit mode. It also gets the view model and subscribes the activity to its currentReview
 * LiveData. initView then binds that view model and fills in the edit-mode fields, so it must run
 * after initData. On submit, the fields are checked, the button is locked and registReview or
 * updateReview is called. onChanged handles the response and unlocks the button again.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ReviewWriteBinding
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.QnaContents
import com.telbemex.siwonlectureroom.data.network.dto.ReviewHint
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2
import text.span.UiHelpers

class ReviewWritingActivity : BaseActivity<ReviewWriteBinding>(),
    View.OnClickListener,
    Observer<BaseResponse> {
    private var courseNo: String = ""
    private var siteCode: String = ""
    private var qnaContents: QnaContents? = null
    private var isEditMode: Boolean = false
    private var reviewSno: String = ""

    private var viewModel: MyClassViewModel2? = null


    /**
     * Rewrites the counter with the current text length on every change; for example, typing "abc"
     * formats "3" into text_count_format. The activity reference is only used to resolve the
     * string resource.
     */
    class TextCountWatcher(private val binding: ReviewWriteBinding, private val activity: ReviewWritingActivity) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence leaves the counter at its last value.
            if (s != null) {
                binding.countView.text = activity.getString(R.string.text_count_format, s.length.toString())

            }

        }
    }

    // Keeps the rating at one star or more.
    object MinRatingListener : RatingBar.OnRatingBarChangeListener {
        /**
         * For example, dragging to 0.5 sets the bar to 1.0. The listener ignores fromUser, so
         * values set in code are raised to 1 as well.
         */
        override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
            if (ratingBar.rating < 1f) {
                ratingBar.rating = 1f
            }
        }
    }

    /**
     * Used as the confirm button of the duplicate-login alert, where closing the dialog lets its
     * dismiss listener finish the screen.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * bindContentView must come before initView, which works on the binding. initData must come
     * first because it sets the view model and edit flag that initView reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_study_review_writing)
        initData()
        initView()
    }

    private fun initData() {
        // Reset first, so edit mode holds only when the "qnadata" extra carries an item.
        isEditMode = false
        intent?.apply {
            courseNo = intent.getStringExtra("cno")!!
            siteCode = intent.getStringExtra("")!!
            qnaContents = intent.getParcelableExtra("qnadata") as QnaContents?
            if (qnaContents != null) {
                isEditMode = true
            }
        }

        // The activity is both the lifecycle owner and the observer, so every response to
        // registReview or updateReview arrives in onChanged.
        viewModel = ViewModelProvider(this, MyClassViewModel2.MyClassViewModelFactory()).get(MyClassViewModel2::class.java).apply {
            stopLoading()
            currentReview.observe(this@ReviewWritingActivity, this@ReviewWritingActivity)
            // For the "superkids" site, the hint placed in the view model's star field is read
            // from the remote-config key "superkids" as ReviewHint JSON, and its msg is used. An
            // empty config value, or any other site, falls back to hint_detail.
            if (siteCode == "superkids") {
                val configValue = FirebaseRemoteConfig.getInstance().getString("superkids")
                if (configValue.isNotEmpty()) {
                    val gson = Gson()
                    val hint = gson.fromJson(configValue, ReviewHint::class.java)
                    this@apply.star.set(hint.msg)
                } else {
                    this@apply.star.set(getString(R.string.hint_detail))
                }

            } else
                this@apply.star.set(getString(R.string.hint_detail))

        }
    }

    private fun initView() {
        logUserEvent("\uc0c1\ub2e8_\ud50c\ub808\uc774\uc5b4_\ud558\ub2e8_\ub9ac\ubdf0_\uae00\uc4f0\uae30_\ud654\uba74")
        binding?.apply {
            item = viewModel
            clickListener = this@ReviewWritingActivity
            // Seeds the counter with "0", since the watcher only updates it on a text change.
            countView.text = getString(R.string.text_count_format, "0")
            contentEdit.addTextChangedListener(TextCountWatcher(this, this@ReviewWritingActivity))
            // Set before the stored rating is applied, so a stored star below 1 is shown as 1.
            ratingBar.onRatingBarChangeListener = MinRatingListener
            if (isEditMode) {
                qnaContents?.subject?.let {
                    item?.subject?.set(it)
                }

                qnaContents?.content?.let {
                    item?.content?.set(it)
                }

                qnaContents?.star?.let {
                    ratingBar.rating = it.toFloat()
                }

                // If sno is null, reviewSno stays "", and submitReview reports that as an update
                // failure.
                qnaContents?.sno?.let {
                    reviewSno = it
                }
                // The button label reflects the mode: btn_edit when editing, btn_registration when
                // writing new.
                setText(getString(R.string.btn_edit))
            } else {
                setText(getString(R.string.btn_registration))
            }

        }
    }

    /**
     * Both buttons hide the keyboard before acting.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> {
                hideKeyboardFromView(v)
                finish()
            }
            R.id.btn_registration -> {
                hideKeyboardFromView(v)
                submitReview()
            }
        }
    }

    private fun submitReview() {
        // Locked right away to block repeat taps. Every path that ends without a request unlocks
        // it again.
        binding?.submitButton?.isClickable = false
        viewModel?.apply {
            val curSubject = subject.get()
            val curContent = content.get()

            if (curSubject != null) {
                // Whitespace-only input such as "   " trims to empty and is rejected with the
                // title hint.
                if (TextUtils.isEmpty(curSubject.trim())) {
                    val message = getString(R.string.hint_title)
                    showSnackbar(message)
                    binding?.submitButton?.isClickable = true
                    return
                }
            }

            if (curContent != null) {
                if (TextUtils.isEmpty(curContent.trim())) {
                    val message = getString(R.string.hint_detail)
                    showSnackbar(message)
                    binding?.submitButton?.isClickable = true
                    return
                }
            }

            // The default of 5 is kept only when there is no binding.
            var curRating = 5f
            binding?.apply {
                curRating = ratingBar.rating
            }

            if (curSubject != null && curContent != null) {
                viewModel?.startLoading()
                // With no login token, loading stops and the button unlocks without showing a
                // message.
                this@ReviewWritingActivity.loginToken?.let {
                    if (!isEditMode) {

                        // The rating is sent as text; for example, 4.5f becomes "4.5".
                        registReview(it, courseNo, curSubject, curContent, curRating.toString())
                    } else {
                        // An update needs the review's sno. Without it, a failure message is shown
                        // and the form unlocks.
                        if (reviewSno != "") {
                            updateReview(it, reviewSno, courseNo, curSubject, curContent, curRating.toString())
                        } else {
                            val message = getString(R.string.review_one_on_one_update_failed)
                            showSnackbar(message)
                            viewModel?.stopLoading()
                            binding?.submitButton?.isClickable = true
                        }
                    }
                } ?: run {
                    viewModel?.stopLoading()
                    binding?.submitButton?.isClickable = true
                }
            }
        }

    }


    /**
     * Code "1" means success: it returns RESULT_OK and closes. Code "2" shows the server message.
     * Code "3" shows an alert, and closing it returns RESULT_CANCELED with
     * RESULT_CODE_DUPLICATE_LOGIN set to true. After the when, loading stops and the button
     * unlocks for every non-null response, including unmatched codes.
     */
    override fun onChanged(t: BaseResponse?) {
        if (t != null) {
            when (t.code) {
                "1" -> {
                    setResult(RESULT_OK)
                    finish()
                }

                "2" -> {
                    t.message?.let {
                        showSnackbar(it)
                    }
                    viewModel?.stopLoading()
                    binding?.submitButton?.isClickable = true
                }

                "3" -> {
                    UiHelpers.showAlertDialog(
                        this,
                        "",
                        t.message ?: "",
                        getString(R.string.btn_confirm),
                        DismissClickListener,
                        object : DialogInterface.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface?) {
                                val intent = Intent()
                                intent.putExtra("RESULT_CODE_DUPLICATE_LOGIN", true)
                                setResult(RESULT_CANCELED, intent)
                                finish()
                            }
                        }
                    )
                }

            }
            viewModel?.stopLoading()
            binding?.submitButton?.isClickable = true

        } else {
            viewModel?.stopLoading()
            binding?.submitButton?.isClickable = true
        }
    }

    /**
     * Detaches the observer and cancels pending requests, so no response reaches the finished
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        fixInputMethodLeak(this)
        viewModel?.currentReview?.removeObserver(this)
        viewModel?.cancelAllRequests()
    }


}
