/*
 * Hosts a screen for writing a new study question, or editing an existing one, for the content
 * number passed in the intent. A parcelled QnaContents extra switches the screen to edit mode and
 * prefills the view model's subject and content fields, which the binding shares. Tapping the
 * registration button validates the input, disables the button, starts loading and calls register
 * or update on the view model. The activity observes currentRegistStudyQna itself, so the server
 * result arrives in onChanged, which either finishes the screen or re-enables the button.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SearchBinding2
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.QnaContents
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2
import text.span.DialogHelper

/**
 * Acts as its own click listener for the layout and as the observer of the registration result.
 */
class StudyQnaWritingActivity : BaseActivity<SearchBinding2>(), View.OnClickListener,
    Observer<BaseResponse> {

    private var viewModel: MyClassViewModel2? = null

    /**
     * Read from the "cno" extra, empty when absent, and sent as cno for both registering and
     * updating.
     */
    private var contentNumber: String = ""

    /**
     * True only when a "qnadata" parcel was passed; it picks update over register and the edit
     * label over the registration label.
     */
    private var editMode : Boolean = false
    private var qnaContents : QnaContents? = null

    /**
     * Filled from the edited item's sno; if it stays empty in edit mode, submitQna refuses to
     * update and shows a failure message.
     */
    private var qnaSno : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_study_qna_writing)

        loadIntentData()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputMethodLeak(this)

        // Detaches this activity as the result observer before requests are cancelled.
        viewModel?.currentRegistStudyQna?.removeObserver(this)
        viewModel?.cancelAllRequests()
    }

    private fun loadIntentData() {
        intent?.let {
            contentNumber = it.getStringExtra("cno") ?: ""
            qnaContents = it.getParcelableExtra<QnaContents>("qnadata")
            if(qnaContents != null) {
                editMode = true
            }
        }

        // The view model is scoped to this activity and built by its factory; the activity passes
        // itself as both lifecycle owner and observer, so onChanged receives each posted response
        // while the screen is active.
        viewModel = ViewModelProvider(
            this,
            MyClassViewModel2.MyClassViewModelFactory()
        ).get(MyClassViewModel2::class.java).apply {
            stopLoading()
            currentRegistStudyQna.observe(this@StudyQnaWritingActivity, this@StudyQnaWritingActivity)
        }
    }

    private fun setupViews() {
        logUserEvent("상단_플레이어_하단_공부질문_글쓰기_화면")

        binding?.run {
            viewModel = this@StudyQnaWritingActivity.viewModel
            clickListener = this@StudyQnaWritingActivity
            // The counter starts at "0" and is then kept in step with editSecond by
            // TextCountWatcher.
            textTitle.text = getString(R.string.text_count_format, "0")
            editSecond.addTextChangedListener(TextCountWatcher(this, this@StudyQnaWritingActivity))

            // Prefills only the non-null fields of the edited item; a null subject or content
            // leaves the view model's current value.
            if(editMode) {
                qnaContents?.let { contents ->
                    contents.subject?.let {
                        viewModel?.subject?.set(it)
                    }
                    contents.content?.let {
                        viewModel?.content?.set(it)
                    }
                    contents.star
                    contents.sno?.let {
                        qnaSno = it
                    }
                }
                hint = getString(R.string.btn_edit)

            }else {
                hint = getString(R.string.btn_registration)
            }

        }
    }

    private fun submitQna() {
        // The button is disabled first so a second tap cannot send a duplicate request; each early
        // return below enables it again.
        binding?.buttonSubmit?.let {
            it.isClickable = false
        }
        viewModel?.let { viewModel ->
            val subject = viewModel.subject.get()
            val content = viewModel.content.get()

            // Whitespace-only input counts as empty, for example "   " trims to "" and shows the
            // title hint; a null value passes this check and is caught further down.
            subject?.let {
                if (TextUtils.isEmpty(it.trim())) {
                    showSnackbar(getString(R.string.hint_title))
                    binding?.buttonSubmit?.let {
                        it.isClickable = true
                    }
                    return
                }
            }
            content?.let {
                if (TextUtils.isEmpty(it.trim())) {
                    showSnackbar(getString(R.string.hint_detail))
                    binding?.buttonSubmit?.let {
                        it.isClickable = true
                    }
                    return
                }
            }


            // A null subject or content, or a missing login token, stops the submit silently apart
            // from re-enabling the button.
            if (subject == null || content == null || getLoginToken() == null) {
                binding?.buttonSubmit?.let {
                    it.isClickable = true
                }
                return
            }
            viewModel.startLoading()
            getLoginToken()?.let { token ->

                if(editMode == false) {
                    viewModel.registStudyQna(
                        token = token,
                        cno = contentNumber,
                        subject = subject,
                        content = content
                    )
                }else {
                    // Without a sequence number there is nothing to update, so loading is stopped
                    // and the button restored here instead of waiting for a response.
                    if(qnaSno != "") {
                        viewModel.updateStudyQna(
                            token = token,
                            sno = qnaSno,
                            cno = contentNumber,
                            subject = subject,
                            content = content
                        )
                    }else {
                        showSnackbar(getString(R.string.qna_one_on_one_update_failed))
                        viewModel.stopLoading()
                        binding?.buttonSubmit?.let {
                            it.isClickable = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the response codes: "1" returns RESULT_OK and closes, "2" shows the server message,
     * "3" shows a confirm dialog, and a null or any other code only resets loading and the button.
     */
    override fun onChanged(response: BaseResponse?) {
        if (response == null) {
            viewModel?.stopLoading()
            binding?.buttonSubmit?.let {
                it.isClickable = true
            }
            return
        }
        when(response.code) {
            "1" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            "2" -> {
                response.message?.let {
                    showSnackbar(it)
                }
                viewModel?.stopLoading()
                binding?.buttonSubmit?.let {
                    it.isClickable = true
                }
            }
            "3" -> {
                // The dialog has an empty title; its confirm button dismisses it through the
                // shared listener, which fires the dismiss listener and closes the screen with
                // RESULT_CANCELED and the RESULT_CODE_DUPLICATE_LOGIN flag set.
                DialogHelper.showConfirmDialog(
                    this@StudyQnaWritingActivity,
                    "",
                    response.message?: "",
                    getString(R.string.btn_confirm),
                    DialogDismissListener.instance,
                    object : DialogInterface.OnDismissListener {
                        override fun onDismiss(di: DialogInterface) {
                            val intent = Intent().apply {
                                putExtra("RESULT_CODE_DUPLICATE_LOGIN", true)
                            }
                            setResult(Activity.RESULT_CANCELED, intent)
                            finish()
                        }
                    }
                )

                // Loading stops as soon as the dialog is shown, not when it is dismissed.
                viewModel?.stopLoading()
                binding?.buttonSubmit?.let {
                    it.isClickable = true
                }
            }
            else -> {
                viewModel?.stopLoading()
                binding?.buttonSubmit?.let {
                    it.isClickable = true
                }
            }
        }
    }

    /**
     * Both buttons hide the keyboard first; back closes the screen without setting a result.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
                R.id.ib_back -> {
                hideKeyboardFromView(view)
                finish()
            }
            R.id.btn_registration -> {
                    hideKeyboardFromView(view)
                    submitQna()
            }
        }
    }

    /**
     * Only onTextChanged does any work: it writes the current text length into the counter, so
     * typing "hello" formats "5" into text_count_format.
     */
    private class TextCountWatcher(
        private val binding: SearchBinding2,
        private val activity: StudyQnaWritingActivity
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            charSequence?.let {
                binding.textTitle.text = activity.getString(R.string.text_count_format, it.length.toString())
            }
        }
    }

    /**
     * A single shared instance is used because the listener holds no state and only dismisses the
     * dialog it is attached to.
     */
    private class DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val instance = DialogDismissListener()
        }
    }
}
