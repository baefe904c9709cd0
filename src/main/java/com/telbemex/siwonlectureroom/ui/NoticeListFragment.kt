/*
 * Lists notices loaded through NoticeViewModel and opens FaqNoticeDetailActivity for a tapped
 * notice. onCreate builds the adapter, starts loading with the login token and registers this
 * fragment as the observer of the response. onActivityCreated then attaches the adapter to the
 * list. The observer handles only the first non-null response: it fills the adapter, unregisters
 * itself, and opens one notice directly when a notice number was passed in. Detaching cancels the
 * load and removes the observer.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FragmentNoticeListBinding
import com.telbemex.siwonlectureroom.data.network.NoticeResponse
import com.telbemex.siwonlectureroom.data.network.dto.Notice
import com.telbemex.siwonlectureroom.ui.adapter.NoticeAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.NoticeClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.NoticeViewModel

class NoticeListFragment : BindingFragment<FragmentNoticeListBinding>(), Observer<NoticeResponse> {
	companion object {
		fun newInstance(noticeNumber: String): NoticeListFragment {
			val fragment = NoticeListFragment()
			val args = Bundle()
			args.putString("notice_number", noticeNumber)
			fragment.arguments = args
			return fragment
		}
	}

	private var adapter: NoticeAdapter? = null
	private var viewModel: NoticeViewModel? = null
	/**
	 * sno of a notice to open as soon as the list arrives; an empty value means none.
	 */
	private var noticeNumber: String = ""

	/**
	 * Does nothing when the fragment has no activity; the notice itself goes to the detail screen
	 * as an intent extra.
	 */
	private fun openNoticeDetail(notice: Notice) {
		val activity = activity
		if (activity != null) {
			val intent = Intent(activity, FaqNoticeDetailActivity::class.java)
			intent.putExtra("param_notice_data", notice)
			startActivity(intent)
		}
	}

	private fun setupViewModel() {
		adapter = NoticeAdapter(noticeClickListener = object : NoticeClickListener {
			override fun onNoticeClick(notice: Notice) {
				AppLogger.helper.log("XYZ", "notice.sno = " + notice.sno)
				openNoticeDetail(notice)
			}
		})

		val viewModel = ViewModelProvider(this, NoticeViewModel.Factory()).get(NoticeViewModel::class.java)

		// A missing login token is sent as an empty string.
		val token = getLoginToken() ?: ""

		viewModel.loadNoticeList(token)

		// LiveData delivers only once the fragment is started, so noticeNumber below is already
		// read when onChanged first runs.
		viewModel.getNoticeResponse().observe(this, this)

		this.viewModel = viewModel

		arguments?.apply {
			noticeNumber = getString("notice_number", "")
		}
	}

	private fun setupView() {
		moveToTab("\uace0\uac1d\uc13c\ud130_\uacf5\uc9c0\uc0ac\ud56d_\ud654\uba74")
		getBinding()?.apply {
			// With no item animator, list updates appear without animation.
			rvNoticeList.itemAnimator = null
			rvNoticeList.adapter = adapter
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflateBinding(inflater, R.layout.fragment_notice_list, container)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupViewModel()
	}

	/**
	 * A null response is ignored and leaves the observer registered; any other response is handled
	 * once.
	 */
	override fun onChanged(noticeList: NoticeResponse?) {
		if (noticeList != null) {
			// A response without a notice list leaves the adapter unchanged, but the observer is
			// still removed.
			noticeList.result?.notice?.let {
				adapter?.updateNotices(it)
			}
			viewModel?.getNoticeResponse()?.removeObserver(this)

			// Opens only the first notice whose sno equals noticeNumber. With "7" matching entries
			// 2 and 5, entry 2 opens.
			if (noticeNumber.length > 0) {
				adapter?.getNotices()?.let {
					for (index in 0 until it.size) {
						if (noticeNumber.equals(it.get(index).sno)) {
							openNoticeDetail(it.get(index))
							break
						}
					}
				}
			}
		}
	}

	override fun onDetach() {
		super.onDetach()
		// Cancels the load and stops observing, so a response that comes later is not delivered to
		// this fragment.
		viewModel?.apply {
			cancelNotice()
			getNoticeResponse().removeObserver(this@NoticeListFragment)
		}
	}

	override fun clearViews() {}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}
