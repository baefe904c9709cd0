/*
 * Shows per-site progress in an expandable list and opens a detail screen for a tapped entry.
 * onCreate observes the view model's progress list. Later, trackScreen in onActivityCreated binds
 * the view model and requests the list with the login token, so the observer is in place before
 * the request is sent. onChanged passes the sites to loadSites, or shows an error dialog. It then
 * cancels the request and detaches, except when the result is null. loadSites resolves site codes
 * to category names, fills contentsBySite and siteNames, and on the UI thread installs an adapter.
 * The adapter's listener calls startDetailActivity.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.ExpandableListBinding
import com.telbemex.siwonlectureroom.data.network.MyProgressResponse
import com.telbemex.siwonlectureroom.data.network.dto.MyProgress
import com.telbemex.siwonlectureroom.data.network.dto.MyProgressContents
import com.telbemex.siwonlectureroom.data.network.dto.MyProgressSites
import com.telbemex.siwonlectureroom.ui.adapter.MyPageProgressListAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.MyProgressListListener
import com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.span.UiHelpers

class ProgressRateFragment : BindingFragment<ExpandableListBinding>(),
    Observer<MyProgressResponse> {

    companion object {
        fun newInstance() = ProgressRateFragment()
    }


    private var progressViewModel: MyPageViewModel? = null

    /**
     * Keyed by category site name. A later site resolving to the same name overwrites the earlier
     * contents.
     */
    private val contentsBySite = hashMapOf<String, ArrayList<MyProgressContents>>()
    /**
     * Adapter group order: site names in first-seen order with no repeats.
     */
    private val siteNames = arrayListOf<String>()

    /**
     * Only registers the observer. The load itself is started in trackScreen, so a result cannot
     * arrive before this fragment is listening.
     */
    private fun initViewModel() {
        progressViewModel =
            ViewModelProvider(
                this,
                MyPageViewModel.Factory()
            ).get(MyPageViewModel::class.java)

        progressViewModel?.getCurrentProgressList()?.observe(this, this)
    }

    /**
     * With a null loginToken the layout is still bound, but no progress list is requested.
     */
    private fun trackScreen() {
        moveToTab("\ub9c8\uc774\ud398\uc774\uc9c0_\uc9c4\ub3c4\uc728_\ud654\uba74")
        binding?.viewModel = progressViewModel

        loginToken?.let {
            progressViewModel?.loadProgressList(it)
        }
    }

    /**
     * activity is read once, before the coroutine starts. Without an activity nothing is parsed or
     * shown. Sites that match no category are dropped.
     */
    private fun loadSites(list: ArrayList<MyProgressSites>) {

        activity?.let { activity ->
            GlobalScope.launch {

                val categories = (activity.application as TelbeMexApp).getCategories()

                list.forEach { progressSites ->
                    // only the first category matching the site is used
                    run loop@{
                        // return@loop stops at the first category whose siteCate equals the site,
                        // so later matching categories are ignored.
                        categories.forEach { category ->
                            if (progressSites.site == category.siteCate) {

                                if (!siteNames.contains(category.siteName)) {
                                    siteNames.add(category.siteName)
                                }

                                contentsBySite[category.siteName] = progressSites.contents
                                return@loop
                            }
                        }
                    }
                }

                // Set to true only when no site matched a category.
                progressViewModel?.progressVisible?.set(contentsBySite.isEmpty())

                binding?.apply {
                    // Adapter creation and expandGroup run inside post, on the UI thread, after
                    // the maps are filled.
                    expandableList.post {

                        // The listener hands the tapped site's progress, tname, site and sno to
                        // startDetailActivity.
                        val adapter = MyPageProgressListAdapter(
                            activity,
                            siteNames,
                            contentsBySite,
                            object : MyProgressListListener {
                                override fun onProgressListReady(
                                    progress: ArrayList<MyProgress>,
                                    tname: String,
                                    site: String,
                                    sno: String
                                ) {
                                    moveToTab("\ub9c8\uc774\ud398\uc774\uc9c0_\uc9c4\ub3c4\uc728_\uc0c1\uc138\ubcf4\uae30")
                                    startDetailActivity(
                                        progress,
                                        tname,
                                        site,
                                        sno
                                    )
                                }
                            })
                        expandableList.setAdapter(adapter)

                        // Opens the only group when exactly one site resolved. Otherwise every
                        // group stays collapsed.
                        if (contentsBySite.size == 1) {
                            expandableList.expandGroup(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Packs the four values as extras under the keys "tname", "progress_list", "site" and "sno",
     * and starts the activity for a result with request code 8888. Nothing happens if the fragment
     * has no activity.
     */
    private fun startDetailActivity(
        progress: ArrayList<MyProgress>,
        tname: String,
        site: String,
        sno: String
    ) {
        activity?.let {
            val detailIntent = Intent(it, DetailProgressRateActivity::class.java)
            detailIntent.putExtra("tname", tname)
            detailIntent.putExtra("progress_list", progress)
            detailIntent.putExtra("site", site)
            detailIntent.putExtra("sno", sno)
            startActivityForResult(detailIntent, 8888)
        }
    }

    /**
     * Success path: load the sites, cancel the request, detach, stop loading, then return early.
     * Failure path: a dialog appears unless the code is "3" or there is no message, then the
     * request is cancelled and the observer detached. A null result only reaches stopLoading, so
     * the observer stays attached.
     */
    override fun onChanged(result: MyProgressResponse?) {
        result?.run {
            this.result?.sites?.run {
                loadSites(this)
                progressViewModel?.cancelProgressList()
                progressViewModel?.getCurrentProgressList()?.removeObserver(this@ProgressRateFragment)
                progressViewModel?.stopLoading()

                return
            }

            if (this.code != "3") {
                this.error?.message?.let { message ->
                    binding?.run {
                        UiHelpers
                            .showDialog(
                                this.root.context,
                                getString(R.string.network_alert_title),
                                message,
                                getString(R.string.btn_confirm),
                                ProgressDismissListener
                            )
                    }
                }
            }

            progressViewModel?.cancelProgressList()
            progressViewModel?.getCurrentProgressList()?.removeObserver(this@ProgressRateFragment)
        }

        progressViewModel?.stopLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackScreen()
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
        return inflateBinding(inflater, R.layout.fragment_progress_rate, container)
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancels the request and removes the observer. Unlike onChanged, it does not call
     * stopLoading.
     */
    override fun onDetach() {
        super.onDetach()
        progressViewModel?.cancelProgressList()
        progressViewModel?.getCurrentProgressList()?.removeObserver(this@ProgressRateFragment)
    }

    /**
     * Shared by every error dialog here; pressing confirm just dismisses the dialog.
     */
    object ProgressDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

}
