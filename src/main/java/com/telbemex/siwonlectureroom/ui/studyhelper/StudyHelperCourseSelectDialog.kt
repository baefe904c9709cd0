/*
 * Shows a full-width bottom dialog that lists study-helper trades and their contents as an
 * expandable list, lets the user select contents, and registers each selected item with the
 * server. When the dialog is created it reads the registered count from its arguments and asks the
 * view model for the form using the stored login token. The form response fills tradeContentsMap
 * and trades before the adapter is built over those same collections. On confirm, every selected
 * content becomes a StudyHelperInfo and is sent as its own registration. The dialog closes once as
 * many registration results have been observed as there were items, and onDismiss tells the
 * listener whether that happened.
 */
package com.telbemex.siwonlectureroom.ui.studyhelper

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.obvelio.login.LoginStorage

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ExpandableListBinding3
import com.telbemex.siwonlectureroom.data.local.StudyHelperInfo
import com.telbemex.siwonlectureroom.data.network.StudyHelperFormResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.StudyHelperAdapter
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperTradeListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel
import text.span.UiHelpers

/**
 *   Bottom dialog for choosing the courses to register for the study helper.
 */
class StudyHelperCourseSelectDialog : DialogFragment()
    , View.OnClickListener
    , Observer<StudyHelperFormResponse> {

    private var binding: ExpandableListBinding3? = null
    private var viewModel: StudyHelperViewModel? = null
    private var tradeAdapter: StudyHelperAdapter? = null
    // Set to true only after every registration result has arrived, and reported in onDismiss, so
    // closing through cancel or back reports false.
    private var confirmed = false
    private var selectionListener: SelectionResultListener? = null
    private var registeredCount = 0

    // Maps each trade's sno to its contents list. The adapter receives this same map, and
    // onConfirmClicked reads the isSelect flags from these lists.
    private val tradeContentsMap = HashMap<String, ArrayList<StudyHelperContents>>()
    // Holds trades in arrival order and skips any trade equal to one already held; findTradeCode
    // searches it.
    private val trades = ArrayList<StudyHelperTrade>()
    private val selectedInfos = ArrayList<StudyHelperInfo>()

    companion object {
        // The count is stored under "registed_count", and initViewModel reads it back with a
        // default of 0.
        fun newInstance(registedCount:Int) =
            StudyHelperCourseSelectDialog().apply {
                arguments = Bundle().apply {
                    putInt("registed_count", registedCount)
                }
            }
    }

    // Returns null when no login data is stored, and callers then skip their request.
    private fun loadLoginToken(context: Context): String? = LoginStorage.accessor.getLoginData(context)?.loginToken

    private fun initViewModel() {
        arguments?.let {
            registeredCount = it.getInt("registed_count", 0)
        }

        val viewModel = ViewModelProvider(this,
            StudyHelperViewModel.Factory())
            .get(StudyHelperViewModel::class.java)

        // The dialog is both lifecycle owner and observer; onChanged removes itself once a
        // response arrives.
        viewModel.formResult.observe(this, this)
        context?.let { loadLoginToken(it) }?.let { safeToken ->
            viewModel.loadStudyHelperForm(safeToken)
        }

        this.viewModel = viewModel
    }

    private fun bindBinding() {
        binding?.let {
            it.clickListener = this
            it.viewModel = viewModel
        }
    }

    // processedCount is local to this call and counts every registResult emission; the dialog
    // dismisses only when the count equals the number of selected items. With an empty selection
    // no request is sent and the dialog stays open.
    private fun submitSelections() {
        var processedCount = 0
        viewModel?.registResult?.observe(this, Observer {
            processedCount++
            if (selectedInfos.size == processedCount) {
                confirmed = true
                viewModel?.stopLoading()
                dismiss()
            }
        })

        // Each item starts loading. When no token is available, loading is stopped and that item
        // is not sent.
        selectedInfos.forEach { info ->
            viewModel?.startLoading()
            context?.let { loadLoginToken(it) }?.let { safeToken ->
                viewModel?.registStudyHelper(safeToken, info)
            } ?: viewModel?.stopLoading()
        }
    }

    private fun showTrades(trades: ArrayList<StudyHelperTrade>?) {
        // A null trade list shows the no-lecture message and leaves the list without an adapter.
        if(trades == null) {
            binding?.let {
                UiHelpers.DialogHelperInstance.showMessage(it.root, getString(R.string.study_helper_no_lecture))
            }

            return
        }

        trades.forEach { trade ->
            tradeContentsMap[trade.sno] = trade.contents ?: ArrayList()
            if(!this.trades.contains(trade)) this.trades.add(trade)
        }

        activity?.let {
            // A new adapter is built on each call over the accumulated collections. Its callback
            // holds both the activity and this dialog.
            tradeAdapter = StudyHelperAdapter(it, registeredCount, this.trades, tradeContentsMap,
                StudyHelperSelectionCallback(it, this)
            )
            binding?.expandableList?.setAdapter(tradeAdapter)
        }
    }

    // Returns the tcode of the first trade whose sno matches, or an empty string when none does.
    private fun findTradeCode(sno: String) : String {
        trades.forEach { trade ->
            if(sno == trade.sno) {
                return trade.tcode
            }
        }

        return ""
    }

    private fun onConfirmClicked() {
        // Ignores confirm while a request is loading.
        if(viewModel != null && viewModel?.loading?.get() == true) {
            return
        }

        // Confirm does nothing while page is 0; page is set from the position passed to
        // onTradeSelect.
        if(viewModel?.page?.get() == 0) {
            return
        }

        // The list is rebuilt on every click so that earlier selections are not sent twice.
        // Example: for sno "A" with cno 1 selected and cno 2 not, the list holds one info (A,
        // tcode of A, 1).
        selectedInfos.clear()

        tradeContentsMap.forEach { (key, value) ->
            value?.let {
                it.forEach { contents ->
                    if(contents.isSelect) {
                        val info = StudyHelperInfo(
                            key,
                            findTradeCode(key),
                            contents.cno
                        )
                        selectedInfos.add(info)
                    }
                }
            }
        }

        submitSelections()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding is bound here because onCreate has already created viewModel and
        // onCreateView has already inflated binding.
        bindBinding()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> onConfirmClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_dialog_course_select, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Cancels pending requests and stops observing the form once the dialog leaves its
        // activity.
        viewModel?.cancelAllStudyHelperRequests()
        viewModel?.formResult?.removeObserver(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports whether the registrations completed, whatever way the dialog was closed.
        selectionListener?.onDismissed(confirmed)
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            // The window spans the full width and is anchored to the bottom. Its height is the
            // screen height minus 40dp; for example, a 2000px screen at density 3 gives 2000 - 120
            // = 1880px. Reassigning attributes makes the window apply the changed values.
            it.window?.attributes?.width =ViewGroup.LayoutParams.MATCH_PARENT
            activity?.let { activity ->

                it.window?.attributes?.height = (UiHelpers.DialogHelperInstance.getScreenSize(activity).y - UiHelpers.DialogHelperInstance.dpToPx(it.context, 40f).toInt())
            }
            it.window?.attributes?.gravity = Gravity.BOTTOM
            it.window?.let { win ->
                it.window?.attributes = win.attributes
            }
        }
    }

    override fun onChanged(model: StudyHelperFormResponse?) {
        model?.let {
            // A present result fills the list. With code "3", the server's message is shown, and
            // closing it resets local data on NewMainActivity and dismisses this dialog. Any other
            // response only stops observing. Loading is stopped on every path, including a null
            // model.
            if(it.result != null) {
                showTrades(it.result?.trade)
                viewModel?.formResult?.removeObserver(this)
                viewModel?.stopLoading()
                return
            } else {
                if(it.code == "3") {// show the server's error, then close the dialog
                    activity?.let { activity ->
                        UiHelpers.DialogHelperInstance.showConfirmDialog(activity,
                            "", it.error?.message ?: "", activity.getString(R.string.btn_confirm),
                            DismissOnClickListener, DialogInterface.OnDismissListener {
                                if(activity is NewMainActivity) {
                                    activity.resetLocalData()
                                }
                                dismiss()
                            })
                    }
                }
                viewModel?.formResult?.removeObserver(this)
            }
        }

        viewModel?.stopLoading()
    }

    // Returns this so it can be chained after newInstance.
    fun setSelectionListener(listener: SelectionResultListener): StudyHelperCourseSelectDialog {
        this.selectionListener = listener
        return this
    }

    interface SelectionResultListener {
        fun onDismissed(confirmed: Boolean)
    }

    // Closes the message dialog when its button is pressed.
    private object DismissOnClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     *   Receives selection events from the course list adapter.
     */
    class StudyHelperSelectionCallback(private val activity: FragmentActivity
                                       , private val dialog: StudyHelperCourseSelectDialog)
        : StudyHelperTradeListener {
        override fun onTradeClear() {
            // Called by the adapter to show the maximum-selection message over the dialog.
            dialog.binding?.let {
                UiHelpers.DialogHelperInstance.showMessage(it.root, activity.getString(R.string.study_helper_max_setting_msg))
            }
        }

        override fun onTradeSelect(
            trade: StudyHelperTrade,
            contents: StudyHelperContents,
            position: Int
        ) {

            AppLogger.helper.log("XYZ","trade tname = " + trade.tname + ", contents.lname = " + contents.lname)
            // Stores the selected position in page, which onConfirmClicked checks before sending.
            dialog.viewModel?.page?.set(position)
        }

    }
}
