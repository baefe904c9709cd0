/*
 * Shows the free lectures for one site, fetched through ApiService, and reports lecture selections
 * to a callback held on this instance. onCreate reads the arguments and builds the adapter and
 * view model, and onActivityCreated then binds them to the view before it starts the request, so
 * that order must hold. A response with code "1" fills the adapter and may select the first
 * lecture, or the one whose lno matches the lectureNo argument. Code "3" goes to NewMainActivity
 * as a duplicate login, and other codes show an alert. Only the latest request is kept in call,
 * and it is cancelled before each reload and on detach.
 */
package com.telbemex.siwonlectureroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.binding.ProgressListBinding
import com.telbemex.siwonlectureroom.data.network.FreeLectureListResponse
import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture
import com.telbemex.siwonlectureroom.ui.adapter.FreeLectureAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener
import com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel
import text.span.DialogHelper
import retrofit2.Call

class FreeLectureListFragment : BindingFragment<ProgressListBinding>(), View.OnClickListener {
	companion object {
		fun newInstance(freeLectureClickCallback: FreeLectureClickListener, site: String, firstList: Boolean,
		                position: Int, lno: String): FreeLectureListFragment {
			val fragment = FreeLectureListFragment()
			val bundle = Bundle()
			bundle.putString("site", site)
			bundle.putBoolean("first_list", firstList)
			bundle.putInt("position", position)
			bundle.putString("lectureNo", lno)
			fragment.arguments = bundle
			// The callback is kept only on this instance, not in the arguments bundle. After the
			// system recreates the fragment, CategoryPagerAdapter.instantiateItem hands it again.
			fragment.clickCallback = freeLectureClickCallback
			return fragment
		}
	}

	/**
	 * Receives both user clicks relayed from the adapter and the selections made automatically
	 * after loading. When it is null, a click still moves the highlight.
	 */
	internal var clickCallback: FreeLectureClickListener? = null
	private var viewModel: FreeDetailViewModel? = null
	private var adapter: FreeLectureAdapter? = null
	private var firstList = false
	/**
	 * Index of the selected lecture. It starts from the position argument and is overwritten on
	 * each accepted click.
	 */
	private var position = 0
	/**
	 * The latest request, replaced on each load, so cancelRequest only reaches the newest one.
	 */
	private var call: Call<FreeLectureListResponse>? = null

	private val apiService = ApiService.getInstance()
	private var site = ""
	private var lectureNo = ""

	override fun onClick(v: View?) {
		if (v != null) {
			when (v.id) {

			}
		}
	}

	private fun setupRecyclerView() {
		getBinding()?.apply {
			recyclerView.adapter = adapter
			setViewModel(this@FreeLectureListFragment.viewModel)
			recyclerView.itemAnimator?.apply {
				// Change animations run with zero duration, so updated rows switch at once.
				this.changeDuration = 0
			}
		}

		// The request is enqueued asynchronously, so the scroll below runs on the current,
		// possibly empty, list before any response arrives.
		loadLectures()
		scrollToLecture(position)
	}

	/**
	 * Must run before setupRecyclerView, or the adapter and view model stay null and the list is
	 * never bound. Missing arguments keep the empty-string and zero defaults.
	 */
	private fun readArguments() {
		val arguments = arguments
		if (arguments != null) {
			site = arguments.getString("site", "")
			firstList = arguments.getBoolean("first_list", false)
			position = arguments.getInt("position", 0)
			lectureNo = arguments.getString("lectureNo", "")
		}
		adapter = FreeLectureAdapter(
			object : FreeLectureClickListener {
				override fun onFreeLectureClick(lecture: FreeLecture, position: Int) {
					val activity = activity
					// Clicks are dropped unless the host is NewMainActivity and its controller is
					// not locked. An accepted click at index 2 notifies the callback, stores 2 and
					// scrolls there.
					if (activity != null && activity is NewMainActivity && activity.isControllerLocked == false) {
						clickCallback?.onFreeLectureClick(lecture, position)
						this@FreeLectureListFragment.position = position
						scrollToLecture(position)
					}
				}
			}
		)
		// Scoped to this fragment, so the same view model instance is returned while the fragment
		// lives.
		viewModel = ViewModelProvider(this, FreeDetailViewModel.FreeDetailViewModelFactory()).get(FreeDetailViewModel::class.java)
	}

	/**
	 * Does nothing when no request has been made yet.
	 */
	private fun cancelRequest() {
		call?.apply {
			if (isCanceled() == false) {
				cancel()
			}
		}
	}

	private fun loadLectures() {
		// Cancels the previous request first, so at most one is in flight.
		cancelRequest()
		viewModel?.startLoading()
		call = apiService.getFreeLectures(null, site)
		call?.enqueue(object : ResponseCallback<FreeLectureListResponse>() {
			override fun onFailed(t: Throwable?) {
				viewModel?.stopLoading()
				// A failure without a message ends loading but shows no alert.
				t?.message?.let {
					showAlertDialog(it)
				}
			}

			override fun onSuccess(data: FreeLectureListResponse) {
				if (data.code.equals("1")) {
					var free = data.result?.free
					// A null or empty list leaves the adapter as it was and selects nothing;
					// loading still stops below.
					if (free != null && free.size > 0) {
						adapter?.updateFreeLectures(ArrayList<FreeLecture>())
						adapter?.updateFreeLectures(free)
						// With firstList set, the first lecture is reported automatically, paired
						// with the stored position.
						if (firstList) {
							clickCallback?.onFreeLectureClick(free[0], position)
						}
						// Every lecture whose lno equals lectureNo is reported and scrolled to. If
						// lectureNo is "12" and that lecture sits at index 4, the callback gets
						// index 4. With duplicate matches the last one ends up selected, and this
						// can follow the firstList report in the same response.
						if (lectureNo.length > 0) {
							free.forEachIndexed { index, freeLecture ->
								if (freeLecture.lno == lectureNo) {
									clickCallback?.onFreeLectureClick(freeLecture, index)
									scrollToLecture(index)
								}
							}
						}
					}
				}
				else if (data.code == "3") {
					// The host receives the message as a duplicate login, or an empty string when
					// none came; any other host ignores this code.
					val activity = activity
					if (activity != null && activity is NewMainActivity) {
						activity.handleDuplicateLogin(data.message ?: "")
					}
				}
				else {
					// Other codes show an alert only when both the error and its message are
					// present.
					val error = data.error
					if (error != null) {
						error.message?.let {
							showAlertDialog(it)
						}
					}
				}
				// Reached for every code, so loading always ends after a response.
				viewModel?.stopLoading()
			}
		})
	}

	private fun showAlertDialog(message: String) {
		// The dialog needs the binding's root for its context, so none appears once the view
		// binding is gone.
		getBinding()?.apply {
			DialogHelper.showDialog(
				root.context,
				getString(R.string.network_alert_title),
				message,
				getString(R.string.btn_confirm),
				CloseDialogClickListener
			)
		}
	}

	/**
	 * Moves the adapter's highlight and the list together; with no view, only the highlight moves.
	 */
	fun scrollToLecture(index: Int) {
		adapter?.changeSelection(index)
		getBinding()?.recyclerView?.scrollToPosition(index)
	}

	/**
	 * Null until onCreate has built the adapter.
	 */
	fun getLectures(): ArrayList<FreeLecture>? {
		return adapter?.freeLectures
	}

	override fun clearViews() {
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflateBinding(inflater, R.layout.fragment_free_lecture_list, container)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupRecyclerView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		readArguments()
	}

	override fun onDetach() {
		super.onDetach()
		// Cancels any pending request when the fragment leaves its activity.
		cancelRequest()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
