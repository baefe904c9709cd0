/*
 * Shows the signed-in user's coupons in an expandable list and lets the user register a new coupon
 * code or use a listed coupon. In onActivityCreated, setupViewModel builds CouponViewModel, asks
 * it for the list and subscribes this fragment to the list LiveData. Each result arrives in
 * onChanged, which either fills CouponListAdapter or switches the empty state on. Registering and
 * using a coupon go straight to ApiService through Retrofit calls kept in fields, with the view
 * model's progress flag on while each request runs. onDetach cancels both calls and the view
 * model's request and unsubscribes the fragment.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.binding.FragmentCouponBinding
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.CouponResponse
import com.telbemex.siwonlectureroom.data.network.dto.Coupon
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.CouponListAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.CouponViewModel
import text.span.UiHelpers
import retrofit2.Call

/**
 * 쿠폰 Fragment
 */
class CouponFragment : BindingFragment<FragmentCouponBinding>(), Observer<CouponResponse>, View.OnClickListener {

    companion object {
        fun newInstance(): CouponFragment {
            return CouponFragment()
        }
    }

    /**
     * Nullable because it is assigned only in setupViewModel; until then every viewModel?. call
     * does nothing.
     */
    private var viewModel: CouponViewModel? = null
    /**
     * onChanged and useCoupon read this lateinit field without a check, so setupViewModel must
     * assign it before any list result or coupon tap reaches them.
     */
    private lateinit var mCouponListAdapter: CouponListAdapter

    /**
     * Holds only the latest use request so onDetach can cancel it; starting another use replaces
     * the reference.
     */
    private var useCouponCall: Call<BaseResponse>? = null
    private var registerCouponCall: Call<BaseResponse>? = null

    private val apiService = ApiService.instance()

