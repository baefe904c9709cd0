/*
 * Runs the My Page inquiry list screen. onCreate builds the QnaListAdapter and OneOnOneViewModel,
 * requests page 1 when a login token exists, and observes the response with this fragment.
 * onActivityCreated then binds the adapter to the RecyclerView and attaches pagination. Each
 * scroll-triggered refresh raises page and loads it; onChanged appends pages after the first and
 * replaces the list for page 1. Tapping an entry opens QnaDetailActivity, while the write buttons
 * open QnaWritingActivity for a result that reloads from page 1.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SubjectListBinding
import com.telbemex.siwonlectureroom.data.network.OneOnOneResponse
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.QnaListAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel
import text.span.DialogHelperInstance

/**
 * 마이페이지 > 문의하기 화면
 */
class QnaFragment : BindingFragment<SubjectListBinding>(), View.OnClickListener, Observer<OneOnOneResponse> {
    companion object {
        fun newInstance(): QnaFragment = QnaFragment()
    }

    /**
     * Holds the last requested list page. The pagination callback raises it and a successful write
     * resets it to 1. onChanged reads it to choose between appending and replacing.
     */
    private var page = 1
    private var viewModel: OneOnOneViewModel? = null
    private var adapter: QnaListAdapter? = null

    /**
     * 뷰모델 초기화
     */
    private fun initViewModel() {
        // 어댑터 초기화
        adapter = QnaListAdapter(object : OneOnOneClickListener {
            override fun onOneOnOneClick(oneOnOne: OneOnOne) {
                AppLogger.helper.debug("JDH", "state = ${oneOnOne.state}")
                moveToTab("마이페이지_문의내용_상세보기")
                openDetail(oneOnOne)
            }
        })

        viewModel = ViewModelProvider(this, OneOnOneViewModel.Factory())[OneOnOneViewModel::class.java]

        // Without a login token nothing is requested, and the list stays empty.
        getLoginToken()?.let { token ->
            viewModel?.loadPageList(token, page.toString())
        }

        // The fragment itself is the Observer, so every response arrives in onChanged.
        viewModel?.getOneOnOneResponse()?.observe(this, this)
    }

    /**
     * 리사이클러뷰 구성
     */
    private fun setupRecyclerView() {
        moveToTab("마이페이지_문의_화면")

        // Depends on initViewModel having run in onCreate, which creates the adapter and viewModel
        // used here.
        binding?.apply {
            clickListener = this@QnaFragment
            subject = viewModel

            rvQnaList.adapter = adapter
            // The 5dp spacing is converted to pixels for the current screen density.
            rvQnaList.addItemDecoration(
                VerticalSpaceDecoration(
                    spacing = DialogHelperInstance.dpToPx(root.context, 5f).toInt()
                )
            )

            // Asks for the next page, and only while a login token exists; onChanged adds its rows.
            adapter?.addPaginationListener(rvQnaList, object: RefreshListener {
                override fun onRefresh() {
                    getLoginToken()?.let {
                        // page is raised before the request, so the value sent matches the page
                        // that onChanged later checks when deciding to append.
                        page += 1
                        AppLogger.helper.debug("JDH", "스크롤 마지막~~~~ : mPage = $page")
                        viewModel?.loadPageList(it, page.toString())
                    }
                }

            })
        }
    }

    /**
     * 1:1문의 상세화면 인텐트 호출
     */
    private fun openDetail(one: OneOnOne?) {
        activity?.also { app ->
            Intent(app, QnaDetailActivity::class.java).apply {
                // The entry is passed under "one_on_one_data"; putExtra accepts it only as a
                // Parcelable or Serializable value.
                this.putExtra("one_on_one_data", one)
                startActivity(this)
            }
        }
    }

    /**
     * 1:1문의 글쓰기 화면 인텐트 호출
     */
    private fun openWriting() {
        activity?.also { app ->
            Intent(app, QnaWritingActivity::class.java).apply {
                viewModel?.let { model ->
                    this.putExtra("one_on_one_category", model.getCategoryList())
                }

                // Request code 1892 is the one onActivityResult matches to reload the list after a
                // write.
                startActivityForResult(this, 1892)
            }
        }
    }

    /**
     * @override
     * Observer 상태 변화 시 호출
     * 1:1문의 목록 수신 후 리사이클러뷰 구성
     */
    override fun onChanged(data: OneOnOneResponse?) {
        data?.also { response ->
            response.result?.oneOnOne?.let { oneOnOne ->
                if (oneOnOne.isNotEmpty()) {
                    viewModel?.setVisible(false)
                    adapter?.also {
                        if (page > 1) it.addItems(oneOnOne) else it.updateItems(oneOnOne)
                        it.setLoading(false)
                    }
                }
                // Any response that carries a list, even an empty one, returns here without
                // checking for an error.
                return
            }

            // With code "3" or no error object no dialog is shown; only an error with a message
            // reaches the dialog below.
            if (response.code == "3" || response.error == null) return

            response.error?.message?.let { message ->
                binding?.also { binding ->
                    DialogHelperInstance.showDialog(binding.root.context, getString(R.string.network_alert_title), message, getString(R.string.btn_confirm), DismissClickListener)
                }
            }
        }
    }

    /**
     * @override
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, R.layout.fragment_qna, viewGroup)
    /**
     * @override
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initViewModel()
    }
    /**
     * @override
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setupRecyclerView()
    }
    /**
     * @override
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.helper.debug("JDH", "requestCode = $requestCode, resultCode = $resultCode")
        when (requestCode) {
            // 1:1문의 액티비티 응답코드 처리
            1892 -> {
                // After a successful write the list is reloaded from page 1, and onChanged
                // replaces rather than appends because page is 1 again.
                if (resultCode == Activity.RESULT_OK) {                                 // 성공 응답
                    getLoginToken()?.let { token ->
                        page = 1
                        viewModel?.loadPageList(token, page.toString())
                    }
                } else {                                                                // 실패 응답
                    // A failed result flagged RESULT_CODE_DUPLICATE_LOGIN makes a host
                    // NewMainActivity reset its local data; other failures are ignored.
                    if (data?.getBooleanExtra("RESULT_CODE_DUPLICATE_LOGIN", false) == true) {
                        activity?.let { activity ->
                            if (activity is NewMainActivity) {
                                activity.resetLocalData()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * @override
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_qna, R.id.btn_qna -> {
                moveToTab("마이페이지_문의하기")
                openWriting()
            }
        }
    }
    /**
     * @override
     */
    override fun onDetach() {
        super.onDetach()
        viewModel?.also {
            // The pending request is cancelled and the observer removed, so responses no longer
            // reach this fragment once it is detached.
            it.cancelOneOnOne()
            it.getOneOnOneResponse().removeObserver(this)
        }
    }

    override fun clearViews() {}

    /**
     * @override
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared by every error dialog; it only dismisses the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, p1: Int) {
            dialog?.dismiss()
        }
    }
}
