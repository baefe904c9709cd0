/*
 * Shows a paged, searchable list of reference contents for one chosen category. Categories arrive
 * through the arguments that newInstance builds; initData creates the adapter and view model,
 * sends the first page request and observes the response LiveData, which onChanged merges into
 * references. Search, category change and load-more all call loadReferenceList with the shared
 * state siteCode, selectedIndex, searchKeyword and pageNumber. Search and category change reset
 * pageNumber to 1, so onChanged replaces the list instead of appending. initData runs in onCreate
 * before setupViews in onActivityCreated, which binds the adapter and view model it created.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import text.span.UiHelpers
import ui.listener.IndexListener
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SearchBinding
import com.telbemex.siwonlectureroom.data.network.ReferenceResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DividerItemDecoration
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter2
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.ReferenceContentClickListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import com.telbemex.siwonlectureroom.viewmodel.ReferenceViewModel

class MyClassReferenceFragment : BindingFragment<SearchBinding>(), View.OnClickListener,
    Observer<ReferenceResponse?> {
    /**
     * Index into categories of the category being loaded; starts at 0 and only the category dialog
     * changes it.
     */
    private var selectedIndex = 0
    private var viewModel: ReferenceViewModel? = null
    private var adapter: ReferenceAdapter2? = null
    private var categories = ArrayList<Category>()
    private var references = ArrayList<ReferenceContent>()
    /**
     * Device id read from AppPreferences and sent as the first argument of every list request;
     * stays "" if there is no context.
     */
    private var siteCode: String = ""
    /**
     * Page number, counted from 1 and sent as a string; onChanged clears the list only when it is
     * 1, so every new query must reset it before loading.
     */
    private var pageNumber = 1
    /**
     * Kept in step with the search box by afterTextChanged, so typing alone changes the next
     * request but does not start one.
     */
    private var searchKeyword = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, R.layout.fragment_reference, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so adapter and viewModel are ready when setupViews binds
        // them.
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        displayPageInfo("MyClassFragment",true,getString(R.string.menu_reference),false)

        setupViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only when the fragment becomes visible again, displayPageInfo is reapplied with
        // different flags from those used on first creation.
        if (hidden == false) {

            displayPageInfo("MyClassFragment",false, getString(R.string.menu_reference), false, false, false)
        }
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onChanged(response: ReferenceResponse?) {

        // A null response is ignored and does not stop the loading state.
        if (response == null) {
            return
        }

        response.result?.contents?.let {
            // The first page replaces earlier results: after three pages of 20, a new search
            // clears those 60 items before adding the new ones.
            when (pageNumber) { 1 -> references.clear()}
            // An empty first page still replaces the list and its count; an empty later page ends
            // paging, leaving the loading-more flag set.
            if (it.isNotEmpty() || pageNumber == 1) {
                references.addAll(it)
                binding?.run {
                    // The keyword binding gets the total count as text, for example "40" after two
                    // pages of 20.
                    keyword = references.size.toString()
                    // Set to true exactly when no references are held.
                    viewModel?.listVisible?.set(references.isEmpty())
                    adapter?.setReferenceList(references)
                    adapter?.setLoadingMore(false)
                    viewModel?.stopLoading()
                }
            }
        }

        // The error message, if present, is shown separately from contents, so one response can
        // both update the list and raise an alert.
        response.error?.message?.let {
            binding?.run {
                UiHelpers.showAlertDialog(root.context, getString(R.string.network_alert_title), it, getString(
                    R.string.btn_confirm), DismissDialogListener)
            }
        }

        // Reached by every non-null response, even when the contents branch was skipped.
        viewModel?.stopLoading()

    }

    private fun initData() {
        // With no arguments the list stays empty, and the loads in initData and resetAndSearch are
        // then skipped.
        arguments?.getParcelableArrayList<Category>(CATEGORY_LIST_KEY)?.let {
            categories.addAll(it)
        }

        context?.let {
            val preferences = AppPreferences(it)
            // If no device id is stored, DeviceIdManager is constructed before the id is read
            // again.
            if ( preferences.getDeviceId().isEmpty()) {
                DeviceIdManager(it)
            }
            siteCode = preferences.getDeviceId() }

        //itemClick
        val itemClickListener = object : ReferenceContentClickListener {
            override fun onReferenceClick(referenceContent: ReferenceContent) {
                if (activity == null) {
                    return
                }
                // Items marked studentDown "y" open their detail only when useYn is also "y", and
                // show the join alert otherwise; other items open at once. Both checks ignore
                // case.
                if ( referenceContent.studentDown.equals("y", ignoreCase = true)) {
                    // Check permission
                    if ( referenceContent.useYn.equals("y", ignoreCase = true)) {
                        (activity as? NewMainActivity)?.showReferenceDetail(referenceContent)
                    }
                    else {
                        showJoinRequiredAlert()
                    }
                }else {
                    (activity as? NewMainActivity)?.showReferenceDetail(referenceContent)
                }
            }
        }
        adapter = ReferenceAdapter2(itemClickListener, context)

        // The view model is scoped to this fragment, and cancelReference is called before every
        // first-page load here, in resetAndSearch and on category change; load-more skips it.
        viewModel = ViewModelProvider(this, ReferenceViewModel.Factory()).get(ReferenceViewModel::class.java)
        viewModel?.cancelReference()
        if (categories.isNotEmpty()) {
            viewModel?.startLoading()
            // The first request uses index 0, an empty keyword, page 1, and "" when there is no
            // login token.
            viewModel!!.loadReferenceList(siteCode, getLoginToken()?:"", categories[selectedIndex].siteCate, searchKeyword, pageNumber.toString())
        }
        // The fragment is both lifecycle owner and observer, so onChanged gets the response for
        // every page.
        viewModel?.getReferenceList()?.observe(this, this)
    }

    /**
     * on cancel search text
     * @param v
     */
    private fun onCancelSearch(v: View) {
        // Cancel keyword

        hideKeyboard(v)
        // Clearing the text also fires afterTextChanged; the keyword is reset but no new request
        // is sent.
        binding?.run {
            searchInput.text.clear()
            searchKeyword = "" }
    }

    private fun setupViews() {
        binding?.run {
            item = viewModel
            clickListener = this@MyClassReferenceFragment
            resultList.adapter = adapter
            resultList.addItemDecoration(DividerItemDecoration(R.drawable.divider_reference))
            adapter?.attachLoadMoreListener(resultList, object : RefreshListener {
                override fun onRefresh() {
                    // Increased before the request, so the response arrives with pageNumber above
                    // 1 and onChanged appends it.
                    pageNumber++
                    viewModel?.loadReferenceList(siteCode, getLoginToken()?:"", categories[selectedIndex].siteCate , searchKeyword , pageNumber.toString())
                } })
            // Shows the selected category name, or "" when there are no categories.
            query = if (categories.isEmpty()) "" else categories[selectedIndex].siteName
            // The count reads "0" until the first response arrives.
            keyword = "0"
            searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener { override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // The keyboard search action does the same reset as the search button and
                    // consumes the event; other actions pass through.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        resetAndSearch()
                        return true
                    }
                    return false
                }
            })
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    s ?: return
                    // detailVisible is false while text is present and true once the box is empty.
                    if (s.isNotEmpty()) {
                        viewModel?.detailVisible?.set(false)
                    } else {
                        viewModel?.detailVisible?.set(true)
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    searchKeyword = editable.toString()

                }
            })
        }

        displayPageInfo("MyClassListFragment",true,getString(R.string.menu_reference),false)
    }

    private fun resetAndSearch() {
        // Resetting to page 1 makes onChanged replace the list rather than append.
        pageNumber = 1
        binding?.run {
            val view = root
            hideKeyboard(view)
            viewModel?.cancelReference()
            if (categories.isNotEmpty()) {
                viewModel?.startLoading()
                viewModel?.loadReferenceList(siteCode, getLoginToken()?:"", categories[selectedIndex].siteCate , searchKeyword, pageNumber.toString())
            } }


    }


    /**
     * Displays category list and applies the user's choice
     */
    private fun showCategoryDialog(context: Context) {
        // Names keep the order of categories, so the index picked in the dialog is a direct index
        // into categories.
        val temp = ArrayList<String>()
        for (category in categories) { temp.add(category.siteName) }
        if (temp.isEmpty()) {
            return }
        val categoryArray = temp.toTypedArray()
        UiHelpers.showSingleChoiceDialog(
            context,
            getString(
                R.string.select_language_title
            ),
            categoryArray,
            getString(R.string.btn_confirm),
            getString(R.string.btn_cancel),
            object : IndexListener { override fun onIndexChanged(index: Int) {
                // Choosing the current category does nothing; another one resets to page 1, shows
                // its name in emptyText and reloads with the current keyword.
                if (selectedIndex != index) {
                    pageNumber = 1
                    binding?.run {
                        this.emptyText.text = categoryArray[index]
                        selectedIndex = index
                        viewModel?.cancelReference()
                        viewModel?.startLoading()
                        viewModel?.loadReferenceList(siteCode, getLoginToken()?:"", categories[selectedIndex].siteCate, searchKeyword, pageNumber.toString()) }
                }
            } }, selectedIndex
        )
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // Both the category area and its button open the same dialog.
            R.id.fl_category, R.id.ib_category -> {
                // show selection dialog
                showCategoryDialog(v.context)
            }
            R.id.ib_search -> {
                resetAndSearch()
            }
            R.id.ib_cancel -> {
                onCancelSearch(v)
            }

        }

    }

    private fun showJoinRequiredAlert() {
        context?.let {
            // Confirm dialog with an empty title; the user must have joined to open this item.
            UiHelpers.showConfirmDialog(
                it,
                "",
                it.getString(R.string.alert_mas_only_joined),
                it.getString(R.string.btn_confirm),
                NoOpClickListener,
                NoOpDismissListener
            ) }

    }

    companion object {
        /**
         * @param categoryList categories to show
         */
        fun newInstance(categoryList: ArrayList<Category>): MyClassReferenceFragment {
            // The categories travel in the arguments bundle and are read back under the same key
            // in initData.
            val fragment = MyClassReferenceFragment()
            val bundleArgs = Bundle()
            bundleArgs.putParcelableArrayList(
                CATEGORY_LIST_KEY,
                categoryList
            )
            fragment.arguments = bundleArgs
            return fragment
        }

        private const val CATEGORY_LIST_KEY = "category_list"
    }
}
