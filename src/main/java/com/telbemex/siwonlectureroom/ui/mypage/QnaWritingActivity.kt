/*
 * Runs the screen for writing a one-on-one inquiry: the user picks a site and an inquiry type from
 * two spinners, types a title and a body, and submits them. onCreate binds the layout, wires the
 * listeners in initViews, and then builds the view model in initViewModel, which fills both
 * spinners through self-removing observers. Each spinner selection turns the shown label into a
 * code through a view model map and stores it in siteCategory or qnaType. The registration button
 * checks those codes and the text fields, sends the request, and lets registrationObserver finish
 * the screen or report the failure.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.PageBaseBinding
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.QnaWritingViewModel
import text.span.UiHelpers

/**
 * Acts as its own click listener: initViews hands this instance to the layout, so the back and
 * registration buttons both arrive in onClick.
 */
class QnaWritingActivity : BaseActivity<PageBaseBinding>(), View.OnClickListener {

    /**
     * Null until the end of initViewModel. Every use goes through ?., so a call made before then
     * does nothing.
     */
    private var viewModel: QnaWritingViewModel? = null

    /**
     * Site code for the selected spinner label. It stays empty when the label is not a key in the
     * view model's site map, and an empty value blocks registration.
     */
    private var siteCategory = ""

    /**
     * Inquiry type code for the selected label, looked up in the category map. Like siteCategory,
     * an empty value blocks registration.
     */
    private var qnaType = ""

    /**
     * These observers are lateinit, but init assigns all three, so they exist before onCreate uses
     * any of them.
     */
    private lateinit var siteListObserver: Observer<ArrayList<String>>

    private lateinit var typeListObserver: Observer<ArrayList<String>>

    private lateinit var registrationObserver: Observer<BaseResponse>

