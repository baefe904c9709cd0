/*
 * Search screen that keeps up to ten recent search terms in AppPreferences, runs searches through
 * ContentsSearchViewModel and shows the results grouped into sections by site. setupData loads the
 * recent terms and builds the result adapter before setupViews attaches the adapters, creates the
 * view model and subscribes this activity to its search results. performSearch saves the term,
 * cancels any running search and starts a new one. onChanged then either fills the sectioned list
 * or toggles the empty and loading flags. Picking a result returns it to the caller under the
 * "data_contents" extra with RESULT_OK and finishes.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.BaseSearchBinding
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents
import com.telbemex.siwonlectureroom.data.network.dto.Sites
import com.telbemex.siwonlectureroom.ui.adapter.CourseAdapter2
import com.telbemex.siwonlectureroom.ui.adapter.SearchAdapter
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener
import com.telbemex.siwonlectureroom.ui.listener.TextActionListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel
import app.obvelio.login.Constants
import text.span.DialogHelperInstance
import ui.section.Section
import ui.section.SectionAdapter

class SearchActivity : BaseActivity<BaseSearchBinding>(), View.OnClickListener, TextActionListener,
    Observer<SearchResponse> {
    /**
     * Read from the intent under the brightness pref key, and -1 when the extra is absent.
     */
    private var initialOffset: Float = -1f
    /**
     * Created anew for each result that has a sites list, and released before replacement and in
     * onDestroy.
     */
    private var sectionAdapter: SectionAdapter? = null
    private var resultAdapter: CourseAdapter2? = null
    /**
     * Newest term first, and every change is written back to AppPreferences as
     * progressTempStrings.
     */
    private var recentSearches: ArrayList<String> = ArrayList()
    private var recentAdapter: SearchAdapter? = null
    /**
     * Stays null until setupViews runs, so the safe calls before that point do nothing.
     */
    private var viewModel: ContentsSearchViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogHelperInstance.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)

        bindContentView(R.layout.activity_search)

        // setupData must run first, because setupViews attaches recentAdapter and reads
        // initialOffset and recentSearches.
        setupData()
        setupViews()
    }

    private fun setupData() {
        // Runs before the read on the next line, so on the first launch the older search list has
        // already been copied into progressTempStrings.
        loadRecentSearchesFromPrefs()
        recentSearches = AppPreferences(this).progressTempStrings
        recentAdapter = SearchAdapter(this)
        recentAdapter?.updateSearchList(recentSearches)

        resultAdapter = CourseAdapter2(object : SearchContentsSelectListener {
            override fun onSearchContentsSelect(contents: SearchContents) {
                AppLogger.log("DEV", "cname = "+contents.cname+", cno = "+contents.cno+", siteCate = "+contents.siteCate)
                val intent = Intent()
                intent.putExtra("data_contents", contents)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        intent?.let {
            initialOffset = it.getFloatExtra(Constants.PrefKey.accessor.brightness, -1f)
        }
    }

    private fun setupViews() {
        logUserEvent("검색_화면")
        getBinding()?.run {
            secondList.adapter = recentAdapter
            clickListener = this@SearchActivity
            listView.addItemDecoration(VerticalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.grid_vertical_spacing)))

            // The view model is kept in a field so that listeners, onChanged and onDestroy can
            // reach it.
            val vm = ViewModelProvider(this@SearchActivity, ContentsSearchViewModel.Factory()).get(ContentsSearchViewModel::class.java)
            setViewModel(vm)
            vm.emptyVisible.set(false)
            // This activity is the observer itself, so every SearchResponse the view model posts
            // arrives in onChanged.
            vm.getSearchResults().observe(this@SearchActivity, this@SearchActivity)
            viewModel = vm
            topBar?.searchInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // An empty text tells performSearch to read the input field, and true saves
                    // the term to the recent list.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch("", true)
                        return true
                    }
                    return false
                }
            })
            topBar?.searchInput?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(seq: CharSequence?, start: Int, before: Int, count: Int) {
                    seq?.let {
                        // A null sequence leaves keywordVisible unchanged.
                        if (seq.isNotEmpty()) {
                            viewModel?.keywordVisible?.set(true)
                        } else {
                            viewModel?.keywordVisible?.set(false)
                        }
                    }
                }
            })
        }
        applyInitialOffset(initialOffset)
        refreshRecentSearches()
        showKeyboardDelayed()
    }

    // The offset passed in the intent is currently not applied.
    private fun applyInitialOffset(offset: Float) {
    }

    private fun showKeyboardDelayed() {
        getBinding()?.let {
            try {
                // The 300 ms delay lets the layout settle before focus is requested; a failure
                // only records a message.
                Handler().postDelayed(FocusEditTextRunnable(it), 300)
            } catch (e: Exception) {
                recordMessage("SearchActivity - showKeyBoard")
            }
        }
    }

    /**
     * Runs its migration once: the first call sets the check flag and copies a non-empty older
     * search list into progressTempStrings, and later calls do nothing.
     */
    private fun loadRecentSearchesFromPrefs() {
        val pref = AppPreferences(this)
        if (!pref.getSearchListCheck()) {
            pref.setSearchListCheck(true)
            if (pref.getSearchList().size > 0) {
                pref.saveProgressTempStrings(pref.getSearchList())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputMethodLeak(this)
        // Detaching the observer, releasing the section adapter and cancelling the search stop
        // late responses from reaching a destroyed screen.
        viewModel?.getSearchResults()?.removeObserver(this)
        sectionAdapter?.release()
        viewModel?.cancelSearch()
    }

    override fun onUrlClick(text: String) {
        AppLogger.log("DEV","검색기록 개별삭제 : text = "+text)
        // Removes the first equal entry; addRecentSearch does not add duplicates, so at most one
        // match exists.
        recentSearches.remove(text)
        AppPreferences(this).saveProgressTempStrings(recentSearches)
        refreshRecentSearches()
    }

    private fun refreshRecentSearches() {
        recentAdapter?.updateSearchList(recentSearches)
        recentAdapter?.notifyDataSetChanged()
        // resultVisible is true only when the recent list is empty, for example right after
        // clearRecentSearches.
        viewModel?.resultVisible?.set(!(recentSearches.size > 0))
    }

    override fun onTitleClick(text: String) {
        getBinding()?.topBar?.searchInput?.setText(text)
        // Passes save as false, so tapping a recent term searches it without reordering the list.
        performSearch(text, false)
    }

    /**
     * Every path calls stopLoading. A result with sites sets emptyVisible to true and
     * loadingVisible to false and builds sections. A result without sites, or a response without a
     * result, clears the list and sets emptyVisible to false and loadingVisible to true. A null
     * response only stops loading.
     */
    override fun onChanged(response: SearchResponse?) {
        response?.let {
            it.result?.let { res ->
                viewModel?.emptyVisible?.set(true)
                viewModel?.loadingVisible?.set(false)
                res.sites?.run {
                    resultAdapter?.updateCourses(ArrayList())
                    // The previous section adapter is released before showSearchResults creates
                    // its replacement.
                    sectionAdapter?.release()
                    showSearchResults(this)
                    viewModel?.stopLoading()
                    return
                } ?: kotlin.run {
                    resultAdapter?.updateCourses(ArrayList())
                    viewModel?.emptyVisible?.set(false)
                    viewModel?.loadingVisible?.set(true)
                    viewModel?.stopLoading()
                    return
                }
            } ?: kotlin.run {
                resultAdapter?.updateCourses(ArrayList())
                viewModel?.emptyVisible?.set(false)
                viewModel?.loadingVisible?.set(true)
            }
        }
        viewModel?.stopLoading()
    }

    private fun showSearchResults(list: ArrayList<Sites>) {
        getBinding()?.run {
            // The LinkedHashMap keeps site order, and both the flattening and the header building
            // iterate it in that order, so each section start matches an index in the flattened
            // list.
            val siteDataMap = groupSitesByName(list)

            resultAdapter?.updateCourses(flattenContents(siteDataMap))

            if (resultAdapter is RecyclerView.Adapter<*>) {
                // SectionAdapter wraps the flat result adapter and adds headers from
                // item_course_section, writing each title into tv_section.
                sectionAdapter = SectionAdapter(root.context, R.layout.item_course_section, R.id.tv_section, listView, resultAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            }
            sectionAdapter?.setSections(buildSectionHeaders(siteDataMap).toTypedArray())

            listView.adapter = sectionAdapter
        }
    }

    /**
     * Concatenates the per-site lists in map order, so sites A with 3 items and B with 2 give five
     * items: A0, A1, A2, B0, B1.
     */
    private fun flattenContents(siteDataMap: LinkedHashMap<String, ArrayList<SearchContents>>): ArrayList<SearchContents> {
        val totals = ArrayList<SearchContents>()
        for (siteName in siteDataMap.keys) {
            siteDataMap[siteName]?.let {
                totals.addAll(it)
            }
        }
        return totals
    }

    /**
     * Each section starts at the running item count. For example, A with 3 items, B with 0 and C
     * with 2 give sections at 0 for A and at 3 for C, and B is skipped. The title is formatted
     * from the first item's site and the item count.
     */
    private fun buildSectionHeaders(siteDataMap: LinkedHashMap<String, ArrayList<SearchContents>>): ArrayList<Section> {
        var count = 0
        val index = 0
        val sections = ArrayList<Section>()
        for (siteName in siteDataMap.keys) {
            siteDataMap[siteName]?.let { data ->
                if (data.size > 0) {
                    sections.add(
                        Section(count, getString(R.string.section_title_format, data[index].site, data.size.toString()), data[index].site))
                    count += data.size
                }
            }
        }
        return sections
    }

    /**
     * If a site name repeats, the later contents replace the earlier ones, while the key keeps its
     * first insertion position.
     */
    private fun groupSitesByName(list: ArrayList<Sites>): LinkedHashMap<String, ArrayList<SearchContents>> {
        val keys = LinkedHashMap<String, ArrayList<SearchContents>>()
        for (site in list) {
            keys[site.site] = site.contents
        }
        return keys
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ib_back -> {
                hideKeyboardFromView(v)
                finish()
            }
            R.id.ib_search -> {
                hideKeyboardFromView(v)
                performSearch("", true)
            }
            R.id.tv_remove_all -> {
                hideKeyboardFromView(v)
                clearRecentSearches()
            }
            R.id.ib_cancel -> {
                // Setting empty text also triggers onTextChanged, which sets keywordVisible to
                // false.
                getBinding()?.topBar?.searchInput?.setText("")
                viewModel?.keywordVisible?.set(false)
                viewModel?.emptyVisible?.set(false)
                viewModel?.loadingVisible?.set(false)
            }
        }
    }

    private fun clearRecentSearches() {
        // The cleared list is then replaced by a new empty one, and that list is saved and shown.
        recentSearches.clear()
        recentSearches = java.util.ArrayList<String>()
        AppPreferences(this).saveProgressTempStrings(recentSearches)
        refreshRecentSearches()
        viewModel?.loadingVisible?.set(false)
    }

    /**
     * A new term goes to the front and an existing term keeps its position. Adding an eleventh
     * term gives a size of 11, and removeAt(10) drops the oldest. The list is saved and refreshed
     * even when the term was a duplicate.
     */
    private fun addRecentSearch(text: String) {
        var duplicate = false
        for (search in recentSearches) {
            if (text == search) {
                duplicate = true
            }
        }
        if (duplicate == false) {
            recentSearches.add(0, text)
        }
        if (recentSearches.size > 10) {
            recentSearches.removeAt(10) // 검색어 보관 최대 10개 유지
        }
        AppPreferences(this).saveProgressTempStrings(recentSearches)
        refreshRecentSearches()
    }

    /**
     * An empty text means the input field is used. An empty key starts nothing. Otherwise any
     * running search is cancelled before loading starts, so only the newest search stays active.
     */
    private fun performSearch(text: String, save: Boolean) {
        getBinding()?.run {
            hideKeyboardFromView(root)
            val key: String = if (TextUtils.isEmpty(text)) topBar?.searchInput?.text.toString() else text
            if (key.isNotEmpty()) {
                if (save) {
                    addRecentSearch(key)
                }
                viewModel?.cancelSearch()
                viewModel?.startLoading()
                viewModel?.searchContents(key)
            }
        }
    }
}