    /**
     * 쿠폰 요청 작업을 수행하는 ViewModel을 초기화한다.
     */
    private fun setupViewModel() {
        val factory = CouponViewModel.CouponViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[CouponViewModel::class.java]
        // Without a login token no list request is sent, but the observer and adapter are still
        // set up below.
        getLoginToken()?.let {
            viewModel?.requestCouponList(it)
        }
        viewModel?.let {
            it.getCouponList().observe(viewLifecycleOwner, this)
            // Only TYPE_USEALBE selections send a use request; every other coupon type only logs
            // and hides the keyboard.
            mCouponListAdapter = CouponListAdapter(object: CouponSelectListener {
                override fun onCouponSelected(coupon: Coupon, groupPostion: Int, childPostion: Int, couponType: Consts.CouponType) {
                    AppLogger.helper.debug("tobu", "idx = ${coupon.idx} / cuname = ${coupon.cuname} / cunumber = ${coupon.cunumber}")
                    AppLogger.helper.debug("tobu", "groupPosition = $groupPostion / childPosition = $childPostion / couponType = $couponType")
                    hideCurrentKeyboard()

                    when(couponType) {
                        Consts.CouponType.TYPE_USEALBE -> { /* 쿠폰 사용 */
                            useCoupon(coupon, groupPostion, childPostion)
                        }
                        else -> {}
                    }
                }
            })
            binding?.run {
                setClickListener(this@CouponFragment)
                setViewModel(it)

                couponList.run {
                    setAdapter(mCouponListAdapter)
                }

                // Returning false leaves the touch unconsumed, so it still reaches the views
                // underneath; the listener only closes the keyboard.
                touchArea.run {
                    setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            hideCurrentKeyboard()
                            return false
                        }
                    })
                }
            }
        }
    }

    /**
     * 쿠폰을 등록한다.
     */
    private fun registerCoupon(couponCode: String) {
        // The token captured as it is reused after a successful registration to reload the list
        // with the same login.
        getLoginToken()?.let {
            viewModel?.setShowProgress(true)
            registerCouponCall = apiService.registerCoupon(it, couponCode)
            registerCouponCall?.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    viewModel?.setShowProgress(false)
                    response.run {
                        // On "1" the input is cleared and the list is reloaded, and the new list
                        // comes back through onChanged. On "3" the message, or an empty string,
                        // goes to NewMainActivity.handleDuplicateLogin, and nothing happens under
                        // any other host. Any other code shows the server message, falling back to
                        // coupon_reg_fail.
                        when (code) {
                            "1" -> {
                                AppLogger.helper.info("XYZ", "쿠폰등록 성공!!")
                                binding?.etCoupon?.run { text.clear() }
                                viewModel?.requestCouponList(it)
                            }
                            "3" -> {
                                activity?.also { fragmentActivity ->
                                    if(fragmentActivity is NewMainActivity) fragmentActivity.handleDuplicateLogin(message ?: "")
                                }
                            }
                            else -> binding?.run {
                                UiHelpers.dialogHelper.showMessage(root, message ?: getString(R.string.coupon_reg_fail))
                            }
                        }
                    }
                }

                // This path always shows the generic coupon_reg_fail text, because there is no
                // server message to show.
                override fun onFailed(e: Throwable?) {
                    viewModel?.setShowProgress(false)
                    binding?.run {
                        UiHelpers.dialogHelper.showMessage(root, getString(R.string.coupon_reg_fail))
                    }
                }
            })
        }
    }

    /**
     * 쿠폰을 사용한다.
     */
    private fun useCoupon(coupon: Coupon, groupPostion: Int, childPostion: Int) {
        getLoginToken()?.let {
            viewModel?.setShowProgress(true)
            useCouponCall = apiService.useCoupon(it, coupon.idx)
            useCouponCall?.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    viewModel?.setShowProgress(false)
                    response.run {
                        when (code) {
                            "1" -> {
                                AppLogger.helper.info("XYZ", "쿠폰사용 성공!!")
                                // The row is marked in place instead of reloading the list. The
                                // group and child positions were captured at tap time, so they
                                // must still point at the same row when the response arrives.
                                mCouponListAdapter.markCouponUsed("N", groupPostion, childPostion)
                            }
                            "3" -> {
                                activity?.also { fragmentActivity ->
                                    if(fragmentActivity is NewMainActivity) fragmentActivity.handleDuplicateLogin(message ?: "")
                                }
                            }
                            else -> binding?.run {
                                UiHelpers.dialogHelper.showMessage(root, message ?: getString(R.string.coupon_use_fail))
                            }
                        }
                    }
                }

                // Hides progress and shows the generic coupon_use_fail text.
                override fun onFailed(e: Throwable?) {
                    viewModel?.setShowProgress(false)
                    binding?.run {
                        UiHelpers.dialogHelper.showMessage(root, getString(R.string.coupon_use_fail))
                    }
                }

            })
        }
    }

    /**
     * A non-empty coupon list fills the adapter, an empty list shows the empty message, and a null
     * list is handled as an error; a null response is ignored.
     */
    override fun onChanged(couponResponse: CouponResponse?) {
        couponResponse?.run {
            result?.coupon?.let { coupons ->
                AppLogger.helper.info("XYZ", "size = ${coupons.size}")
                if (coupons.isNotEmpty()) {
                    // 쿠폰결과가 있으면, 화면에 노출한다.
                    viewModel?.setShowProgress(false)
                    viewModel?.setShowEmpty(false)
                    mCouponListAdapter.setCoupons(coupons)
                    binding?.run {
                        // Opens the first group so the first section is visible at once; the guard
                        // skips expandGroup when the adapter built no groups.
                        if (mCouponListAdapter.groupCount > 0) couponList.expandGroup(0)
                    }
                } else {
                    viewModel?.setShowProgress(false)
                    viewModel?.setShowEmpty(true) // 쿠폰결과가 없으면, 화면에 결과없음 메시지를 표시한다.
                }
            } ?: run {
                // The alert appears only when the code is not "3" and an error message exists;
                // otherwise this branch shows nothing.
                if(code != "3") error?.message?.let { message ->
                    binding?.run {
                        UiHelpers.dialogHelper.showAlert(
                            root.context,
                            getString(R.string.network_alert_title),
                            message,
                            getString(R.string.btn_confirm),
                            DismissClickListener
                        )
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewModel()
    }

    override fun onClick(view: View?) {
        // Only btn_registration is handled. Empty input shows coupon_reg_input_empty and sends no
        // request.
        when(view?.id) {
            R.id.btn_registration -> {
                hideCurrentKeyboard()
                binding?.run {
                    if (etCoupon.text.isEmpty()) UiHelpers.dialogHelper.showMessage(root, getString(R.string.coupon_reg_input_empty))
                    else registerCoupon(etCoupon.text.toString())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflateBinding(inflater, R.layout.fragment_coupon, container)

    override fun onDetach() {
        super.onDetach()
        // Stops the view model's list request and removes this observer so a late result cannot
        // reach the detached fragment.
        viewModel?.run {
            cancelCouponRequest()
            getCouponList().removeObserver(this@CouponFragment)
        }
        registerCouponCall?.run {
            // Each call is cancelled only when isCanceled() returns false.
            if (!isCanceled()) cancel()
        }
        useCouponCall?.run {
            if (!isCanceled()) cancel()
        }
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single stateless listener shared by every alert; it closes the dialog whichever button is
     * pressed.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
