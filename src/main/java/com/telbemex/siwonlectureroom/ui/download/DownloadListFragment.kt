/*
 * Hosts the download library screen, which shows either a class (folder) list or one lecture's
 * list in a child container. setup shows the class list and registers a broadcast receiver.
 * onLectureOpen leaves folder mode and adds the lecture list. onSelectionCleared returns to folder
 * mode, or, when already in it, unregisters the receiver. isFolderMode and lectureName are shared
 * by the title, the back handling and the receiver, which uses the mode to decide which child to
 * refresh.
 */
package com.telbemex.siwonlectureroom.ui.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FragmentDownloadListBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureListener
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger

class DownloadListFragment : BindingFragment<FragmentDownloadListBinding>(), View.OnClickListener,
    DownloadLectureListener {

    /**
     * True while only the class list is shown and false after onLectureOpen. It picks both the
     * page title and which child the update broadcast refreshes.
     */
    private var isFolderMode: Boolean = true
    /**
     * Used as the title outside folder mode and reset to empty on the way back to folder mode.
     */
    private var lectureName: String = ""

    /**
     * 다운로드 목록 업데이트 리시버
     * - Action = obvelio.rectureroom.action.DOWNLOD_UPDATE
     */
    private var updateReceiver: DownloadUpdateReceiver? = null

    companion object Factory {
        fun create(): DownloadListFragment {
            return DownloadListFragment()
        }
    }

    /**
     * The receiver reads the mode when the broadcast arrives, not when it was registered, so each
     * update reaches whichever list is current at that moment.
     */
    inner class DownloadUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action == "obvelio.rectureroom.action.DOWNLOD_UPDATE") {
                if (isFolderMode()) {
                    // 클래스 목록 업데이트
                    onUpdate()
                } else {
                    // 강의 목록 업데이트
                    val fragment =
                        this@DownloadListFragment.childFragmentManager.findFragmentByTag("DownloadLectureListFragment")
                    // The type check also covers a null lookup, for example when the lecture list
                    // was removed before the broadcast arrived.
                    if (fragment is DownloadLectureListFragment) {
                        fragment.reload()
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateBinding(inflater, R.layout.fragment_download_list, container)
        return view
    }

    /**
     * Runs on both hide and show. The title shows lectureName, or the list's title in folder mode.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        displayPageInfo(
            "MyClassFragment",
            false,
            if (isFolderMode) getString(R.string.title_download_list) else lectureName,
            false,
            false,
            false
        )
    }

    override fun onSelectionCleared() {

        AppLogger.helper.log("DEV", "back event : mIsFolderMode = $isFolderMode" )

        // Outside folder mode, a back event closes the lecture list by its tag and restores the
        // folder title. In folder mode it unregisters the receiver instead.
        if (isFolderMode.not()) {
            isFolderMode = true
            lectureName = ""

            ApiHelper.removeFragment(
                this.childFragmentManager,
                "DownloadLectureListFragment"
            )

            displayPageInfo(
                "MyClassFragment",
                true,
                getString(R.string.title_download_list),
                false
            )
        } else {
            activity?.let { context ->
                updateReceiver?.let {
                    context.unregisterReceiver(it)
                }
                // Clearing the field makes onDetach skip a second unregisterReceiver on the same
                // instance. If activity is null, the field stays set.
                updateReceiver = null
            }
        }
    }

    override fun onLectureOpen(downloadLecture: DownloadLecture) {
        AppLogger.helper.log("DEV", "cno = ${downloadLecture.cno}")

        // Mode and name are set before the child is added, so a later broadcast or title refresh
        // targets the lecture list.
        isFolderMode = false
        lectureName = downloadLecture.cname

        // This tag is how the receiver finds the lecture list and how onSelectionCleared removes
        // it. This fragment is passed in as its listener.
        ApiHelper.addFragment(
            this.childFragmentManager,
            DownloadLectureListFragment.newInstance(downloadLecture, this),
            R.id.fragment_container,
            "DownloadLectureListFragment",
            false
        )
    }

    override fun onClick(view: View?) {
        view?.id
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        displayPageInfo(
            "MyClassFragment",
            true,
            getString(R.string.title_download_list),
            false
        )

        // setup runs on each onActivityCreated, so a recreated view registers a fresh receiver
        // into the field.
        setup()

    }

    private fun setup() {
        // onUpdate finds the class list by this tag.
        ApiHelper.replaceFragment(
            this.childFragmentManager,
            DownloadClassListFragment.newInstance(this),
            R.id.fragment_container,
            "DownloadClassListFragment",
            false
        )

        logScreen("보관함_강의_화면")

        // 폴더리스트 업데이트
        activity?.let {
            // The filter holds only the action the receiver checks. RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps from reaching it.
            val intentFilter = IntentFilter().apply {
                addAction("obvelio.rectureroom.action.DOWNLOD_UPDATE")
            }
            // The instance is kept so that onSelectionCleared or onDetach unregisters the same
            // object that was registered.
            updateReceiver = DownloadUpdateReceiver()
            ContextCompat.registerReceiver(it, updateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun isFolderMode() = isFolderMode

    /**
     * Called by the receiver in folder mode. If no class list is found under its tag, nothing is
     * refreshed.
     */
    override fun onUpdate() {
        AppLogger.helper.log("DEV", "폴더리스트 업데이트~~")

        val fragment =
            this.childFragmentManager.findFragmentByTag("DownloadClassListFragment")
        if (fragment is DownloadClassListFragment) {
            fragment.reobserve()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {}

    /**
     * If a folder-mode back event already unregistered the receiver, the null field skips this
     * step.
     */
    override fun onDetach() {
        super.onDetach()

        activity?.let { context ->
            updateReceiver?.let {
                context.unregisterReceiver(it)
            }
            updateReceiver = null
        }
    }
}
