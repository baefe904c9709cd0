/*
 * Shows a paged list of study questions for one lecture and lets the user open, write, edit,
 * delete and reload them. Fragment arguments supply the lecture number and starting page. onCreate
 * builds the adapter and the view model and subscribes this fragment to the view model's question
 * list; onActivityCreated then binds the list and issues the first load. Each page response
 * arrives in onChanged, which appends rows, shows the empty state or continues a reload, and stops
 * the loading indicator. Deletes go through the view model and drop the row once the server
 * confirms, and the subscription is removed in onDetach.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ProgressListBinding3
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyQnaResponse
import com.telbemex.siwonlectureroom.data.network.dto.QnaContents
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DividerDecoration
import com.telbemex.siwonlectureroom.ui.adapter.StudyQuestionAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.QnaActionListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2
import app.player.util.DisplayUtils

class StudyQnaFragment : BindingFragment<ProgressListBinding3>(), View.OnClickListener, Observer<StudyQnaResponse?> {
    /**
     * Assigned in initViewModel during onCreate, so it is null before then.
     */
    private var viewModel: MyClassViewModel2? = null
    private var adapter: StudyQuestionAdapter? = null
    private var lectureNo = ""
    /**
     * Page number of the latest list request. It starts from the "page" argument and grows by one
     * each time the adapter reports the end of the list; onChanged compares it with 1 and with
     * refreshPage.
     */
    private var page = 1
    /**
     * Page a reload has reached. A reload walks from 1 up to page, one request per response, so
     * the list is refilled to the same depth. With page = 3, tv_refresh asks for page 1, onChanged
     * sees 1 != 3 and requests page 2, then page 3, and then the reload ends and this resets to 1.
     */
    private var refreshPage = 1
    /**
     * Set once a delete response with code "1" is handled, so later emissions of the same result
     * cannot remove a second row or stop loading again. It is cleared before each delete starts.
     */
    private var deleting = false
    /**
     * True from a tv_refresh click until the reload reaches page.
     */
    private var refreshing = false

    companion object {
        /**
         * Reading falls back to "" for a missing cno and to 1 for a missing page.
         */
        fun newInstance(cno: String, page: Int): StudyQnaFragment {
            val fragment = StudyQnaFragment()
            val arg = Bundle()
            arg.putString("cno", cno)
            arg.putInt("page", page)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Must run before setupList, which binds the adapter and view model created here.
     */
    private fun initViewModel() {
        arguments?.let {
            lectureNo = it.getString("cno", "")
            page = it.getInt("page", 1)
        }

        adapter = StudyQuestionAdapter(object : QnaActionListener {
            override fun onQnaClick(qna: QnaContents, position: Int) {
                openDetailActivity(qna, position)
            }

            override fun onQnaDelete(qna: QnaContents, position: Int) {
                AppLogger.debug("JDH", "QNA 삭제 : cno = $lectureNo, qna.sno = ${qna.sno}, qna.name = ${qna.name}, position = $position")

                // With no binding there is no view, so no dialog is shown and nothing is deleted.
                binding?.run {
                    DisplayUtils.showTwoButtonDialog(
                        root.context,
                        root.context.getString(R.string.qna_review_delete),
                        root.context.getString(R.string.permission_btn_confirm),
                        DialogInterface.OnClickListener { dialog, which ->
                            deleting = false
                            viewModel?.let { model ->
                                getLoginToken()?.let { accessToken ->
                                    model.startLoading()
                                    model.deleteStudyQna(accessToken, lectureNo, "qna", qna.sno)
                                        .observe(this@StudyQnaFragment, object : Observer<BaseResponse?> {
                                            override fun onChanged(response: BaseResponse?) {
                                                if (!deleting) {
                                                    if (response != null) {
                                                        // Code "1" removes the row at the position captured
                                                        // when the item was tapped. Code "3" hands the
                                                        // message to the main activity's duplicate-login
                                                        // handling. Any other code only stops loading.
                                                        when (response.code) {
                                                            "1" -> {
                                                                AppLogger.verbose("JDH", "QNA 삭제완료!!")
                                                                deleting = true
                                                                adapter?.removeItem(position)
                                                            }
                                                            "3" -> (activity as? NewMainActivity)?.handleDuplicateLogin(response.message ?: "")
                                                        }
                                                    }
                                                    model.stopLoading()
                                                }
                                            }
                                        })
                                }
                            }
                        },
                        root.context.getString(R.string.course_cancel),
                        DeleteCancelListener,
                        false
                    )
                }

            }

            override fun onQnaSelect(qna: QnaContents) {
                openEditActivity(lectureNo, qna)
            }

        })

        // Registers the fragment as both lifecycle owner and observer, so onChanged receives every
        // list page this view model publishes.
        viewModel = ViewModelProvider(this, MyClassViewModel2.MyClassViewModelFactory())[MyClassViewModel2::class.java]
        viewModel!!.currentStudyQnaList.observe(this, this)
    }

    private fun setupList() {
        moveToTab("상단_플레이어_하단_공부질문_화면")

        binding?.run {
            setClickListener(this@StudyQnaFragment)
            // Binds the view model to the layout, so its observable fields such as loading2,
            // reviewTitle and page drive the empty-state views.
            setItem(viewModel)

            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerDecoration(R.drawable.divider_lecture))

            // page is raised before the request, and the rows that come back are appended in
            // onChanged.
            adapter?.addLoadMoreListener(recyclerView, object : RefreshListener {
                override fun onRefresh() {
                    getLoginToken()?.let { accessToken->
                        ++page
                        AppLogger.debug("JDH", "스크롤 마지막~~~~ : page = $page")
                        viewModel?.loadStudyQnaList(accessToken, lectureNo, page.toString())
                    }
                }

            })
        }

        // With a token, a load is issued only when the adapter is empty, so a recreated view keeps
        // its rows without fetching again. Without a token, the empty state is shown directly.
        getLoginToken()?.let { accessToken ->
            viewModel?.run {
                // The this@StudyQnaFragment qualifiers are needed because inside run the view
                // model's members take precedence.
                if ((this@StudyQnaFragment.adapter?.itemCount ?: 0) == 0)
                    loadStudyQnaList(accessToken, lectureNo, this@StudyQnaFragment.page.toString())
                // Clears the same pair that the no-data branch sets to true and to the empty
                // message.
                loading2.set(false)
                reviewTitle.set("")
            }
        } ?: kotlin.run {
            viewModel?.run {
                stopLoading()

                loading2.set(true)
                reviewTitle.set(getString(R.string.empty_qna_list_msg))
                // Inside run, page resolves to the view model's property, not to this fragment's
                // page counter.
                page.set(getString(R.string.qna_question))
            }
        }
    }

    /**
     * refreshPage is raised before the request, so the page it names is the next one.
     */
    private fun loadNextRefreshPage() {
        ++refreshPage
        getLoginToken()?.let { accessToken->
            AppLogger.info("sigu", "refresh pageNo index = $refreshPage")
            viewModel?.loadStudyQnaList(accessToken, lectureNo, refreshPage.toString())
        }
    }

    /**
     * Started from the fragment with request code 1002, so the result returns to this fragment's
     * onActivityResult.
     */
    private fun openDetailActivity(contents: QnaContents, position: Int) {
        activity?.let {
            val intent = Intent(it, StudyQnaDetailActivity::class.java)
            intent.putExtra("study_qna", contents as Parcelable)
            intent.putExtra("position", position)
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * Started from the host activity, so the 1001 result is delivered to that activity's
     * onActivityResult and not to this fragment.
     */
    private fun openWritingActivity(cno : String) {
        activity?.let {
            val intent = Intent(it, StudyQnaWritingActivity::class.java)
            intent.putExtra("cno", cno)
            it.startActivityForResult(intent, 1001)
        }
    }

    private fun openEditActivity(cno: String, contents: QnaContents) {
        activity?.let {
            val intent = Intent(it, StudyQnaWritingActivity::class.java)
            intent.putExtra("cno", cno)
            intent.putExtra("qnadata", contents as Parcelable)
            it.startActivityForResult(intent, 1001)
        }
    }

    /**
     * Runs the same delete request as the dialog flow but without asking for confirmation.
     * onActivityResult calls it when the detail screen reports a delete.
     */
    fun deleteQna(qna: QnaContents, position: Int) {
        AppLogger.debug("JDH", "QNA 삭제 : cno = $lectureNo, qna.sno = ${qna.sno}, qna.name = ${qna.name}, position = $position")
        deleting = false
        viewModel?.let { model ->
            getLoginToken()?.let { accessToken ->
                model.startLoading()
                model.deleteStudyQna(accessToken, lectureNo, "qna", qna.sno)
                    .observe(this@StudyQnaFragment, object : Observer<BaseResponse?> {
                        override fun onChanged(response: BaseResponse?) {
                            if (!deleting) {
                                if (response != null) {
                                    when (response.code) {
                                        "1" -> {
                                            AppLogger.verbose("JDH", "QNA 삭제완료!!")
                                            deleting = true
                                            adapter?.removeItem(position)
                                        }
                                        "3" -> (activity as? NewMainActivity)?.handleDuplicateLogin(response.message ?: "")
                                    }
                                }
                                model.stopLoading()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Runs for every page the view model publishes: first loads, load-more pages and each step of
     * a reload.
     */
    override fun onChanged(response: StudyQnaResponse?) {
        response?.let {
            if (it.result != null) {
                it.result!!.let { result ->
                    result.contents?.let { contents->
                        AppLogger.debug("JDH", "size = ${contents.size}")
                        // An empty page appends nothing and leaves the adapter's loading flag
                        // unchanged.
                        if (contents.isNotEmpty()) {
                            adapter?.let { adapter ->
                                adapter.addItems(contents as ArrayList<QnaContents>)
                                adapter.setLoading(false)
                                viewModel?.let {
                                    // Shows the number of rows loaded so far, not a server total.
                                    it.classTitle?.set("${adapter.itemCount}")
                                }
                            }
                        }
                    }
                    // Only a missing list on page 1 counts as empty. On later pages it just means
                    // there is nothing more to append.
                    if (result.contents == null) {
                        if (page == 1) {
                            viewModel?.run {
                                stopLoading()

                                loading2.set(true)
                                reviewTitle.set(getString(R.string.empty_qna_list_msg))
                                page.set(getString(R.string.qna_question))
                            }
                        }
                    }

                    // During a reload, each response requests the next page until refreshPage
                    // catches up with page, and only then is loading stopped.
                    if (refreshing) {
                        if (refreshPage == page) {
                            refreshing = false
                            refreshPage = 1
                            viewModel?.stopLoading()
                        } else
                            loadNextRefreshPage()
                    } else {
                        viewModel?.stopLoading()
                    }
                }
                // Returns early because every branch above already handled stopping the loader.
                return
            } else if (it.code == "3") {
                val activity = getActivity()
                if (activity is NewMainActivity)
                    activity.handleDuplicateLogin(it.error?.message ?: "")
            }
        }
        // Reached for a null response or a missing result, so the loader never stays on after a
        // failed load.
        viewModel?.stopLoading()
    }

    /**
     * The binding exists here, so setupList can attach the adapter and listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_study_qna_list, container)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.tv_write, R.id.btn_qna_click -> {
                openWritingActivity(lectureNo)
            }
            // Clears the rows first, so the pages that the reload appends start from an empty
            // list.
            R.id.tv_refresh -> {
                refreshing = true
                refreshPage = 1

                viewModel?.startLoading()
                viewModel?.currentStudyQnaList?.observe(this, this)

                adapter?.clearItems()
                getLoginToken()?.let { accessToken ->
                    viewModel?.loadStudyQnaList(accessToken, lectureNo, refreshPage.toString())
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen's request code 1002 is handled here.
        when (requestCode) {
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        when (it.getStringExtra("mode")) {
                            "delete" -> {
                                // A missing "position" extra defaults to 0, the first row.
                                val item: QnaContents = it.getParcelableExtra("study_qna")
                                val position = it.getIntExtra("position", 0)
                                deleteQna(item, position)
                            }
                            "update" -> {
                                val qna: QnaContents = it.getParcelableExtra("study_qna")
                                // "update" reopens the item in the writing screen in edit mode.
                                openEditActivity(lectureNo, qna)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Removing the observer and cancelling requests keeps pending responses from reaching a
     * fragment that is no longer attached.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel?.currentStudyQnaList?.removeObserver(this)
        viewModel?.cancelAllRequests()
    }

    /**
     * Cancel-button listener for the delete dialog; it takes no action.
     */
    object DeleteCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }

    }
}