    init {
        // Spinner items are only needed once, so each list observer detaches itself after the first update
        siteListObserver = object : Observer<ArrayList<String>> {
            // A null list leaves the spinner unchanged, but the observer still removes itself.
            override fun onChanged(siteSpinnerList: ArrayList<String>?) {
                siteSpinnerList?.let { binding?.setFirstItems(it) }
                removeSiteListObserver()
            }
        }

        typeListObserver = object : Observer<ArrayList<String>> {
            override fun onChanged(typeSpinnerList: ArrayList<String>?) {
                typeSpinnerList?.let { binding?.setSecondItems(it) }
                removeTypeListObserver()
            }
        }

        registrationObserver = object : Observer<BaseResponse> {
            // registrationObserver is passed to observe on every registration press. Because it is
            // the same instance with the same owner, LiveData does not add it a second time.
            override fun onChanged(registResponse: BaseResponse?) {
                registResponse?.let {
                    val code = it.code
                    AppLogger.d("DEV", "code = ${code}")
                    // Cleared before the code is checked, so every outcome ends the submitting
                    // state.
                    viewModel?.submitting?.set(false)
                    when (code) {
                        "1" -> {
                            // Code "1" is success. The caller gets RESULT_OK with no extras.
                            setResult(RESULT_OK)
                            finish()
                        }
                        // Logged in elsewhere: report it to the caller once the dialog is closed
                        "3" -> {
                            // The dialog has an empty title and shows the server message. Its
                            // button only dismisses the dialog; setting the result and finishing
                            // happen in the dismiss callback.
                            UiHelpers.showAlertDialog(this@QnaWritingActivity,
                                "",
                                it.message ?: "",
                                getString(R.string.btn_confirm),
                                DialogDismissListener,
                                object : DialogInterface.OnDismissListener {
                                    override fun onDismiss(dialog: DialogInterface?) {
                                        Intent().let { intent ->
                                            intent.putExtra(
                                                "RESULT_CODE_DUPLICATE_LOGIN",
                                                true
                                            )
                                            setResult(RESULT_CANCELED, intent)
                                        }
                                        finish()
                                    }
                                }
                            )
                        }
                        else -> {
                            // Any other code, including a null one, shows a failure snackbar and
                            // keeps the screen open with its input, so the user can press
                            // registration again.
                            binding?.let {
                                UiHelpers.showSnackbar(
                                    it.root,
                                    getString(R.string.qna_one_on_one_regist_failed)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the view model through its Factory, binds it to the layout, and loads both spinners
     * with a prompt string. Site names come from the app-wide category list and inquiry types from
     * the intent extra. viewModel is assigned last, so the listeners only see it once both
     * spinners are loaded.
     */
    private fun initViewModel() {
        val qnaViewModel =
            ViewModelProvider(this, QnaWritingViewModel.Factory()).get(QnaWritingViewModel::class.java)
        binding?.viewModel = qnaViewModel

        val list = (application as TelbeMexApp).categories
        qnaViewModel.loadSiteSpinner(list, getString(R.string.select_site))

        // Observed with this activity as owner. After its first update the observer detaches
        // itself.
        qnaViewModel.getSiteSpinner().observe(this, siteListObserver)

        // let runs even when the extra is absent; an absent list loads as an empty one.
        intent.getParcelableArrayListExtra<OneOnOneCategory>("one_on_one_category").let {
            qnaViewModel.loadCategorySpinner(it.orEmpty(), getString(R.string.select_qna_type))
        }

        qnaViewModel.getCategorySpinner().observe(this, typeListObserver)

        viewModel = qnaViewModel
    }

    /**
     * Logs the screen event, sets the counter to "0", attaches the text watcher and both spinner
     * selection listeners, and queues the dropdown width setters.
     */
    private fun initViews() {

        logUserEvent("마이페이지_문의_글쓰기_화면")

        binding?.let { binding ->
            binding.clickListener = this@QnaWritingActivity

            // The watcher only runs on edits, so the counter needs its starting value here.
            binding.tvTextCount.text = getString(R.string.text_count_format, "0")

            binding.etWriteText.addTextChangedListener(
                TextCountWatcher(binding, this@QnaWritingActivity)
            )

            binding.setFirstSpinnerListener(object : AdapterView.OnItemSelectedListener {
                // Restyles the selected view with the regular font. A font load failure is
                // recorded, and the finally block still turns off font padding.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (view as TextView).run {
                        try {
                            typeface = ResourcesCompat.getFont(view.context, R.font.kr_regular)
                        } catch (e: Exception) {
                            recordException(e)
                        } finally {
                            includeFontPadding = false
                        }
                    }
                    parent?.let { adapterView ->
                        val item = adapterView.getItemAtPosition(position) as String
                        viewModel?.let {
                            val siteCode = it.getSiteMap().get(item)
                            AppLogger.d("DEV", "siteCate = $siteCode")
                            siteCategory = siteCode ?: ""
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            binding.setSecondSpinnerListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (view as TextView).run {
                        try {
                            typeface = ResourcesCompat.getFont(view.context, R.font.kr_regular)
                        } catch (e: Exception) {
                            recordException(e)
                        } finally {
                            includeFontPadding = false
                        }
                    }
                    parent?.let { adapterView ->
                        val item = adapterView.getItemAtPosition(position) as String
                        viewModel?.let {
                            // Same label-to-code lookup as the site spinner, using the category
                            // map; the result feeds qnaType.
                            val cate = it.getCategoryMap().get(item)
                            AppLogger.d("DEV", "code = $cate")
                            qnaType = cate ?: ""
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            binding.run {
                // Posted so each setter runs after layout, when the spinner's width is measured.
                // The dropdown then opens as wide as the spinner.
                spinnerSite.post(SiteSpinnerWidthSetter(binding))
                spinnerType.post(TypeSpinnerWidthSetter(binding))
            }
        }
    }

    /**
     * Back hides the keyboard and closes the screen. Registration checks site, type, title and
     * body in that order; the first missing one shows its snackbar and returns from onClick.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ib_back -> {
                hideKeyboardFromView(v)
                finish()
            }
            R.id.btn_registration -> {
                hideKeyboardFromView(v)

                viewModel?.let { viewModel ->
                    binding?.let { binding ->

                        if (siteCategory.trim().isEmpty()) {
                            UiHelpers.showSnackbar(binding.root, getString(R.string.site_not_selected))
                            return
                        }

                        if (qnaType.trim().isEmpty()) {
                            UiHelpers.showSnackbar(binding.root, getString(R.string.type_not_selected))
                            return
                        }

                        // The title and body checks do not trim, so text made only of spaces
                        // passes them.
                        if (binding.etTitle.text.isEmpty()) {
                            UiHelpers.showSnackbar(binding.root, getString(R.string.hint_title))
                            return
                        }

                        if (binding.etWriteText.text.isEmpty()) {
                            UiHelpers.showSnackbar(binding.root, getString(R.string.hint_detail))
                            return
                        }

                        // With no login token nothing is sent and no message appears. Otherwise
                        // submitting is set before the request, and the result is observed after
                        // it.
                        getLoginToken()?.let { token ->
                            viewModel.submitting.set(true)
                            viewModel.submitQnaWriting(
                                token,
                                siteCategory,
                                qnaType,
                                binding.etTitle.text.toString(),
                                binding.etWriteText.text.toString()
                            )
                            viewModel.getQnaWritingResult().observe(this, registrationObserver)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from inside the observer's own onChanged, so the site list is applied only once.
     */
    private fun removeSiteListObserver() {
        viewModel?.getSiteSpinner()?.removeObserver(siteListObserver)
    }

    private fun removeTypeListObserver() {
        viewModel?.getCategorySpinner()?.removeObserver(typeListObserver)
    }

    /**
     * The layout must be bound before initViews and initViewModel, because both read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UiHelpers.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)

        bindContentView(R.layout.activity_qna_writing)
        initViews()
        initViewModel()
    }

    /**
     * Detaches all three observers and calls cancelFaq on the view model before hiding the
     * keyboard.
     */
    override fun onDestroy() {
        super.onDestroy()

        fixInputMethodLeak(this)
        viewModel?.let {
            it.getSiteSpinner().removeObserver(siteListObserver)
            it.getCategorySpinner().removeObserver(typeListObserver)
            it.getQnaWritingResult().removeObserver(registrationObserver)
            it.cancelFaq()
        }
        hideKeyboard()
    }

    /**
     * Keeps the counter below the body field in step with its length.
     */
    private class TextCountWatcher(
        private val binding: PageBaseBinding,
        private val activity: QnaWritingActivity,
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Up to 1000 characters, the counter shows the length. Beyond that, a snackbar appears and
         * the counter keeps its last value. For example, pasting 1200 characters into an empty
         * field leaves the counter at "0" while showing the limit snackbar.
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            charSequence?.run {
                if (length > 1000) {
                    UiHelpers.showSnackbar(
                        binding.root,
                        activity.getString(R.string.text_count_limit)
                    )
                } else {
                    binding.tvTextCount.text =
                        activity.getString(R.string.text_count_format, this.length.toString())
                }
            }
        }
    }

    /**
     * Copies the measured width of the site spinner into its dropdown width. It is posted from
     * initViews.
     */
    private class SiteSpinnerWidthSetter(private val binding: PageBaseBinding) : Runnable {
        override fun run() {
            binding.spinnerSite.dropDownWidth = binding.spinnerSite.width
        }
    }

    /**
     * Same width copy for the type spinner.
     */
    private class TypeSpinnerWidthSetter(private val binding: PageBaseBinding) : Runnable {
        override fun run() {
            binding.spinnerType.dropDownWidth = binding.spinnerType.width
        }
    }

    /**
     * The dialog's button handler. It only dismisses the dialog, which leads to the dismiss
     * listener supplied with it.
     */
    private object DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
