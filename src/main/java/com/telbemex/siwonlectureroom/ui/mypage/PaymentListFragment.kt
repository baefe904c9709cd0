/*
 * Shows the user's payments grouped by site in an expandable list. onCreate builds the view model,
 * asks it to load payments with the login token, and observes the result. onChanged sends the
 * payment groups to loadPayments, or shows an error dialog, and stops observing in every case.
 * loadPayments uses the app's categories to turn each group's site code into a site name and fills
 * siteNames and paymentsBySite, which the adapter reads. It then builds the adapter on the list's
 * UI thread. onActivityCreated binds the view model to the layout, so it runs after the request
 * has been sent.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.ExpandableListBaseBinding
import com.telbemex.siwonlectureroom.data.network.PaymentResponse
import com.telbemex.siwonlectureroom.data.network.dto.Payment
import com.telbemex.siwonlectureroom.data.network.dto.Payments
import com.telbemex.siwonlectureroom.ui.adapter.PaymentListAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.span.UiHelpers

class PaymentListFragment : BindingFragment<ExpandableListBaseBinding>(),
    Observer<PaymentResponse> {

    companion object {
        fun newInstance() = PaymentListFragment()
    }


    private var paymentViewModel: PaymentViewModel? = null

    private var adapter: PaymentListAdapter? = null

    /**
     * Keyed by category site name. If two groups resolve to the same name, the later group's list
     * replaces the earlier one.
     */
    private val paymentsBySite = hashMapOf<String, ArrayList<Payment>>()
    /**
     * Group order for the adapter: names in first-seen order with no repeats, so each key in
     * paymentsBySite appears once.
     */
    private val siteNames = arrayListOf<String>()

    /**
     * Runs from onCreate, before any view exists. The observer is still registered when loginToken
     * is null, but then no load is requested, so it waits for whatever the view model already
     * holds.
     */
    private fun initViewModel() {
        paymentViewModel =
            ViewModelProvider(this, PaymentViewModel.Factory()).get(PaymentViewModel::class.java)
        loginToken?.let {
            paymentViewModel?.loadPayments(it)
        }

        paymentViewModel?.getPayments()?.observe(this, this)
    }

    private fun trackScreen() {
        moveToTab("\ub9c8\uc774\ud398\uc774\uc9c0_\uacb0\uc81c\ubc30\uc1a1_\ud654\uba74")
        binding?.model = paymentViewModel
    }

    /**
     * Example: a group whose site equals some category's siteCate, with that category's siteName
     * "X", gives siteNames ["X"] and paymentsBySite["X"] = that group's list. Groups that match no
     * category are dropped.
     */
    private fun loadPayments(list: ArrayList<Payments>) {
        GlobalScope.launch {
            activity?.let { activity ->

                val categories = (activity.application as TelbeMexApp).getCategories()

                list.forEach { payments ->
                    // only the first category matching the site is used
                    run loop@{
                        // return@loop leaves this inner forEach at the first match and moves on to
                        // the next payments group.
                        categories.forEach { category ->
                            if (payments.site == category.siteCate) {

                                if (!siteNames.contains(category.siteName)) {
                                    siteNames.add(category.siteName)
                                }

                                // The !! throws inside the coroutine if a matched group has a null
                                // payment list.
                                paymentsBySite[category.siteName] = payments.payment!!
                                return@loop
                            }
                        }
                    }
                }

                // Passes true only when no group matched any category.
                paymentViewModel?.setVisible(paymentsBySite.isEmpty())

                binding?.apply {
                    // post runs the block on the UI thread, where the ExpandableListView must get
                    // its adapter; the map and list are already filled by then.
                    expandableList.post {

                        adapter = PaymentListAdapter(
                            activity,
                            siteNames,
                            paymentsBySite
                        )
                        expandableList.setAdapter(adapter)

                        // Opens the single group when there is only one site. With two or more
                        // sites, all groups start collapsed.
                        if (paymentsBySite.size == 1) {
                            expandableList.expandGroup(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * On a non-null payment list, the early return skips the error path. Otherwise visibility is
     * set to false, and a dialog shows the error message unless the code is "3" or there is no
     * message.
     */
    override fun onChanged(result: PaymentResponse?) {
        result?.run {
            this.result?.payments?.run {
                loadPayments(this)
                paymentViewModel?.getPayments()?.removeObserver(this@PaymentListFragment)

                return
            }

            paymentViewModel?.setVisible(false)

            if (this.code != "3") {
                this.error?.message?.let { message ->
                    binding?.run {
                        UiHelpers
                            .showDialog(
                                this.root.context,
                                getString(R.string.network_alert_title),
                                message,
                                getString(R.string.btn_confirm),
                                PaymentDismissListener
                            )
                    }
                }
            }
        }

        paymentViewModel?.getPayments()?.removeObserver(this@PaymentListFragment)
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
        return inflateBinding(inflater, R.layout.fragment_payment_list, container)
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancels any pending request and detaches the observer, so no result reaches a fragment that
     * has left its activity.
     */
    override fun onDetach() {
        super.onDetach()

        paymentViewModel?.cancelPayment()
        paymentViewModel?.getPayments()?.removeObserver(this@PaymentListFragment)
    }


    /**
     * A single shared listener; the error dialog's confirm button just closes the dialog.
     */
    object PaymentDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }


}
