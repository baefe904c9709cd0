/*
 * Shows the signed-in user's study helpers in a list and handles adding, switching off and
 * deleting them. The fragment creates the list adapter in onCreate, then in setupView wires the
 * binding, obtains StudyHelperViewModel, asks it to load the list with loginToken and observes
 * listResult, which onChanged feeds into the adapter. Row actions come through
 * StudyHelperActionHandler: switching off or deleting calls editStudyHelper and observes the
 * returned LiveData with OffResultObserver or DeleteResultObserver, and tapping a row opens
 * StudyHelperAlarmDialog. selectedHelper is shared state that records the helper of the pending
 * edit; it is cleared when a result observer sees code "1".
 */
package com.telbemex.siwonlectureroom.ui.studyhelper

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ProgressListBinding2
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.StudyHelperAdapter2
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.StudyHelperAlarmHelper
import com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel
import text.span.UiHelpers

/**
 * Acts as its own observer of the list LiveData and as the click listener for the binding, so both
 * callbacks below run on this single instance.
 */
class StudyHelperFragment : BindingFragment<ProgressListBinding2>(), Observer<StudyHelperResponse>, View.OnClickListener {
    /**
     * Stays null until setupView finishes, so every access before that point goes through the
     * safe-call operator.
     */
    private var viewModel: StudyHelperViewModel? = null
    private lateinit var adapter: StudyHelperAdapter2
    /**
     * Set just before each editStudyHelper call and read by OffResultObserver, which ignores
     * results while it is null.
     */
    private var selectedHelper: StudyHelper? = null

