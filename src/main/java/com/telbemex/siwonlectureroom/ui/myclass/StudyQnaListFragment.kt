/*
 * Shows one course's review entries (keyed by cno) as a paged RecyclerView list, fed by the view
 * model's currentReviewList LiveData, which the fragment observes as its own Observer.
 * onActivityCreated reads the arguments and builds the adapter and view model, then binds the
 * layout, wires scroll-to-end paging and requests page 1, or shows the empty state when no login
 * token exists. Each response is appended to the adapter, while a refresh clears it and reloads
 * pages 1 up to the highest page seen, one request at a time. Item callbacks open the detail or
 * writing screens or confirm a delete, and each delete result removes one row.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.player.util.DisplayUtils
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

class StudyQnaListFragment : BindingFragment<ProgressListBinding3>(),
    View.OnClickListener, Observer<StudyQnaResponse> {

    companion object{
        /**
         * The values are read back in initialize with defaults of "" for cno and 1 for page.
         */
        fun newInstance(cno:String, page:Int) : StudyQnaListFragment{
            StudyQnaListFragment().apply{
                val bundle = Bundle()
                bundle.putString("cno", cno)
                bundle.putInt("page", page)
                arguments = bundle
                // Because apply is inline, this return leaves newInstance itself and hands back
                // the configured fragment.
                return this
            }

        }

    }

    private var viewModel : MyClassViewModel2? = null
    private var adapter: StudyQuestionAdapter? = null
    private var cno : String = ""
    /**
     * Highest page requested so far; scroll-to-end raises it, and a refresh reloads pages up to
     * this value.
     */
    private var page:Int = 1
    /**
     * Cursor used only while refreshing; it is set to 1 when a refresh starts and again when the
     * refresh reaches page.
     */
    private var pageNo: Int = 1
    /**
     * Reset to false before each delete request and set true on the first success, so later
     * emissions of that delete's LiveData cannot remove another row.
     */
    private var isDeleting: Boolean = false
    private var isRefreshing: Boolean = false


    /**
     * Must run once the view exists, because the observer is tied to viewLifecycleOwner;
     * onActivityCreated calls it before setupList.
     */
    private fun initialize(){

        arguments?.let{
            cno = it.getString("cno", "")
            page = it.getInt("page", 1)
        }

        adapter = StudyQuestionAdapter(QnaItemCallbacks(this@StudyQnaListFragment))

        viewModel = ViewModelProvider(this, MyClassViewModel2.MyClassViewModelFactory())
            .get(MyClassViewModel2::class.java).apply{
                // setupList registers the same observer with the same owner again, and LiveData
                // ignores such a repeat instead of adding a second one.
                currentReviewList.observe(viewLifecycleOwner, this@StudyQnaListFragment)
            }
    }


    private fun setupList(){
        moveToTab("상단_플레이어_하단_수강후기_화면")

        binding?.let{binding ->
            binding.clickListener = this
            binding.item = viewModel
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(DividerDecoration(R.drawable.divider_lecture))
            // Each time the adapter reports the end of the list, page goes up by one and that page
            // is requested, so page 1 becomes a request for "2". Without a login token nothing
            // happens and page stays unchanged.
            adapter?.addLoadMoreListener(binding.recyclerView, object: RefreshListener{
                override fun onRefresh(){
                    loginToken?.let {lt ->
                        page += 1
                        AppLogger.helper.debug("JDH", "스크롤 마지막~~~~ : page = $page")
                        viewModel?.loadReviewList(lt, cno, page.toString())
                    }
                }
            })

        }

        loginToken?.let{ lt ->
            viewModel?.apply{
                currentReviewList?.observe(viewLifecycleOwner, this@StudyQnaListFragment)
                // Inside apply a bare page would resolve to the view model's page, so the
                // fragment's Int page is named explicitly here.
                loadReviewList(lt, cno, this@StudyQnaListFragment.page.toString())
                loading2.set(false)
                reviewTitle.set("")
            }

        } ?: kotlin.run{
            viewModel?.apply{
                stopLoading()
                loading2.set(true)
                reviewTitle.set(getString(R.string.empty_review_list_msg))
                // This page is the view model's member, which wins over the fragment's Int page
                // inside apply; it receives the registry label.
                page.set(getString(R.string.qna_registry))
            }
        }

    }


    /**
     * Increments before requesting, so a refresh sitting on pageNo 1 asks for page 2 next.
     */
    private fun loadNextPage(){
        pageNo++
        loginToken?.let{ lt ->
            AppLogger.helper.info("sigu", "refresh pageNo index = $pageNo")
            viewModel?.loadReviewList(lt, cno, pageNo.toString())
        }
    }


    private fun startDetailActivity(qna: QnaContents, position: Int){
        activity?.let{ activity ->
            val newIntent = Intent(activity, StudyQnaDetailActivity::class.java).apply{
                putExtra("study_qna", qna)
                putExtra("position", position)
                putExtra("is_review", true)
            }
            // Started from the fragment, so the 2002 result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(newIntent, 2002)
        }
    }



    private fun startWriteReview(cno: String){
        activity?.let{ activity ->
            val phoneNum = when(activity){
                is NewMainActivity -> activity.getPhoneNumber()
                else -> ""
            }
            val newIntent = Intent(activity, ReviewWritingActivity::class.java).apply {
                putExtra("cno", cno)
                putExtra("", phoneNum)
            }
            // Started from the host activity, so the 2001 result is delivered to that activity,
            // and this fragment's onActivityResult never receives it.
            activity.startActivityForResult(newIntent, 2001)
        }
    }


    /**
     * Passes the existing entry under "qnadata" together with the cno, so the writing screen opens
     * with that entry's content.
     */
    private fun startEditReview(qna: QnaContents, cno: String){
        activity?.let{ ac ->
            val phoneNum = when(ac){
                is NewMainActivity -> ac.getPhoneNumber()
                else -> ""
            }
            val newIntent = Intent(ac, ReviewWritingActivity::class.java).apply{
                putExtra("qnadata", qna)
                putExtra("cno", cno)
                putExtra("", phoneNum)
            }
            ac.startActivityForResult(newIntent, 2001)
        }

    }


    /**
     * Called after the detail screen returns "delete"; the result is handled by
     * DeleteReviewObserver for that entry and its position.
     */
    fun deleteReview(qna: QnaContents, position: Int){
        isDeleting = false
        viewModel?.let{ vm ->
            loginToken?.let { lt ->
                vm.deleteReview(lt, cno, "review", qna.sno).observe(viewLifecycleOwner, DeleteReviewObserver(vm, this, qna, position))
            }
        }
    }


    /**
     * Code "1" removes the row at position, code "3" passes the message to the host's
     * duplicate-login handling, and any other code only stops loading.
     */
    class DeleteReviewObserver(private val viewModel: MyClassViewModel2,
                               private val fragment: StudyQnaListFragment,
                               private val contents: QnaContents,
                               private val position: Int) : Observer<BaseResponse>{
        override fun onChanged(response: BaseResponse?){
            // Once one success has removed the row, repeated emissions are ignored and loading is
            // not stopped again.
            if(fragment.isDeleting) return
            response?.let{ res ->
                res.code?.let{ code ->
                    when(code){
                        "1" -> {
                            AppLogger.helper.verbose("JDH", "REVIEW 삭제완료!!")
                            fragment.isDeleting = true
                            fragment.adapter?.removeItem(position)
                        }
                        "3" -> {

                            fragment.activity?.let { activity ->
                                if (activity is NewMainActivity) {
                                    activity.handleDuplicateLogin(res.message ?: "")
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            viewModel.stopLoading()
        }
    }

    /**
     * Non-empty contents are appended and classTitle shows the adapter's total, so ten rows from
     * page 1 plus ten from page 2 give "20". An empty list appends nothing.
     */
    override fun onChanged(response: StudyQnaResponse?) {
        response?.let{ res ->
            res.result?.let{ result ->
                result.contents?.let{ qnas ->
                    if(qnas.isNotEmpty()){
                        adapter?.let{ adapter ->
                            adapter.addItems(qnas)
                            adapter.setLoading(false)
                            viewModel?.classTitle?.set(adapter.itemCount.toString())
                        }
                    }
                }
                // Here page is the fragment's Int, so the empty state appears only when the first
                // page returns null contents.
                if(result.contents == null && page == 1){
                    viewModel?.apply{
                        stopLoading()
                        loading2.set(true)
                        reviewTitle.set(getString(R.string.empty_review_list_msg))
                        page.set(getString(R.string.qna_registry))
                    }
                }
                // while refreshing, pages are reloaded one after another up to the current page
                if(isRefreshing){
                    if(pageNo == page){
                        isRefreshing = false
                        pageNo = 1
                        viewModel?.stopLoading()
                    }else{
                        loadNextPage()
                    }
                }else{
                    viewModel?.stopLoading()
                }
                // Each branch above has already decided about stopping loading, so the final
                // stopLoading call is skipped.
                return

            } ?: run{

                // Code "3" hands the error message, or "" if it is absent, to the host's
                // duplicate-login handling.
                if(res.code == "3"){
                    activity?.let { activity ->
                        if (activity is NewMainActivity) {
                            val msg = res.error?.message ?: ""
                            activity.handleDuplicateLogin(msg)
                        }
                    }
                }


                // After a null result the list stops listening and pending requests are cancelled,
                // until a refresh attaches the observer again.
                viewModel?.currentReviewList?.removeObserver(this)
                viewModel?.cancelAllRequests()
            }
        }
        // Reached for a null response or a null result.
        viewModel?.stopLoading()

    }


    /**
     * Adapter listener that routes row actions into the fragment's private methods and fields.
     */
    class QnaItemCallbacks(private val fragment: StudyQnaListFragment) : QnaActionListener {
        override fun onQnaClick(qna: QnaContents, position: Int) {
            fragment.startDetailActivity(qna, position)
        }

        override fun onQnaSelect(qna: QnaContents) {
            fragment.startEditReview(qna, fragment.cno)
        }

        override fun onQnaDelete(qna: QnaContents, position: Int) {
            AppLogger.helper.debug("JDH", "REVIEW 삭제 : cno = ${fragment.cno}, qna.sno = ${qna.sno}, qna.name = ${qna.name}, position = $position")
                // Confirm runs DeleteConfirmListener for this entry and position, and cancel runs
                // NoOpClickListener.
                fragment.binding?.let {binding ->
                    DisplayUtils.dialogs.showTwoButtonDialog(binding.root.context,
                        binding.root.context.getString(R.string.qna_review_delete),
                        binding.root.context.getString(R.string.permission_btn_confirm),
                        DeleteConfirmListener(qna, position),
                        binding.root.context.getString(R.string.course_cancel),
                        NoOpClickListener, false)
                }
        }


        /**
         * Inner class, so its nested observer can reach both the fragment and this dialog's qna
         * and position.
         */
        inner class DeleteConfirmListener(private val qna: QnaContents, private val position: Int) : DialogInterface.OnClickListener{

            override fun onClick(di: DialogInterface?, i: Int){
                // Clears the flag left by an earlier delete, so this delete's success is not
                // swallowed.
                fragment.isDeleting = false
                fragment.viewModel?.let{ vm ->
                    fragment.loginToken?.let { lt ->
                        vm.deleteReview(lt, fragment.cno, "review", qna.sno).observe(fragment.viewLifecycleOwner, DeleteResultObserver(vm) )
                    }
                }
            }


            /**
             * Uses the same code handling as DeleteReviewObserver, taking the row position from
             * the enclosing confirm listener.
             */
            inner class DeleteResultObserver(private val viewModel: MyClassViewModel2) : Observer<BaseResponse>{
                override fun onChanged(response: BaseResponse?){
                    if(fragment.isDeleting) return
                    response?.let{ res ->
                        res.code?.let{ code ->
                            when(code){
                            "1" -> {
                                AppLogger.helper.verbose("JDH", "REVIEW 삭제완료!!")
                                fragment.isDeleting = true
                                fragment.adapter?.removeItem(position)
                            }
                            "3" -> {

                                fragment.activity?.let { activity ->
                                    if (activity is NewMainActivity) {
                                        activity.handleDuplicateLogin(res.message ?: "")
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }

                    viewModel.stopLoading()
                }
            }
        }

        /**
         * Single shared instance whose click handler has an empty body.
         */
        private object NoOpClickListener : DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface?, i: Int){
            }
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState)
        // initialize must come first, since setupList uses the adapter and view model it creates;
        // while they are null, the ?. calls silently skip.
        initialize()
        setupList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 2002 from the detail screen is handled, and only with RESULT_OK and a
        // non-null intent.
        when(requestCode){
            2002 ->{
                if(resultCode == Activity.RESULT_OK && intent != null){
                    // "delete" removes the entry at the returned position (0 if absent), "update"
                    // reopens it for editing, and any other mode is ignored.
                    when(intent.getStringExtra("mode")){
                        "delete" ->{
                            val qna: QnaContents = intent.getParcelableExtra("study_qna")
                            val position = intent.getIntExtra("position", 0)
                            deleteReview(qna, position)
                        }
                        "update" ->{
                            val qna: QnaContents = intent.getParcelableExtra("study_qna")
                            startEditReview(qna, cno)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_qna_click, R.id.tv_write -> {
                startWriteReview(cno)
            }
            // A refresh reattaches the observer in case a null result removed it, clears the rows
            // and restarts at page 1. The fragment's page is kept, so every page loaded so far is
            // fetched again.
            R.id.tv_refresh -> {
                isRefreshing = true
                pageNo = 1
                viewModel?.startLoading()
                viewModel?.currentReviewList?.observe(viewLifecycleOwner, this)
                adapter?.clearItems()
                loginToken?.let{ lt ->
                    viewModel?.loadReviewList(lt, cno, pageNo.toString())
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, R.layout.fragment_study_qna_list, container)
    }

    override fun onDetach() {
        super.onDetach()
        // Stops list updates and cancels outstanding view model requests when the fragment leaves
        // its activity.
        viewModel?.currentReviewList?.removeObserver(this)
        viewModel?.cancelAllRequests()
    }


    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
