/*
 * Shows FAQ entries filtered by a category spinner and opens a detail screen for a tapped entry.
 * onCreate builds the adapter and view model, starts the FAQ load and observes its response. The
 * first non-null response fills the spinner with a leading "all" label plus each category name
 * whose category holds at least one FAQ, and then the observer detaches itself. onActivityCreated
 * hands the adapter from onCreate to the recycler view and wires the spinner. Spinner choices go
 * through the view model's maps to pick the list the adapter shows, and onDetach cancels any
 * pending request.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemListBaseBinding
import com.telbemex.siwonlectureroom.data.network.FaqResponse
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.data.network.dto.FaqCategory
import com.telbemex.siwonlectureroom.ui.adapter.FaqAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.FaqClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.FaqViewModel

/**
 * Acts as its own observer of the view model's FAQ response, so onChanged fills the spinner.
 */
class FaqListFragment : BindingFragment<ItemListBaseBinding>(), Observer<FaqResponse> {
    /**
     * Created in onCreate and assigned to the recycler view in setupViews, which runs later, so
     * the recycler gets a non-null adapter.
     */
    private var adapter: FaqAdapter? = null
    private var viewModel: FaqViewModel? = null

    // Makes the dropdown as wide as the spinner once it has been laid out.
    private class DropdownWidthRunnable(private val binding: ItemListBaseBinding) : Runnable {
        override fun run() {
            binding.categorySpinner.dropDownWidth = binding.categorySpinner.width
        }
    }


    inner class CategorySelectedListener(private val binding: ItemListBaseBinding) :
        AdapterView.OnItemSelectedListener {
        /**
         * Spinner position i indexes the label list built in onChanged, where index 0 is the "all"
         * label and later indexes are category names.
         */
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
            if (adapterView != null) {
                binding.root.context.let { context ->
                    val typeface = loadFont(context, R.font.kr_regular)
                    (view as TextView)
                    typeface?.let { view.typeface = it }
                    view.includeFontPadding = false
                        // Example: with labels ["all", "A", "B"], picking i = 2 gives "B",
                        // categoryCodeMap["B"] gives its code, and categoryMap[code].faq becomes
                        // the shown list.
                        val item: String = adapterView.getItemAtPosition(i) as String
                    viewModel?.let {vm->
                        item.let {
                            if(i != 0){
                                val categoryCode: String? =
                                    vm.categoryCodeMap[it]
                                var faqRequest: FaqCategory? =
                                    vm.categoryMap[categoryCode]
                                // If the name or code has no match, the adapter keeps its current
                                // list.
                                faqRequest?.let {it->
                                    adapter?.setFaqList(it.faq)
                                }
                            }else{
                                // Position 0 restores every FAQ, and the name map is passed along
                                // with it.
                                adapter?.updateFaqs(vm.allFaqs, vm.categoryNameMap)
                            }
                        }
                    }
                }
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }
    }
    private fun setupViews() {
        moveToTab("고객센터_자주하는질문_화면")
        binding?.let { w ->

            with(w.rvFaqList) {
                // No item animations run when the adapter's list is swapped on a category change.
                itemAnimator = null
                adapter = this@FaqListFragment.adapter
            }

            // Posting defers the width copy until after layout, when the spinner width is known.
            w.categorySpinner.post(DropdownWidthRunnable(w))
            w.setItemSelectedListener(CategorySelectedListener(w))

        }

    }
    private fun openFaqDetail(faq: Faq) {
        activity?.let { activity ->
            with(Intent(activity, FaqNoticeDetailActivity::class.java)) {
                putExtra("param_faq_data", faq)
                startActivity(this)
            }
        }
    }

    private fun initViewModel() {
        // A tap logs the entry's sno and opens the detail screen with that entry.
        adapter = FaqAdapter(object : FaqClickListener {
            override fun onFaqClick(faq: Faq) {
                AppLogger.log("DEV", "faq.sno = " + faq.sno)
                openFaqDetail(faq)
            }
        })
        val owner: ViewModelStoreOwner = this
        viewModel = ViewModelProvider(
            owner, FaqViewModel.FaqViewModelFactory()
        )[FaqViewModel::class.java]
        // A missing login token is sent as an empty string.
        viewModel?.loadFaqs(loginToken ?: "", "")
        // Registered with this fragment as lifecycle owner, so updates arrive only while it is at
        // least started.
        viewModel?.faqResponse?.observe(this, this)
    }

    /**
     * Builds the spinner labels once, because a non-null response removes the observer at the end.
     */
    override fun onChanged(response: FaqResponse?) {
        response?.let {
            binding?.let { base ->
                val list: ArrayList<String> = ArrayList()
                list.add(
                    0,
                    getString(R.string.total_course)
                ) // "전체" 로 표시하기 위함
                viewModel?.let { vm ->
                    val codeList: List<String> = vm.categoryNameMap.values.toList()
                    val codeMap = vm.categoryCodeMap
                    val categoryMap = vm.categoryMap
                    codeList.forEach { code ->
                        codeMap.get(code)?.let {
                            val category = categoryMap.get(it)
                            if(category != null && category.faq.size > 0){
                                list.add(code)
                            }
                        }
                    }
                    base.setItems(list)
                }

            }
            // Called even when binding is null, so later emissions are ignored either way.
            viewModel?.faqResponse?.removeObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, R.layout.fragment_faq_list, container)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()

    }

    override fun onDetach() {
        super.onDetach()
        // The pending load is cancelled and the observer removed, so no response reaches the
        // fragment after it leaves its activity.
        viewModel?.run {
            cancelFaqRequest()
            faqResponse.removeObserver(this@FaqListFragment)
        }
    }

    override fun clearViews() {}

    companion object FaqListFragmentFactory {
        /**
         * Returns a new instance with no arguments, and all setup happens in the lifecycle
         * callbacks.
         */
        fun create(): FaqListFragment {
            return FaqListFragment()
        }
    }
}