    companion object Factory {
        fun create(): StudyHelperFragment {
            return StudyHelperFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding view returned here is the fragment's root view, and the binding property
        // that later code reads comes from it.
        val binding = inflateBinding(inflater, R.layout.fragment_study_helper, container)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so the adapter that setupView attaches to the RecyclerView has
        // already been created.
        setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the adapter here because onClick and onChanged use the lateinit adapter, and
        // accessing it before assignment throws.
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels the list request and detaches this observer when the view goes away, so
        // onChanged does not touch a destroyed binding.
        viewModel?.cancelStudyHelperList()
        viewModel?.listResult?.removeObserver(this)
    }

    override fun clearViews() {}

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_study_helper_popup -> {
                // Passes the current row count to the dialog as the new slot index, so with three
                // rows the dialog gets index 3.
                val index = adapter.getItemCount()
                // at most five study helpers can be registered
                if ( index < 5 ) {
                    parentFragmentManager?.let {fragmentManager ->
                        val selectDialog = StudyHelperCourseSelectDialog.newInstance(index)
                        // Only a successful registration triggers a reload of the list. A
                        // dismissal with isRegisted false leaves the list unchanged.
                        selectDialog.setSelectionListener(object : StudyHelperCourseSelectDialog.SelectionResultListener {
                            override fun onDismissed(isRegisted: Boolean) {
                                AppLogger.logDebug("DEV", "스터디헬퍼 등록 : isRegisted = $isRegisted")
                                if (isRegisted) {
                                    val token = loginToken
                                    if (token != null) {
                                        viewModel?.loadStudyHelperList(token)
                                    }
                                }
                            }
                        })
                        selectDialog.show(fragmentManager, "CourseSelectDialogFragment")
                    }
                }
                else {
                    // binding is null once the view has been destroyed, and in that case the limit
                    // message is silently skipped.
                    binding?.let {
                        val message = getString(R.string.study_helper_max_setting_msg)
                        UiHelpers.showSnackBar(it.getRoot(), message)
                    }
                }
            }
        }
    }

    /**
     * Handles three cases. A response with result data updates the adapter. A response without
     * result and code "3" goes to duplicate-login handling. Any other response shows an alert, but
     * only when error.message is non-null.
     */
    override fun onChanged(t: StudyHelperResponse?) {
        val res = t
        if (res != null) {
            val resultData = res.result
            if ( resultData != null ) {
                var studyHelpers = resultData.study_helper

                if (studyHelpers != null) {
                    // Chooses the adapter call by whether the list is empty: a non-empty list goes
                    // to refreshStudyHelpers and an empty one to setStudyHelpers. A null
                    // study_helper changes nothing.
                    if (studyHelpers.isNotEmpty()) {
                        adapter.refreshStudyHelpers(studyHelpers)
                    } else {
                        adapter.setStudyHelpers(studyHelpers)
                    }
                }
            }
            else {
                val code = res.code
                if ( code != null && code == "3" ) {
                    val activity = activity
                    if (activity != null && activity is NewMainActivity)
                    {
                        // A null error or message still reaches handleDuplicateLogin, as an empty
                        // string.
                        val msg = res.error?.message ?: ""
                        activity.handleDuplicateLogin(msg)
                    }
                }
                else {
                    val error = res.error
                    if (error != null) {
                        val message = error.message
                        if (message != null) {
                            binding?.let {
                                val context = it.getRoot().getContext()
                                val title = getString(R.string.network_alert_title)
                                val buttonTitle = getString(R.string.btn_confirm)
                                UiHelpers.showAlertDialog(context, title, message, buttonTitle, DismissClickListener)
                            }
                        }
                    }
                }
            }
        }

        // Runs for every emission, including a null response or a response with no usable data, so
        // the loading state always ends.
        viewModel?.stopLoading()
    }

    private fun initAdapter() {
        adapter = StudyHelperAdapter2(StudyHelperActionHandler())
    }

    private fun setupView() {
        moveToTab("스터디헬퍼_화면")

        binding?.let {
            it.setClickListener(this)
            it.itemRecycler.adapter = adapter
            it.itemRecycler.addItemDecoration(VerticalSpaceDecoration(UiHelpers.dpToPx(it.getRoot().getContext(), 7f).toInt()))
        }

        // The local viewModel shadows the field until the final assignment below, so code that
        // runs in between still sees the field as null.
        var factory = StudyHelperViewModel.Factory()
        var viewModel = ViewModelProvider(this, factory).get(StudyHelperViewModel::class.java)
        val token = loginToken
        if (token != null) {
            // Starts loading before the observer is attached. Without a token, nothing is
            // requested and the list stays as the adapter left it.
            viewModel.loadStudyHelperList(token)
        }
        // Observes with the view lifecycle owner, so delivery stops with the view, and
        // onDestroyView also removes the observer explicitly.
        viewModel.listResult.observe(getViewLifecycleOwner(), this)

        binding?.setListItem(viewModel)
        this.viewModel = viewModel

        // Repeated in onHiddenChanged, so the page info is set again each time the fragment
        // becomes visible.
        displayPageInfo("StudyHelperFragment", false, getString(R.string.study_helper), false)
    }

    /**
     * A stateless singleton whose only job is to dismiss the network error alert.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            displayPageInfo("StudyHelperFragment", false, getString(R.string.study_helper), false)
        }
    }

    /**
     * Inner class, so its callbacks can reach the fragment's adapter, viewModel, loginToken and
     * selectedHelper.
     */
    private inner class StudyHelperActionHandler: StudyHelperActionListener {
        override fun onStudyHelperClick(studyHelper: StudyHelper, position: Int) {
            AppLogger.logDebug("DEV", "알림 리스트 선택 : studyHelper.sno = ${studyHelper.sno}")

            parentFragmentManager?.let {fragmentManager ->
                val alarmDialog = StudyHelperAlarmDialog.newInstance(studyHelper)
                // Opens the dialog in its "on" state. ToggleOnCallback updates the row only if the
                // dialog reports that a registration happened.
                alarmDialog.setAlarmOn(true)
                alarmDialog.setDismissListener(ToggleOnCallback(studyHelper, position))
                alarmDialog.show(fragmentManager, "AlarmDialogFragment")
            }
        }

        override fun onStudyHelperSelect(studyHelper: StudyHelper, position: Int) {
            AppLogger.logInfo("DEV", "알림 스위치 OFF : sno = ${studyHelper.sno}, cno = ${studyHelper.cno}, position = $position")

            context?.let {
                // Cancels the local alarm before the server call and without a token check, so the
                // alarm is gone even if the edit is never sent. cno must parse as an Int,
                // otherwise toInt throws.
                StudyHelperAlarmHelper.cancelStudyHelperAlarm(it, studyHelper.sno, studyHelper.cno.toInt())

                var token = loginToken
                if (token != null) {
                    // Sets the flag to "N" in place on the row's object, so the adapter's item
                    // reflects the change without a refresh.
                    studyHelper.isOn = "n".uppercase()
                    selectedHelper = studyHelper
                    // Each tap registers a new observer on the LiveData returned by
                    // editStudyHelper, tied to the fragment's lifecycle rather than the view's.
                    viewModel?.editStudyHelper(token, studyHelper, false)?.observe(this@StudyHelperFragment, OffResultObserver(studyHelper))
                }
            }
        }

        override fun onStudyHelperDelete(studyHelper: StudyHelper, position: Int) {
            AppLogger.logDebug("DEV", "알림 X")
            context?.let { context ->
                val token = loginToken
                if (token != null) {
                    val sno: String = studyHelper.sno
                    val cno = studyHelper.cno
                    selectedHelper = studyHelper
                    // The sno, cno, context and position values are captured now, so the result
                    // handler uses the values from the moment of the tap.
                    viewModel?.editStudyHelper(token, studyHelper, true)?.observe(this@StudyHelperFragment, DeleteResultObserver(sno, cno, context, studyHelper, position))
                }
            }
        }

        private inner class OffResultObserver(val helper: StudyHelper) : Observer<BaseResponse> {
            override fun onChanged(value: BaseResponse?) {
                // Gives up when no edit is pending, for example after an earlier result has
                // already cleared selectedHelper.
                val studyHelper = selectedHelper
                if (studyHelper == null)
                {
                    return
                }

                if ( value != null ) {
                    val code = value.code
                    if (code != null) {
                        when( code ) {
                            "1" -> {
                                AppLogger.logDebug("DEV", "알림 삭제 완료 : sno = ${helper.sno}, cno = ${helper.cno}")
                                // Clears the pending marker without touching the adapter, because
                                // the row was already flipped to "N" before the request.
                                selectedHelper = null
                            }

                            "3" -> {
                                val activity = activity
                                if (activity != null && activity is NewMainActivity)
                                {
                                    val msg = value.message ?: ""
                                    activity.handleDuplicateLogin(msg)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Unlike OffResultObserver, this observer guards against repeats with its own confirmed
         * flag rather than with selectedHelper.
         */
        private inner class DeleteResultObserver(private val sno: String, private val cno: String, private val context: Context, private val helper: StudyHelper, private val position: Int) : Observer<BaseResponse> {
            private var confirmed = false

            override fun onChanged(value: BaseResponse?) {
                // Once this delete is confirmed, later emissions are ignored.
                if (confirmed) return

                if (value != null) {
                    val code = value.code
                    if (code != null) {
                        when( code ) {
                            "1" -> {
                                AppLogger.logDebug("DEV", "알림 삭제 완료 : sno = $sno, cno = $cno, position = $position")
                                // Cancels the alarm a second time after the server confirms the
                                // delete, using the captured context.
                                StudyHelperAlarmHelper.cancelStudyHelperAlarm(context, sno, cno.toInt())
                                // Removes the row of this delete, wherever earlier deletes left it.
                                adapter.removeStudyHelper(helper)

                                confirmed = true
                                selectedHelper = null
                            }

                            "3" -> {
                                val activity = activity
                                if (activity != null && activity is NewMainActivity)
                                {
                                    val msg = value.message ?: ""
                                    activity.handleDuplicateLogin(msg)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Refreshes only the row at the position captured when the dialog was opened.
         */
        private inner class ToggleOnCallback(private val helper: StudyHelper, private val position: Int) : StudyHelperAlarmDialog.DismissCallback {
            override fun onDismissed(isRegisted: Boolean) {
                AppLogger.logDebug("DEV", "알림 ON/OFF : isRegisted = $isRegisted")
                context?.let {context ->
                    if (isRegisted) {
                        // Sets the flag to "Y" on the shared StudyHelper object. This runs only
                        // while the fragment still has a context.
                        helper.isOn = "y".uppercase()
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
