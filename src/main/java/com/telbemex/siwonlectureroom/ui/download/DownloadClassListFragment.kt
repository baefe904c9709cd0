/*
 * Shows the downloaded-lecture list held by DownloadListViewModel in a RecyclerView, using
 * DownloadClassAdapter. setupViews creates the view model and starts observing downloadClasses.
 * Each new list toggles the header and list containers and is pushed into the adapter. Row clicks
 * open a lecture through the injected DownloadLectureListener, row deletes go through a confirm
 * dialog, and the edit button flips allChecked for every row. editEnabled is set true whenever
 * observation starts or a delete is confirmed, and false when the observer receives data or the
 * fragment detaches.
 */
package com.telbemex.siwonlectureroom.ui.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.CourseListBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DownloadClassAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel
import text.span.DialogHelperInstance

class DownloadClassListFragment : BindingFragment<CourseListBinding>(), View.OnClickListener {

    /**
     * Set only by newInstance. If the fragment is created any other way it stays null, and opening
     * a lecture is silently skipped.
     */
    private var listener: DownloadLectureListener? = null
    /**
     * Null until setupViews runs with an attached activity, so every use is null-safe.
     */
    private var viewModel: DownloadListViewModel? = null
    private var adapter: DownloadClassAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateBinding(inflater, R.layout.fragment_download_class_list, container)
    }


    /**
     * setupViews uses viewLifecycleOwner, so it must run after onCreateView has produced the view,
     * which is the case at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()

        logScreenView("보관함_강좌_화면")
    }


    override fun onDetach() {
        super.onDetach()

        // Removing the observer here stops list updates from reaching a fragment that no longer
        // has an activity; reobserve can attach it again.
        viewModel?.editEnabled?.set(false)
        viewModel?.downloadClasses?.removeObserver(downloadObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {}


    /* 뷰 설정 */
    private fun setupViews() {
        // Without an activity, no view model, adapter or binding is set up, but the page info
        // below is still displayed.
        activity?.let {
            val factory = DownloadListViewModel.DownloadListViewModelFactory(it.application)
            // Passing this as the owner scopes the view model to this fragment rather than to the
            // activity.
            viewModel = ViewModelProvider(this, factory).get(DownloadListViewModel::class.java)
            viewModel?.editEnabled?.set(true)
            viewModel?.downloadClasses?.observe(viewLifecycleOwner, downloadObserver)

            adapter = DownloadClassAdapter(object : DownloadLectureActionListener {
                override fun onItemSelect(lecture: DownloadLecture, position: Int) {
                }

                override fun onItemClick(lecture: DownloadLecture, position: Int) {
                    // A missing view model counts as all checked, so clicks are ignored. While
                    // allChecked is true, tapping a row does not open the lecture.
                    val isAllChecked = viewModel?.allChecked?.get() ?: true
                    if (!isAllChecked) {
                        AppLogger.helper.log("DEV", "cno = ${lecture.cno}, cname = ${lecture.cname}")

                        displayPageInfo("MyClassFragment", false, lecture.cname, false, false, false)
                        listener?.onLectureOpen(lecture)
                    }
                }

                override fun onItemDelete(lecture: DownloadLecture, position: Int) {
                    AppLogger.helper.log("DEV", "cno = ${lecture.cno}, cname = ${lecture.cname}")

                    context?.let {
                        val message = "[${lecture.cname}] ${it.getString(R.string.download_delete_class_item_msg)}"
                        DialogHelperInstance.showConfirm(
                            it,
                            "",
                            message,
                            it.getString(R.string.btn_confirm),
                            it.getString(R.string.btn_cancel),
                            DialogInterface.OnClickListener { _, _ ->
                                viewModel?.run {
                                    // The confirm callback sets editEnabled, requests the delete
                                    // by cno, then clears allChecked, leaving the list out of
                                    // all-checked mode.
                                    editEnabled.set(true)
                                    deleteClassDownloads(lecture.cno)
                                    allChecked.set(false)
                                }
                            }
                        )
                    }
                }
            })

            binding?.run {
                courseRecycler.adapter = adapter
                clickListener = this@DownloadClassListFragment
                courseItem = viewModel
            }
        }

        val pageName = getString(R.string.title_download_list)
        displayPageInfo("MyClassListFragment", true, pageName, false)
    }


    /**
     * editEnabled is set even when nothing gets observed. Observation is only restarted while the
     * fragment is resumed. LiveData ignores a repeat observe of the same observer with the same
     * owner.
     */
    fun reobserve() {
        viewModel?.editEnabled?.set(true)
        if (viewModel != null && isResumed) {
            viewModel?.downloadClasses?.observe(viewLifecycleOwner, downloadObserver)
        }
    }


    /**
     * As a property initializer this is built at construction, so it already exists when
     * setupViews and onDetach reference it.
     */
    private val downloadObserver = Observer<List<DownloadLecture>> { value ->
        AppLogger.helper.log("DEV", "다운로드 리스트 value 변화 = ${value?.size}")

        // This clears the flag that setupViews, reobserve and a confirmed delete set to true, once
        // any list arrives.
        viewModel?.editEnabled?.set(false)

        value?.let {
            // An empty list hides headerText and shows listContainer. A list of, say, 3 items does
            // the reverse.
            if (it.isEmpty()) {
                binding?.run {
                    headerText.visibility = View.GONE
                    listContainer.visibility = View.VISIBLE
                }

            } else {
                binding?.run {
                    headerText.visibility = View.VISIBLE
                    listContainer.visibility = View.GONE
                }
            }

            // A null value skips both the visibility change and the adapter update.
            adapter?.setDownloadList(value)
        }
    }


    /* 클릭 리스너 */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_edit -> {
                viewModel?.let { vm ->
                    if (adapter != null && adapter!!.itemCount > 0) {
                        vm.allChecked.set(!vm.allChecked.get())
                        adapter?.setAllChecked(vm.allChecked.get())
                    }
                }
            }

            R.id.tv_go_my_class -> {
                (activity as? NewMainActivity)?.refreshMyClass()
            }
        }
    }


    companion object {

        /**
         * This is the only path that sets listener, so it is the intended way to build this
         * fragment.
         */
        fun newInstance(listener: DownloadLectureListener) =
            DownloadClassListFragment().also {
                it.listener = listener
            }

    }
}
