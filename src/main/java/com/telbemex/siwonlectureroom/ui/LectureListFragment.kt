/*
 * Lists a course's lectures in a RecyclerView through LectureAdapter2 and drives playback,
 * selection, downloading and lecture-note display for the hosting NewMainActivity. newInstance
 * packs the arguments into a Bundle. onCreate runs initData, which reads them back and builds the
 * adapter and its row listener. onActivityCreated runs initView, which attaches that adapter, so
 * the adapter already exists when it is wired. On each resume, a background coroutine compares the
 * lecture count with the rows stored in the application's local lecture database and writes the
 * list there when they differ, posting UI work back through a main-thread Handler. Downloads of
 * selected lectures and notes go through the application's FileDownloadManager, and small nested
 * callback classes report the results.
 */
package com.telbemex.siwonlectureroom.ui

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.PdfViewerBinding
import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import text.span.UiHelpers
import com.telbemex.siwonlectureroom.ui.adapter.DividerDecoration
import com.telbemex.siwonlectureroom.ui.adapter.LectureAdapter2
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener
import com.telbemex.siwonlectureroom.ui.listener.PagerListener
import com.telbemex.siwonlectureroom.ui.listener.ResultCallback
import com.telbemex.siwonlectureroom.ui.listener.ToggleListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.FileDownloadManager
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LectureListFragment : BindingFragment<PdfViewerBinding>(), View.OnClickListener {

    /**
     * True when the list was opened from downloaded lectures. When playing, it chooses
     * updateDownloadPosition over selectMyLecturePosition. It also sets the binding's enabledState
     * and makes onDestroyView hand the list back to the activity.
     */
    private var fromDownload: Boolean = false
    private var viewCache: HashMap<Any, Any>? = null
    /**
     * Built once in initData; other classes can read it but only this one replaces it. Every
     * lookup helper below returns a default value while it is still null.
     */
    var adapter: LectureAdapter2? = null
        private set
    private var selectedSnos: ArrayList<String>? = null
    /**
     * Index of the lecture treated as current. It is set when a row is played and recomputed in
     * initView from lectureSno. updateNote uses it to pick which lecture's pdflink to load.
     */
    private var position: Int = 0
    private var lectures: ArrayList<DetailLecture>? = null
    private var filter: String = ""
    /**
     * Serial of the lecture to show when the view is built. initView turns it into position
     * through findPosition.
     */
    private var lectureSno: String = ""
    private var courseName: String = ""
    private var person: String = ""
    private var personImg: String = ""
    private var edate: String = ""
    private var lessonIdx: String = ""
    private var siteCode: String = ""
    private var tno: String = ""
    private val handler = Handler()
    /**
     * Passed as the last argument of updateDownloadList in onDestroyView.
     */
    private var pendingSync = false

    companion object {

        /**
         * Stores every value under a fixed key so the framework can recreate the fragment from its
         * arguments. initData reads the same keys back. If a key is renamed on only one side, the
         * field silently falls back to its default ("", false or 0).
         */
        fun newInstance(lectureList: java.util.ArrayList<DetailLecture>,
                        courseName: String,
                        person: String,
                        personImg: String,
                        edate: String,
                        isFromDownload: Boolean,
                        lessonIdx: String,
                        siteCode: String,
                        tno: String,
                        position: Int,
                        filter: String,
                        lectureSno: String): LectureListFragment {
            val args = Bundle()
            args.putParcelableArrayList("lecture_list", lectureList)
            args.putString("course_name", courseName)
            args.putString("person", person)
            args.putString("person_img", personImg)
            args.putString("edate", edate)
            args.putBoolean("from_download", isFromDownload)
            args.putString("lesson_idx", lessonIdx)
            args.putString("site_code", siteCode)
            args.putString("tno", tno)
            args.putInt("position", position)
            args.putString("filter", filter)
            args.putString("lecture_sno", lectureSno)
            val fragment = LectureListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Copies the arguments into fields, then builds the adapter with a listener. With no
     * arguments, every field keeps its initial value and lectures stays null, so the adapter is
     * created with no lectures.
     */
    private fun initData() {
        AppLogger.helper.debug("JDH", "lecture list fragment initdata")

        val args = arguments
        if (args != null) {
            this.lectures = args.getParcelableArrayList("lecture_list")
            this.courseName = args.getString("course_name", "")
            this.person = args.getString("person", "")
            this.personImg = args.getString("person_img", "")
            this.edate = args.getString("edate", "")
            this.fromDownload = args.getBoolean("from_download", false)
            this.lessonIdx = args.getString("lesson_idx", "")
            this.siteCode = args.getString("site_code", "")
            this.tno = args.getString("tno", "")
            this.position = args.getInt("position", 0)
            this.filter = args.getString("filter", "")
            this.lectureSno = args.getString("lecture_sno", "")
        }
        // onDetailLectureClick runs after a row's selection changes and refreshes the all-select
        // label and the selected count. onDetailLectureSelect starts playback of the tapped
        // lecture.
        val listener = object : DetailLectureListener {
            override fun onDetailLectureClick(lecture: DetailLecture, position: Int) {
                AppLogger.helper.debug("JDH", "position = $position")

                val adapter = this@LectureListFragment.adapter
                if (adapter != null) {
                    // Example: with 5 lectures all selected, the label switches to the unselect
                    // text and the subtitle shows 5. Deselecting one shows 4 with the select-all
                    // text. At 0 selected, both count views are hidden.
                    if (adapter.isAllSelected) {
                        binding?.tvAllSelect?.text = getString(R.string.course_all_unselect)
                        binding?.pageText?.visibility = View.VISIBLE
                        binding?.subtitleText?.visibility = View.VISIBLE
                        binding?.subtitleText?.text = adapter.selectedCount.toString()
                    } else {
                        if (adapter.selectedCount == 0) {
                            binding?.pageText?.visibility = View.GONE
                            binding?.subtitleText?.visibility = View.GONE
                        } else {
                            binding?.pageText?.visibility = View.VISIBLE
                            binding?.subtitleText?.visibility = View.VISIBLE
                            binding?.subtitleText?.text = adapter.selectedCount.toString()
                        }
                        binding?.tvAllSelect?.text = getString(R.string.course_all_select)
                    }
                }
            }

            override fun onDetailLectureSelect(lecture: DetailLecture, position: Int) {
                val activity = activity
                if (activity is NewMainActivity) {
                    // Falls back to the lecture's own cname when no course name was passed.
                    // Playback is skipped when both names are missing or the activity reports its
                    // controller as locked.
                    val courseName = if (TextUtils.isEmpty(courseName)) lecture.cname else courseName
                    if (courseName != null && !activity.isControllerLocked) {
                        activity.onPlay()
                        // Stored so that a later updateNote reads the pdf link of this lecture.
                        this@LectureListFragment.position = position

                        if (fromDownload) {
                            activity.updateDownloadPosition(lecture.lectureSno)
                        } else {
                            activity.selectMyLecturePosition(lecture.lectureSno)
                        }
                        moveToTab("선택한강의열기")

                        // Passes the adapter's whole list together with the index, so the activity
                        // receives the list around the chosen lecture. If the adapter has no list,
                        // playLecture is not called, but notifyMyLectureList still runs.
                        adapter?.getLectures()?.let {
                            activity.playLecture(
                                    lecture.lectureSno,
                                    lecture.cno,
                                    courseName,
                                    lecture.lname,
                                    lecture.vodlink,
                                    lecture.sample.equals("y", true),
                                    position,
                                    it,
                                    lecture.lessonIdx,
                                    lecture.vodlinkWay
                            )
                        }
                        notifyMyLectureList(lecture.cno, lecture.lectureSno)
                    }
                }
            }
        }

        val adapter = LectureAdapter2(listener, this.courseName, "")
        val lectures = lectures
        if (lectures != null) {
            if (fromDownload) {
                adapter.updateLectures(lectures)
            } else {
                when (filter) {
                    "전체" -> {
                        adapter.updateLectures(lectures)
                    }
                    "강의 목록" -> {
                        adapter.updateLectures(lectures)
                    }
                    else -> {
                        adapter.updateLectures(lectures)
                    }
                }
            }
        }
        this.adapter = adapter
    }

    /**
     * Runs from onActivityCreated, after onCreate has run initData, so the adapter it attaches is
     * already built. It stops the activity's video player before showing the list.
     */
    private fun initView() {
        AppLogger.helper.debug("JDH", "lecture list fragment initview")
        moveToTab("상단_플레이어_하단_강의리스트_화면")
        val activity = activity
        if (activity is NewMainActivity) {
            activity.stopVideoPlayer()
        }

        binding?.let {
            it.rvLectureList.addItemDecoration(DividerDecoration(R.drawable.divider_lecture))
            it.rvLectureList.adapter = adapter
            it.onClick = this
            it.enabledState = this.fromDownload
            // Turns the saved serial into an index. An unknown or empty serial gives 0, so the
            // list starts at the top.
            this.position = findPosition(lectureSno)
            it.rvLectureList.scrollToPosition(this.position)
            AppLogger.helper.debug("JDH", "lecture count = ${adapter?.itemCount ?: 0}, free count = ${adapter?.getSampleCount() ?: 0}")
            // Hides the select controls when every lecture is a sample, for example 12 items and
            // 12 samples. An empty list (0 equals 0) also hides them. INVISIBLE keeps the space
            // they take in the layout.
            if (adapter?.itemCount == adapter?.getSampleCount()) {
                it.tvSelect.visibility = View.INVISIBLE
                it.tvAllSelect.visibility = View.INVISIBLE
            }
            // Besides scrolling again, this tells the adapter which row is playing.
            moveToPosition(this@LectureListFragment.position)
        }
    }

    /**
     * Counts the stored rows for the first lecture's cno and the current user inside a GlobalScope
     * coroutine, and calls the callback on that background thread. Any exception goes to
     * onPageReset, including the IndexOutOfBoundsException an empty list raises. When the activity
     * is gone or its application is not a TelbeMexApp, no callback is made at all.
     */
    private fun checkLocalLectureDB(detailLectures: List<DetailLecture>, callback: PagerListener) {
        GlobalScope.launch {
            val activity = activity
            if (activity != null) {
                val application = activity.application as? com.telbemex.siwonlectureroom.TelbeMexApp
                if (application != null) {
                    try {
                        val localLectureDao = application.localLectureDatabase.localLectureDao()
                        val cno = detailLectures[0].cno
                        val userId = application.member?.id ?: ""
                        val count = localLectureDao.getLectureCountbyCno(cno, userId)
                        callback.onPageSelected(count)
                    } catch (e: Exception) {
                        callback.onPageReset()
                    }
                }
            }
        }
    }

    /**
     * Writes the rows from buildLocalLectures inside a background coroutine. onToggle(true) is
     * called only after at least one row was inserted, and onToggle(false) only on an exception.
     * No callback is made when the list is empty or the activity or application is gone.
     */
    private fun insertLectureListLocalDB(callback: ToggleListener) {
        GlobalScope.launch {
            if (activity == null) return@launch
            val application = activity?.application
            if (application == null) return@launch

            val telbeMexApp = application as? com.telbemex.siwonlectureroom.TelbeMexApp
            if (telbeMexApp != null) {
                try {
                    val userId = telbeMexApp.member?.id ?: ""
                    val localLectures = buildLocalLectures(userId)
                    if (localLectures.isNotEmpty()) {
                        telbeMexApp.localLectureDatabase.localLectureDao().insertAllList(localLectures)
                        callback.onToggle(true)
                    }
                } catch (e: Exception) {
                    callback.onToggle(false)
                }
            }
        }
    }

    /**
     * Copies each DetailLecture into a LocalLecture tagged with userId. Local playback fields are
     * reset to zero, and the server rate is kept twice, as rate and originalRate. A null lectures
     * list yields an empty result.
     */
    private fun buildLocalLectures(userId: String): ArrayList<LocalLecture> {
        val localLectures = ArrayList<LocalLecture>()
        lectures?.let {
            for (lecture in it) {
                val localLecture = LocalLecture()
                localLecture.lectureSno = lecture.lectureSno
                localLecture.cno = lecture.cno
                localLecture.seqno = lecture.seqno
                localLecture.curriculum = lecture.curriculum
                // A null cname falls back to the fragment's course name, the same fallback used
                // when playing.
                localLecture.cname = if (lecture.cname != null) lecture.cname else courseName
                localLecture.lname = lecture.lname
                localLecture.rmin = lecture.rmin
                localLecture.rsec = lecture.rsec
                localLecture.sample = lecture.sample
                localLecture.cate = lecture.cate
                localLecture.thumbnail = lecture.thumbnail
                localLecture.vodlink = lecture.vodlink
                localLecture.rate = lecture.rate
                localLecture.lessonIdx = lecture.lessonIdx
                localLecture.isSelectMode = lecture.isSelectMode
                localLecture.isSelect = lecture.isSelect
                localLecture.vodlinkWay = lecture.vodlinkWay
                localLecture.downloadState = lecture.downloadState
                localLecture.pdflink = lecture.pdflink
                // A missing downloadTime, and further down a missing tsec, are both stored as the
                // marker string "not_download_time".
                localLecture.downloadTime = lecture.downloadTime ?: "not_download_time"
                localLecture.userId = userId
                localLecture.localLastPosition = 0L
                localLecture.localRunTime = 0
                localLecture.localDuration = 0L
                localLecture.originalRate = lecture.rate
                localLecture.serverPlayTime = lecture.tsec ?: "not_download_time"
                localLectures.add(localLecture)
            }
        }

        return localLectures
    }

    /**
     * Shows a snackbar and returns if the manager is already downloading. Otherwise it hands the
     * adapter's selected lectures (chosen with lessonIdx) and the course metadata to the manager.
     * file is the storage root document on the external-storage path, or null otherwise.
     * DownloadResultCallback receives the per-lecture results.
     */
    private fun downloadLecture(activity: Activity, file: DocumentFile?) {
        val adapter = this.adapter
        if (adapter != null) {
            val application = activity.application as TelbeMexApp
            val downloadManager = application.fileDownloadManager
            if (downloadManager.isDownloading()) {
                binding?.let { UiHelpers.showSnackbar(it.root, getString(R.string.downloading_state)) }
                return
            }
            val selectedLectures = adapter.getSelectedLectures(lessonIdx)
            val callback = DownloadResultCallback(adapter, this, activity)
            val userId = member?.id ?: ""
            downloadManager.downloadLectures(selectedLectures, courseName, siteCode, tno, person, personImg, edate, callback, userId, file)
        }
    }

    /**
     * Downloads a note PDF. On success, it locates the file by fileName and member id, loads it
     * into noteView and hides the cover. The activity's player state is reset on every result,
     * success or failure, and onFinish asks the activity to show progress.
     */
    private fun downloadNote(pdfLink: String, fileName: String, userId: String) {
        val activity = activity
        val application = activity?.application as TelbeMexApp
        application.fileDownloadManager.downloadFile(pdfLink, fileName, userId, object : FileDownloadManager.DownloadCallback {
            override fun onResult(success: Boolean, cno: String, sno: String) {
                val activity = this@LectureListFragment.activity
                if (activity is NewMainActivity) {
                    activity.resetPlayerState()
                }

                binding?.let { pdfViewerBinding ->
                    if (success) {
                        val activity = this@LectureListFragment.activity
                        val application = activity?.application as TelbeMexApp
                        val filePath = application.fileDownloadManager.findLocalFile(fileName, member?.id ?: "")
                        pdfViewerBinding.noteView.fromFile(File(filePath)).load()
                        pdfViewerBinding.rlNoteCover.visibility = View.GONE
                        pdfViewerBinding.noteView.visibility = View.VISIBLE
                    } else {
                        UiHelpers.showSnackbar(pdfViewerBinding.root, getString(R.string.download_msg_failed))
                    }
                }
            }

            override fun onError(logMessage: String) {
                val activity = this@LectureListFragment.activity
                if (activity is NewMainActivity) {
                    activity.recordMessage(logMessage)
                }
            }

            override fun onFinish() {
                val activity = this@LectureListFragment.activity
                if (activity is NewMainActivity) {
                    activity.showProgress()
                }
            }
        })
    }

    /**
     * Public so the activity can follow playback. It marks the row as playing in the adapter and
     * scrolls the list to it.
     */
    fun moveToPosition(position: Int) {
        adapter?.startPlaying(position)
        binding?.rvLectureList?.scrollToPosition(position)
    }

    /**
     * Leaves selection mode and restores the labels and count views. It does nothing when the
     * adapter is not in select mode, so repeated calls have no further effect.
     */
    fun resetSelectionMode() {
        val adapter = adapter
        if (adapter != null && adapter.selectMode) {
            binding?.tvSelect?.text = getString(R.string.course_select)
            binding?.tvAllSelect?.text = getString(R.string.course_all_select)
            binding?.pageText?.visibility = View.GONE
            binding?.subtitleText?.visibility = View.GONE
            adapter.setSelectMode(false)
        }
    }

    /**
     * Linear search over the adapter's list that returns the first matching index. It returns 0
     * for no match, no adapter or no list, so callers cannot tell the first row from a missing
     * one. Example: serials [A, B, C] with "C" give 2, and "Z" gives 0.
     */
    fun findPosition(lectureSno: String): Int {
        val adapter = adapter
        if (adapter != null) {
            val lectures = adapter.getLectures()
            if (lectures != null) {
                val size = lectures.size
                for (position in 0 until size) {
                    if (lectures[position].lectureSno == lectureSno) {
                        return position
                    }
                }
                return 0
            }
        }
        return 0
    }

    /**
     * Same search as findPosition, returning the matching lecture's tsec. It returns "" for a
     * missing lecture, a null tsec, no adapter or no list.
     */
    fun findRuntime(lectureSno: String): String {
        val adapter = adapter
        if (adapter != null) {
            val lectures = adapter.getLectures()
            if (lectures != null) {
                for (index in lectures.indices) {
                    if (lectures[index].lectureSno == lectureSno) {
                        return lectures[index].tsec ?: ""
                    }
                }
                return ""
            }
        }
        return ""
    }

    /**
     * Sets the rate on the first matching lecture and redraws only that row. A null rate, or an
     * unknown serial, leaves everything unchanged.
     */
    fun updateRate(rate: String?, lectureSno: String) {
        val adapter = adapter
        if (adapter != null) {
            val lectures = adapter.getLectures()
            if (lectures != null && rate != null) {
                for (index in lectures.indices) {
                    if (lectures[index].lectureSno == lectureSno) {
                        lectures[index].rate = rate
                        adapter.notifyItemChanged(index)
                        return
                    }
                }
            }
        }
    }

    /**
     * Writes tsec on every lecture with this serial without notifying the adapter. The new value
     * appears only when those rows are bound again.
     */
    fun updateRuntime(lectureSno: String, runtime: String) {
        val adapter = adapter
        if (adapter != null) {
            val lectures = adapter.getLectures()
            if (lectures != null) {
                for (index in lectures.indices) {
                    if (lectures[index].lectureSno == lectureSno) {
                        lectures[index].tsec = runtime
                    }
                }
            }
        }
    }

    /**
     * The pdf link comes from lectures at the stored position. With pdf true and a valid URL, it
     * asks the activity to look for a local copy, and NoteLoadCallback either shows the copy or
     * offers a download. An invalid link stops the video and shows a snackbar. With pdf false,
     * both note views are hidden.
     */
    fun updateNote(pdf: Boolean, lectureSno: String) {
        binding?.let { pdfViewerBinding ->
            val pdfLink = lectures?.get(position)?.pdflink ?: ""
            if (pdf) {
                if (URLUtil.isValidUrl(pdfLink)) {
                    // The last path segment is the local file name for both the lookup and a later
                    // downloadNote. For example, a path ending in notes/ch1.pdf gives ch1.pdf.
                    val lastPathSegment = Uri.parse(pdfLink)?.lastPathSegment ?: ""
                    val activity = activity
                    if (activity is NewMainActivity) {
                        val callback = NoteLoadCallback(pdfViewerBinding, lastPathSegment, pdfLink, this, pdf)
                        val userId = member?.id ?: ""
                        activity.checkNoteFile(lastPathSegment, userId, callback)
                    }
                } else {
                    val activity = activity
                    if (activity is NewMainActivity) {
                        activity.stopVideoPlayer()
                    }
                    UiHelpers.showSnackbar(pdfViewerBinding.root, getString(R.string.dont_have_note_info_msg))
                }
            } else {
                pdfViewerBinding.noteView.visibility = View.GONE
                pdfViewerBinding.rlNoteCover.visibility = View.GONE
            }
        }
    }

    /**
     * The view is only wired here, after onCreateView has inflated the binding and onCreate has
     * built the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.initView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Toggles selection mode. Leaving it restores the labels and hides the count. Entering
            // it only relabels the button as cancel.
            R.id.tv_select -> {
                adapter?.let { adapter ->
                    if (adapter.selectMode) {
                        moveToTab("선택모드해제")
                        if (!fromDownload) {
                            selectedSnos?.size
                        }
                        binding?.tvSelect?.text = getString(R.string.course_select)
                        binding?.tvAllSelect?.text = getString(R.string.course_all_select)
                        binding?.pageText?.visibility = View.GONE
                        binding?.subtitleText?.visibility = View.GONE
                        adapter.setSelectMode(false)
                    } else {
                        moveToTab("선택모드전환")
                        binding?.tvSelect?.text = getString(R.string.course_cancel)
                        adapter.setSelectMode(true)
                    }
                }
            }
            // Inside selection mode, this toggles between all selected and none selected. Outside
            // it, this enters selection mode with everything selected in one tap and relabels both
            // buttons.
            R.id.tv_all_select -> {
                moveToTab("전체선택")
                adapter?.let { adapter ->
                    if (adapter.selectMode) {
                        if (adapter.isAllSelected) {
                            binding?.let {
                                it.tvAllSelect.text = getString(R.string.course_all_select)
                                it.pageText.visibility = View.GONE
                                it.subtitleText.visibility = View.GONE
                            }
                            adapter.setSelectMode(true, false)
                        } else {
                            binding?.let {
                                it.tvAllSelect.text = getString(R.string.course_all_unselect)
                                it.pageText.visibility = View.VISIBLE
                                it.subtitleText.visibility = View.VISIBLE
                            }
                            adapter.setSelectMode(true, true)
                            // Read after setSelectMode so that the count reflects the selection
                            // just made.
                            binding?.subtitleText?.text = adapter.selectedCount.toString()
                        }
                    } else {
                        binding?.let {
                            it.tvSelect.text = getString(R.string.course_cancel)
                            it.tvAllSelect.text = getString(R.string.course_all_unselect)
                            it.pageText.visibility = View.VISIBLE
                            it.subtitleText.visibility = View.VISIBLE
                        }
                        adapter.setSelectMode(true, true)
                        binding?.subtitleText?.text = adapter.selectedCount.toString()
                    }
                }
            }
            // Asks for confirmation first. Only the confirm button acts, through
            // DownloadConfirmListener; cancel and dismiss are no-ops.
            R.id.tv_download -> {
                activity?.let { fragmentActivity ->
                    UiHelpers.showDialog(
                            fragmentActivity,
                            "",
                            getString(R.string.download_video_stop_msg),
                            getString(R.string.btn_confirm),
                            getString(R.string.btn_cancel),
                            DownloadConfirmListener(fragmentActivity, this),
                            NoOpClickListener,
                            NoOpDismissListener
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, R.layout.fragment_lecture_list, container)
    }

    /**
     * initData runs here, before any view exists, so the adapter is ready for initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.helper.debug("JDH", "lecture list fragment")
        super.onCreate(savedInstanceState)
        this.initData()
    }

    /**
     * For a list opened from downloads, this hands the adapter's current list and the course
     * metadata back to the activity before the cached views are cleared. Other lists skip that
     * step.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (fromDownload) {
            val activity = activity
            if (activity is NewMainActivity) {
                val lectures = adapter?.getLectures()
                if (lectures != null) {
                    activity.updateDownloadList(lectures, courseName, siteCode, tno, person, personImg, edate, pendingSync)
                }
            }
        }
        clearViews()
    }

    /**
     * Repeats the database check on every resume. The new Handler is created on the main thread,
     * so work posted from the background coroutine runs there.
     */
    override fun onResume() {
        super.onResume()
        lectures?.let {
            checkLocalLectureDB(it, LocalLectureCheckListener(it, Handler(), this))
        }
    }

    override fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Receives the result of the activity's checkNoteFile. Success loads the file at path and
     * shows noteView. Failure shows the cover and wires its action button to downloadNote with the
     * same link and file name. The pdf flag is accepted but not stored.
     */
    private class NoteLoadCallback(
            private val pdfBinding: PdfViewerBinding,
            private val lastPathSegment: String,
            private val pdfLink: String,
            private val fragment: LectureListFragment,
            pdf: Boolean) : ResultCallback {

        override fun onResult(success: Boolean, path: String) {
            if (success) {
                pdfBinding.rlNoteCover.visibility = View.GONE
                pdfBinding.noteView.visibility = View.VISIBLE
                pdfBinding.noteView.fromFile(File(path)).load()
            } else {
                pdfBinding.rlNoteCover.visibility = View.VISIBLE
                pdfBinding.actionButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val userId = fragment.member?.id ?: ""
                        fragment.downloadNote(pdfLink, lastPathSegment, userId)
                    }
                })
            }
        }
    }

    /**
     * Reacts to the stored-row count from checkLocalLectureDB, called on the background thread.
     * Example: with 10 lectures and 7 stored rows, it posts a progress call and inserts the list;
     * with 10 stored, it does nothing. onPageReset ignores database errors, so the list stays as
     * it is.
     */
    private class LocalLectureCheckListener(
            private val lectures: ArrayList<DetailLecture>,
            val handler: Handler,
            private val fragment: LectureListFragment) : PagerListener {

        override fun onPageSelected(count: Int) {
            if (count != lectures.size) {
                val activity = fragment.activity
                if (activity is NewMainActivity) {
                    handler.post(ShowProgressRunnable(activity))
                    fragment.insertLectureListLocalDB(SyncResultCallback(activity, this))
                }
            }
        }

        override fun onPageReset() {
            // No-op
        }
    }

    /**
     * The cast assumes the host is a NewMainActivity; it is only posted after an is-check on the
     * activity.
     */
    private class ShowProgressRunnable(private val activity: FragmentActivity) : Runnable {
        override fun run() {
            (activity as NewMainActivity).showProgress()
        }
    }

    /**
     * Posts resetPlayerState to the main thread for either value of z, so the player is reset
     * whether the insert succeeded or failed.
     */
    private class SyncResultCallback(
            private val activity: FragmentActivity,
            private val check: LocalLectureCheckListener) : ToggleListener {

        override fun onToggle(z: Boolean) {
            check.handler.post {
                (activity as NewMainActivity).resetPlayerState()
            }
        }
    }

    /**
     * Marks each lecture's result in the adapter with a success or failure marker keyed by cno and
     * sno. onError forwards log text to the activity. onFinish calls toggleVideoPlayback(false)
     * and restores the selection labels and mode like resetSelectionMode, without first checking
     * selectMode.
     */
    private class DownloadResultCallback(
            private val adapter: LectureAdapter2,
            private val fragment: LectureListFragment,
            private val activity: Activity) : FileDownloadManager.DownloadCallback {

        override fun onResult(success: Boolean, cno: String, sno: String) {
            if (success) {
                adapter.updateDownloadState("download_result_ok", cno, sno)
            } else {
                adapter.updateDownloadState("download_result_fail", cno, sno)
            }
        }

        override fun onError(logMessage: String) {
            val activity = fragment.activity as? NewMainActivity
            activity?.recordMessage(logMessage)
        }

        override fun onFinish() {
            (activity as? NewMainActivity)?.toggleVideoPlayback(false)
            if (!fragment.fromDownload) {
                fragment.selectedSnos?.size
            }
            fragment.binding?.let { it ->
                it.tvSelect.text = fragment.getString(R.string.course_select)
                it.tvAllSelect.text = fragment.getString(R.string.course_all_select)
                it.pageText.visibility = View.GONE
                it.subtitleText.visibility = View.GONE
            }
            fragment.adapter?.setSelectMode(false)
        }
    }

    /**
     * Empty listeners given to the confirmation dialog, so cancel and dismiss leave the current
     * selection and playback untouched.
     */
    private object NoOpDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) {}
    }

    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, position: Int) {}
    }

    /**
     * On confirm, it checks the external-storage preference. That path needs the manager's root
     * document and starts no download when there is none. Otherwise it downloads with a null file.
     */
    private class DownloadConfirmListener(
            private val activity: FragmentActivity,
            private val fragment: LectureListFragment) : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface?, which: Int) {
            fragment.moveToTab("선택한강의다운로드")
            AppLogger.helper.debug("JDH", "mTno = ${fragment.tno}")
            val isExternalStorage = AppPreferences(activity).isExternalStorage()
            if (isExternalStorage) {
                val application = fragment.getActivity()?.application as TelbeMexApp
                val downloadManager = application.fileDownloadManager
                if (downloadManager.hasRootDocument()) {
                    fragment.downloadLecture(activity, downloadManager.getRootDocument())
                }
            } else {
                fragment.downloadLecture(activity, null)
            }
        }
    }
}
