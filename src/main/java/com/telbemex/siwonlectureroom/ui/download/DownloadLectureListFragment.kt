/*
 * Shows the downloaded lectures of one course and lets the user select, delete, play or
 * re-download them, merging progress data from the server into the list. newInstance packs the
 * course fields into the arguments, which setupViews reads before it creates the
 * DownloadListViewModel and observes its download list and select-mode LiveData. Each delivery of
 * the download list goes through DownloadLectureObserver. It fills the DownloadAdapter, starts
 * requestCourseDetail and may offer a re-download dialog for failed items. requestCourseDetail
 * sets lecStateStr, which gates playback in onItemClick, and updates rate, PDF link and play time
 * on the list items in a coroutine kept in loadJob.
 */
package com.telbemex.siwonlectureroom.ui.download

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.binding.ListPageBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DownloadAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel
import app.player.util.DisplayUtils as PopupUtils
import text.span.DialogHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener: setupViews hands it to the binding as clickListener, and
 * onClick dispatches on the view id.
 */
class DownloadLectureListFragment: BindingFragment<ListPageBinding>(), View.OnClickListener {
    /**
     * Copies every DownloadLecture field that setupViews later reads back into the arguments
     * bundle. The callback is assigned directly to the new instance and is not part of the bundle.
     */
    companion object Factory {
        fun newInstance(downloadLecture: DownloadLecture, callback: DownloadLectureListener): DownloadLectureListFragment {
            return DownloadLectureListFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in setupViews; a key that is missing
                    // there reads back as an empty string.
                    putString("CNO", downloadLecture.cno)
                    putString("CNAME", downloadLecture.cname)
                    putString("PERSON", downloadLecture.person)
                    putString("PERSON_IMG", downloadLecture.personImg)
                    putString("EDATE", downloadLecture.edate)
                    putString("SITE_CODE", downloadLecture.siteCode)
                    putString("TNO", downloadLecture.tno)
                }
                this.callback = callback
            }
        }
    }

    private var viewModel: DownloadListViewModel? = null

    /**
     * Used only when a delivered download list is empty, to report onSelectionCleared and then
     * onUpdate.
     */
    private var callback: DownloadLectureListener? = null

    /**
     * Mirrors the selected state pushed to the binding by the private setSelectMode. It is
     * separate from the ViewModel's selectMode LiveData, which onClick and reload change on their
     * own.
     */
    private var selectMode = false

    private var adapter: DownloadAdapter? = null

    /**
     * Holds the coroutine most recently started by requestCourseDetail; cancelLoad and onDetach
     * cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Set when a delivered list holds at least one item whose downloadState is
     * "download_result_fail". Cleared as soon as the popup check in DownloadLectureObserver runs.
     */
    private var isNeedPopupDownLoad = false

    /**
     * cno and the fields below start empty and are filled from the arguments in setupViews. cno
     * selects the list in getDownloadStates and deleteDownloads, and cname titles the page and is
     * passed to the player.
     */
    private var cno = ""

    private var cname = ""

    private var person = ""

    private var personImg = ""

    private var edate = ""

    private var siteCode = ""

    private var tno = ""

    /**
     * Allows the failed-download popup. It is set false after a successful re-download so the
     * reload that follows does not offer the popup again, and set true again by the re-download
     * button.
     */
    private var isNeedDownloadDialog = true

    /**
     * Failed items from the latest non-empty list delivery, passed as a whole to redownload.
     */
    private var requestList = arrayListOf<DownloadLecture>()
    /**
     * Lecture state code from the course-detail response. Only "2" lets onItemClick start
     * playback, so playback is allowed until the server answers with another code.
     */
    private var lecStateStr = "2"

    /**
     * Kept as one instance so onDetach can remove the same observer it registered.
     */
    private val downLecturaListObserver = DownloadLectureObserver(this)

    /**
     * Reacts to the ViewModel's selectMode LiveData. It passes the mode to adapter.setAllChecked,
     * with null treated as false, swaps the action label, and shows the count panel only in select
     * mode with at least one selected item.
     */
    private val selectModeObserver = object: Observer<Boolean> {
        override fun onChanged(selectMode: Boolean?) {
            AppLogger.debug("DownloadList", "선택모드 = $selectMode")
            adapter?.setAllChecked(selectMode ?: false)
            if (selectMode != null) {
                binding?.run {
                    actionText.text = if (selectMode) getString(R.string.title_download_list_cancel) else getString(R.string.title_download_list_select)
                    viewModel?.run {
                        descriptionText.text = selectedItems.size.toString()
                        if (selectMode) {
                            if (selectedItems.isEmpty()) {
                                contentLayout.visibility = View.GONE
                                descriptionText.visibility = View.GONE
                            } else {
                                contentLayout.visibility = View.VISIBLE
                                descriptionText.visibility = View.VISIBLE
                            }
                        } else {
                            contentLayout.visibility = View.GONE
                            descriptionText.visibility = View.GONE
                        }

                        // The header offers to unselect all when every item is selected, and to
                        // select all otherwise.
                        headerText.text = if (isAllSelected) {
                            getString(R.string.title_download_list_all_unselect)
                        } else {
                            getString(R.string.title_download_list_all_select)
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes only this fragment's field and the binding's selected state, not the ViewModel's
     * select mode. When binding is null nothing happens, and the field also keeps its old value.
     */
    private fun setSelectMode(selectMode: Boolean) {
        binding?.run {
            this@DownloadLectureListFragment.selectMode = selectMode
            setSelected(selectMode)
        }
    }

    /**
     * If the job is cancelled while it awaits the merge, the exception lands in its empty catch
     * and the adapter is not updated.
     */
    fun cancelLoad() {
        loadJob?.run {
            if (!isCancelled) cancel()
        }
    }

    /**
     * Resets both select modes and editEnabled, then observes the download list and select mode
     * again. The observe calls run only while resumed, because they need viewLifecycleOwner. If
     * getDownloadStates returns the LiveData that is already observed, LiveData ignores the
     * repeated observe of the same observer and owner.
     */
    fun reload() {
        viewModel?.run {
            setSelectMode(false)
            editEnabled.set(true)
            this@DownloadLectureListFragment.setSelectMode(false)
            if (isResumed) {
                getDownloadStates(cno).observe(viewLifecycleOwner, this@DownloadLectureListFragment.downLecturaListObserver)
                selectMode.observe(viewLifecycleOwner, this@DownloadLectureListFragment.selectModeObserver)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_download_lecture_list, container)
    }

    /**
     * setupViews runs here, after onCreateView, because it needs both the activity's application
     * and viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        // Nothing is set up without an activity. Without arguments the course fields stay empty
        // strings.
        activity?.let { act ->
            arguments?.let { args ->
                cno = args.getString("CNO", "")
                cname = args.getString("CNAME", "")
                person = args.getString("PERSON", "")
                personImg = args.getString("PERSON_IMG", "")
                edate = args.getString("EDATE", "")
                siteCode = args.getString("SITE_CODE", "")
                tno = args.getString("TNO", "")
            }

            // The ViewModel is scoped to this fragment. Its observers are tied to
            // viewLifecycleOwner, so they stop receiving values when the view is destroyed.
            val factory = DownloadListViewModel.DownloadListViewModelFactory(act.application)
            viewModel = ViewModelProvider(this, factory).get(DownloadListViewModel::class.java).apply {
                setSelectMode(false)
                editEnabled.set(true)
                getDownloadStates(cno).observe(viewLifecycleOwner, downLecturaListObserver)
                selectMode.observe(viewLifecycleOwner, selectModeObserver)
            }

            // The user's download directory, used in onItemClick to turn a relative fileName into
            // a full path. A missing member id is passed to getUserDirectory as an empty string.
            val downloadRoot = (act.application as TelbeMexApp).fileDownloadManager.getUserDirectory(member?.id ?: "")
            // Receives the adapter's item callbacks. Delete does nothing here; deletion from this
            // screen goes through the tv_delete button.
            val itemClickHandler = object : DownloadLectureActionListener {
                override fun onItemDelete(downloadLecture: DownloadLecture, position: Int) {
                    // Nothing
                }

                // Keeps the ViewModel's selection in step with the item's isChecked state, keyed
                // by adapter position. It then refreshes the header text, the panel and the count.
                override fun onItemSelect(downloadLecture: DownloadLecture, position: Int) {
                    viewModel?.let { itemModel ->
                        if (downloadLecture.isChecked) {
                            itemModel.selectLecture(position, downloadLecture)
                        } else {
                            itemModel.unselectLecture(position)
                        }

                        binding?.run {
                            if (itemModel.selectedItems.isEmpty()) {
                                headerText.text = getString(R.string.title_download_list_all_select)
                                contentLayout.visibility = View.GONE
                                descriptionText.visibility = View.GONE
                            } else {
                                actionText.isEnabled = true
                                headerText.isEnabled = true
                                headerText.text = if (itemModel.isAllSelected) {
                                    getString(R.string.title_download_list_all_unselect)
                                } else {
                                    getString(R.string.title_download_list_all_select)
                                }
                                contentLayout.visibility = View.VISIBLE
                                descriptionText.visibility = View.VISIBLE
                                descriptionText.text = itemModel.selectedItems.size.toString()
                            }
                        }
                    }
                }

                // Plays the single tapped lecture. Playback is refused when lecStateStr is not
                // "2", while any download is running, for an item whose download failed, and in
                // select mode.
                override fun onItemClick(downloadLecture: DownloadLecture, position: Int) {
                    // Known non-playable codes map to a message. Any other code falls to the
                    // literal "2".
                    val stateMsg = when (lecStateStr) {
                        "0" -> getString(R.string.lecture_sate_refund)
                        "1" -> getString(R.string.lecture_sate_wating)
                        "3" -> getString(R.string.lecture_sate_expiration)
                        "4" -> getString(R.string.lecture_sate_pause)
                        else -> "2"
                    }

                    if (lecStateStr != "2") {
                        try {
                            binding?.run {
                                DialogHelper.showMessage(root, stateMsg)
                            }
                        } catch (e : Exception) {
                            // Both branches record the same text to the activity, so an exception
                            // while showing the message does not leave this handler.
                            when (e) {
                                is IllegalStateException -> {
                                    (activity as? NewMainActivity)?.recordMessage("DownloadLecutreListFragment : onClick -> $e")
                                }
                                else -> {
                                    (activity as? NewMainActivity)?.recordMessage("DownloadLecutreListFragment : onClick -> $e")
                                }
                            }
                        }
                        return
                    }

                    if (viewModel == null) return
                    AppLogger.debug("DownloadList", "cno = ${downloadLecture.cno}, cname = ${downloadLecture.cname}")
                    val clickActivity = activity ?: return

                    // A tap during any active download is ignored, with only a debug log.
                    if ((clickActivity.application as TelbeMexApp).fileDownloadManager.isDownloading()) {
                        AppLogger.debug("DownloadList", "다운로드중~~~")
                        return
                    }

                    viewModel?.let { itemViewModel ->
                        AppLogger.debug("DownloadList", "it.getSelectMode().value = ${itemViewModel.selectMode.value}")

                        if (downloadLecture.downloadState == "download_result_fail") {
                            context?.let { context ->
                                Toast.makeText(context, clickActivity.getString(R.string.download_after_play), Toast.LENGTH_SHORT).show()
                            }
                            return
                        }

                        // The check is for false, so a null selectMode value also blocks playback,
                        // just as select mode does.
                        if (itemViewModel.selectMode.value == false && clickActivity is NewMainActivity) {
                            val list = arrayListOf<DetailLecture>()
                            var filePath = downloadLecture.fileName
                            // Paths under storage are used as they are. Any other fileName is
                            // treated as relative to downloadRoot: a root of "/data/u1" and a
                            // fileName of "lec01.mp4" give "/data/u1/lec01.mp4".
                            if (!downloadLecture.fileName.startsWith("/storage/")
                                && !downloadLecture.fileName.startsWith("storage/")
                            ) {
                                filePath = StringBuilder()
                                    .append(downloadRoot)
                                    .append("/")
                                    .append(downloadLecture.fileName)
                                    .toString()

                                AppLogger.debug("DownloadPath","vodLink = $filePath")
                            }

                            // Builds the playlist from every adapter item, not only the tapped
                            // one. The lambda's downloadLecture shadows the tapped item, so these
                            // fields come from each entry. Rate is passed as a string and the two
                            // flags as fixed false.
                            adapter?.getDownloadList()?.forEach { downloadLecture ->
                                list.add(
                                    DetailLecture(
                                        downloadLecture.lectureSno,
                                        downloadLecture.cno,
                                        downloadLecture.seqno,
                                        downloadLecture.curriculum,
                                        downloadLecture.cname,
                                        downloadLecture.lname,
                                        downloadLecture.rmin,
                                        downloadLecture.rsec,
                                        downloadLecture.sample,
                                        downloadLecture.cate,
                                        downloadLecture.thumbnail,
                                        downloadLecture.vodlink,
                                        downloadLecture.rate.toString(),
                                        downloadLecture.lessonIdx,
                                        false,
                                        false,
                                        downloadLecture.vodlinkWay,
                                        downloadLecture.downloadState,
                                        downloadLecture.pdflink,
                                        downloadLecture.downloadTime,
                                        downloadLecture.serverPlayTime
                                    )
                                )
                            }

                            // The resolved filePath is used only for the tapped item; playlist
                            // entries keep their own vodlink. position points the player at the
                            // tapped entry, and the fragment's cname from the arguments names the
                            // course.
                            clickActivity.playLectures(
                                downloadLecture.cno,
                                downloadLecture.cname,
                                downloadLecture.lname,
                                filePath,

                                this@DownloadLectureListFragment.cname,

                                false,
                                downloadLecture.lessonIdx,
                                downloadLecture.lectureSno,
                                list,
                                true,
                                position
                            )
                        }
                    }
                }
            }

            // The adapter reports taps and checks through itemClickHandler and must exist before
            // the binding receives it below.
            adapter = DownloadAdapter(itemClickHandler)

            // Fills the header from the arguments. An edate of "X" shows as "~ X", and the teacher
            // line is person followed by a string resource. setSelected gets the fragment's
            // current selectMode field.
            binding?.run {
                recyclerView.adapter = adapter
                clickListener = this@DownloadLectureListFragment
                item = viewModel
                title = cname
                description = "$person ${getString(R.string.download_item_teacher)}"
                status = personImg
                subtitle = "~ $edate"
                setSelected(selectMode)
            }
        }
    }

    /**
     * Cancelling the merge job here keeps it from posting an adapter update after the fragment has
     * left its activity. Both observers are then removed from the ViewModel.
     */
    override fun onDetach() {
        super.onDetach()

        cancelLoad()

        viewModel?.run {
            downloadClasses?.removeObserver(downLecturaListObserver)
            selectMode?.removeObserver(selectModeObserver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {}

    /**
     * Inside the viewModel?.run blocks below, setSelectMode resolves to the ViewModel's method,
     * whose LiveData change reaches selectModeObserver. Only the iv_redownload branch calls the
     * fragment's own setSelectMode.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Select-all button. It first enters select mode if needed, then toggles between all
            // and none using isAllSelected; with 3 of 5 items checked, all 5 become checked.
            R.id.tv_all_select -> {
                binding?.run {
                    viewModel?.run {
                        if (selectMode.value == false) {
                            setSelectMode(true)
                            adapter?.setAllChecked(true)
                        }

                        if (isAllSelected) {
                            AppLogger.debug("DownloadList", "전체선택 -> 전체해제")
                            adapter?.checkAll(false)
                        } else {
                            AppLogger.debug("DownloadList", "전체해제 -> 전체선택")
                            adapter?.checkAll(true)
                        }
                    }
                }
            }

            // Toggles select mode. Leaving it also unchecks every item.
            R.id.tv_select -> {
                binding?.run {
                    viewModel?.run {
                        if (selectMode.value == true) {
                            setSelectMode(false)

                            adapter?.setAllChecked(false)
                            adapter?.checkAll(false)
                        } else {
                            setSelectMode(true)
                        }
                    }
                }
            }

            // Deletes this course's downloads through the ViewModel. editEnabled goes true first;
            // a later empty delivery or course-detail response can set it false again.
            R.id.tv_delete -> {
                viewModel?.run {
                    editEnabled.set(true)
                    deleteDownloads(cno)
                }
            }

            // Plays the selected lectures as a playlist that starts from the first one. This only
            // works when the activity is a NewMainActivity.
            R.id.tv_play -> {
                activity?.let { act ->
                    viewModel?.let { mviewModel ->
                        if (act !is NewMainActivity) {
                            return
                        }

                        // Read before the selection is cleared below, so it holds what the user
                        // picked.
                        val list = mviewModel.getDetailLectures()
                        binding?.run {
                            mviewModel.setSelectMode(false)
                            adapter?.checkAll(false)
                            actionText.text = getString(R.string.title_download_list_select)
                            contentLayout.visibility = View.GONE
                            descriptionText.visibility = View.GONE
                        }

                        if (list.isNotEmpty()) {
                            // Playback starts at index 0 with the first selected lecture. Its
                            // vodlink goes through Uri.parse and back to a string, and the
                            // fragment's cname is passed for both name arguments.
                            val detailLecture = list[0]

                            val cname = detailLecture.cname
                            act.playLectures(
                                detailLecture.cno,
                                this@DownloadLectureListFragment.cname,
                                detailLecture.lname,
                                Uri.parse(detailLecture.vodlink).toString(),
                                this@DownloadLectureListFragment.cname,
                                false,
                                detailLecture.lessonIdx,
                                detailLecture.lectureSno,
                                list,
                                true,
                                0
                            )
                        } else {
                            binding?.run {
                                DialogHelper.showMessage(root, getString(R.string.download_msg_empty_play_list))
                            }
                        }
                    }
                }
            }

            // Re-download button. It allows the failed-download popup again and reloads, so
            // DownloadLectureObserver can offer the popup on the next delivery.
            R.id.iv_redownload -> {
                setSelectMode(false)
                isNeedDownloadDialog = true
                reload()
            }
        }
    }

    /**
     * Updates the adapter from a server lecture list. If the adapter already holds a list of a
     * different size, only matching items are refreshed in place. Otherwise, including when the
     * adapter has no list yet, the whole list is rebuilt from the server data and the given course
     * fields.
     */
    fun invalidateList(list: List<DetailLecture>, cName: String, siteCode: String, tno: String, person: String, personImg: String, edate: String, isSearch: Boolean) {
        val downList = adapter?.getDownloadList()
        var find: DownloadLecture?

        /*
        * 서버와 db 업데이트 할때는 변경된 정보만 업데이트 해준다
        * */
        if (downList != null && list.size != downList.size) {
            for (dl in list) {
                // Items are matched by vodlink, and server entries without a match are skipped. A
                // null download time or tsec becomes "not_download_time".
                find = downList.find { dl.vodlink == it.vodlink }
                find?.run {
                    rate = dl.rate?.let { parseRate(it) } ?: 0
                    downloadTime = dl.downloadTime ?: "not_download_time"
                    serverPlayTime = dl.tsec ?: "not_download_time"
                }
            }

            adapter?.setDownloadList(downList)
            return
        }

        // Same size, or no adapter list: every entry becomes a new DownloadLecture. An entry whose
        // conversion throws is logged and left out.
        val newList = arrayListOf<DownloadLecture>()

        for (dl in list) {
            try {
                val new = DownloadLecture().apply {
                    seqno = dl.seqno
                    cno = dl.cno
                    curriculum = dl.curriculum
                    this.cname = cName
                    lname = dl.lname
                    rmin = dl.rmin
                    rsec = dl.rsec
                    sample = dl.sample
                    cate = dl.cate
                    thumbnail = dl.thumbnail ?: ""
                    vodlink = dl.vodlink
                    // fileName is the last path segment of vodlink, so "a/b/lec01.mp4" gives
                    // "lec01.mp4". onItemClick later joins this name to the download root.
                    fileName = Uri.parse(dl.vodlink)?.lastPathSegment ?: ""
                    this.siteCode = siteCode
                    lessonIdx = dl.lessonIdx ?: ""
                    lectureSno = dl.lectureSno
                    this.person = person
                    this.personImg = personImg
                    this.edate = edate
                    this.tno = tno
                    userId = this@DownloadLectureListFragment.member?.id ?: ""
                    vodlinkWay = dl.vodlinkWay
                    downloadState = dl.downloadState
                    // A rate of "45" becomes 45; a null or unparsable rate becomes 0.
                    rate = dl.rate?.let { parseRate(it) } ?: 0
                    downloadTime = dl.downloadTime
                    serverPlayTime = dl.tsec
                }

                newList.add(new)
            } catch (e: Exception) {
                AppLogger.error("Exception", "invalidateList : error = $e")
            }
        }
        adapter?.setDownloadList(newList)
    }

    // 숫자가 아닌 진도율 값은 0으로 처리한다
    private fun parseRate(rate: String): Int {
        // For example, "85" gives 85, while "85.5" throws NumberFormatException and gives 0.
        return try {
            rate.toInt()
        } catch (e: NumberFormatException) {
            AppLogger.error("NumberFormatException", "Rate NumberFormatException = $e")
            0
        }
    }

    /**
     * Fetches the course detail to learn the user's lecture state and each lecture's progress,
     * merges that into list in the background, and then pushes the list to the adapter. A failure,
     * a non-"1" code and a finished merge each set editEnabled to false.
     */
    private fun requestCourseDetail(list: List<DownloadLecture>) {
        // Without a login token no request is made. lecStateStr and editEnabled are then left as
        // they are.
        val userId: String? = loginToken
        if (userId == null) return

        ApiService.getInstance()
            .getCourseDetail(userId, siteCode, cno, tno, "", "N".toUpperCase())
            .enqueue(object: ResponseCallback<CourseDetailResponse>() {
                override fun onFailed(e: Throwable?) {
                    AppLogger.error("DownloadList", "error = $e")

                    viewModel?.editEnabled?.set(false)
                }

                override fun onSuccess(response: CourseDetailResponse) {
                    AppLogger.info("DownloadList", "code = ${response.code}")

                    // Only code "1" counts as success. A null result does nothing, leaving
                    // lecStateStr and editEnabled unchanged.
                    if (response.code == "1") {
                        response.result?.run {
                            // Created on the thread that runs onSuccess and bound to that thread's
                            // looper; the adapter update is posted through it.
                            val handler = Handler()
                            lecStateStr = userinfo.lec_state

                            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default,
                            // so the list items change off the main thread. The adapter update is
                            // therefore posted back through handler.
                            loadJob = GlobalScope.launch {
                                try {
                                    async {
                                        for (down in list) {
                                            // Details are matched by cno and lname. An unmatched
                                            // item gets rate 0, an empty pdflink and
                                            // "not_download_time".
                                            val detail = lecture?.find { it.cno == down.cno && it.lname == down.lname }
                                            down.apply {
                                                rate = detail?.rate?.let { parseRate(it) } ?: 0
                                                pdflink = detail?.pdflink ?: ""
                                                serverPlayTime = detail?.tsec ?: "not_download_time"
                                            }
                                        }
                                    }.await()

                                    // Runs on handler's looper once the merge is done. It hands
                                    // the same list objects that were changed above to the
                                    // adapter.
                                    handler.post {
                                        viewModel?.editEnabled?.set(false)
                                        adapter?.setDownloadList(list)
                                    }
                                } catch (e: Exception) { }
                            }
                        }
                    } else {
                        viewModel?.editEnabled?.set(false)
                    }
                }
            })
    }

    /**
     * A nested class, so it can read and set the fragment's private fields. It keeps a reference
     * to the fragment for as long as it stays registered.
     */
    private class DownloadLectureObserver(private val fragment: DownloadLectureListFragment): Observer<List<DownloadLecture>> {
        /**
         * An empty list disables editing and notifies the callback. A non-empty one fills the
         * adapter, starts requestCourseDetail and collects failed items. A null list does nothing.
         */
        override fun onChanged(list: List<DownloadLecture>?) {
            AppLogger.debug("DownloadList", "다운로드 리스트 value 변화 = ${list?.size}")
            list?.run {
                if (isEmpty()) {
                    fragment.viewModel?.editEnabled?.set(false)
                    fragment.callback?.run {
                        onSelectionCleared()
                        onUpdate()
                    }
                } else {
                    fragment.adapter?.setDownloadList(this)
                    fragment.requestCourseDetail(this)

                    // Rebuilt on every non-empty delivery: 5 items with 2 failed leave those 2
                    // here.
                    fragment.requestList.clear()
                    this.forEachIndexed{index, downloadLecture ->
                        if (downloadLecture.downloadState == "download_result_fail") {
                            fragment.isNeedPopupDownLoad = true
                            fragment.requestList.add(downloadLecture)
                        }
                    }
                }

                // The popup needs both found failures and isNeedDownloadDialog. Select mode and
                // the flag reset happen even when there is no context to show the dialog.
                if (fragment.isNeedPopupDownLoad && fragment.isNeedDownloadDialog) {
                    fragment.setSelectMode(true)
                    fragment.isNeedPopupDownLoad = false
                    if (fragment.requestList.size > 0) {
                        fragment.context?.let { context ->
                            val msg = "${fragment.requestList.size}${context.getString(R.string.download_requestion)}"
                            // The message is the failed count followed by a string resource, so 2
                            // failures show "2" and then that text.
                            PopupUtils.showTwoButtonDialog(
                                context,
                                msg,
                                context.getString(R.string.title_download_btn_download),
                                { dialog, which ->
                                    fragment.activity?.let { act ->
                                        val downloadManager = (act.application as TelbeMexApp).fileDownloadManager
                                        // requestList is read when the button is pressed, so a
                                        // later delivery may have changed or emptied it; when it
                                        // is empty, a retry toast appears instead. Every item is
                                        // re-downloaded with the course fields of the first failed
                                        // item.
                                        if (fragment.requestList.size > 0) {
                                            downloadManager.redownload(fragment.requestList
                                                , fragment.requestList[0].cname
                                                , fragment.requestList[0].siteCode
                                                , fragment.requestList[0].tno
                                                , fragment.requestList[0].person
                                                , fragment.requestList[0].personImg
                                                , fragment.requestList[0].edate
                                                , object: FileDownloadManager.DownloadCallback {
                                                    override fun onFinish() {
                                                    }

                                                    // Only a success reloads, with isNeedDownloadDialog
                                                    // false so the reload does not reopen this dialog. A
                                                    // failed result changes nothing, and onFinish does
                                                    // nothing.
                                                    override fun onResult(isSucess: Boolean, cno: String, sno: String) {
                                                        if (isSucess) {
                                                            fragment.isNeedDownloadDialog = false
                                                            fragment.reload()
                                                            fragment.requestList.clear()
                                                            fragment.setSelectMode(false)
                                                        }
                                                    }

                                                    override fun onError(log: String) {
                                                        (act as? NewMainActivity)?.recordMessage(log)
                                                    }
                                                }
                                                ,fragment.member?.id ?: ""
                                            )
                                        } else {
                                            Toast.makeText(context, fragment.getString(R.string.download_fail_re_try), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                },
                                context.getString(R.string.course_cancel),
                                DialogInterface.OnClickListener { dialog, which ->
                                },
                                false)
                        }
                    }
                }
            }
        }
    }

}
