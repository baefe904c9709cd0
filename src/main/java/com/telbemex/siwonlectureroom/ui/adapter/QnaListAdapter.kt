/*
 * Shows 1:1 inquiry entries in a RecyclerView and drives paged loading for them. The host replaces
 * the list with updateItems or appends a page with addItems; both drop entries without a usable
 * site before calling notifyDataSetChanged. addPaginationListener watches scrolling and calls the
 * host's RefreshListener near the end of the list. After that call it blocks further calls through
 * the loading flag until the host calls setLoading(false). Each bound row gets the click callback
 * and the entry. It also gets a status text and color from its state, a bracketed site/type title
 * line and the date part of wDate.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.OneOnOneBinding
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne
import com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener

/**
 * 1:1 문의 리사이클러뷰 어댑터
 */
class QnaListAdapter(
    private val mItemClickCallback: OneOnOneClickListener
) : RecyclerView.Adapter<QnaListAdapter.QnaViewHolder>() {
    // ViewHolder
    class QnaViewHolder(val itemBinding: OneOnOneBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Replaced by updateItems; addItems appends a later page.
     */
    private var items = arrayListOf<OneOnOne>()
    /**
     * Set to true when a page request is fired and cleared only through setLoading. While it is
     * true, scrolling never requests another page.
     */
    private var loading: Boolean = false
    private var lastVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * 어댑터 아이템 데이터 업데이트
     */
    fun updateItems(qnaList: List<OneOnOne>) {
        items.clear()
        items.addAll(filterValidItems(qnaList))
        notifyDataSetChanged()
    }

    fun addItems(qnaList: List<OneOnOne>) {
        items.addAll(filterValidItems(qnaList))
        notifyDataSetChanged()
    }

    fun addPaginationListener(view: RecyclerView, listener: RefreshListener) {
        view.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    recyclerView.layoutManager.also { it ->
                        if (it is LinearLayoutManager) {
                            visibleItemCount = recyclerView.childCount
                            totalItemCount = it.itemCount
                            firstVisibleItem = it.findFirstVisibleItemPosition()
                            lastVisibleItem = it.findLastVisibleItemPosition()

                            // Fires when the items off screen number no more than the first
                            // visible position plus one. Example: 20 items, 8 attached children
                            // and first visible position 11 give 12 <= 12, so the next page is
                            // requested. At position 3 the same list gives 12 <= 4, so nothing
                            // happens. A list short enough to show every item passes the test at
                            // position 0.
                            if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + 1)) {
                                listener.onRefresh()
                                loading = true
                            }
                        }
                    }
                }
            }
        })
    }

    private fun filterValidItems(list: List<OneOnOne>): List<OneOnOne> {
        val items = arrayListOf<OneOnOne>().apply {
            addAll(list)
        }

        // Keeps list order and drops any entry whose site is null, empty or the literal text
        // "null". The input list itself is copied and not modified.
        return items.fold(arrayListOf()) { array, model ->
            if (model.site.isNullOrEmpty() || model.site == "null") { array }
            else { array.apply { add(model) } }
        }
    }

    /**
     * @Override
     * RecyclerView의 전체 Item 개수를 반환한다.
     */
    override fun getItemCount(): Int = items.size

    /**
     * @Override
     * RecyclerView에 1개의 ViewHolder를 생성해야 할 때 자동 호출된다.
     * @param parent RecyclerView
     * @param viewType 항목 ViewTyep
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QnaViewHolder {
        val binding = DataBindingUtil.inflate<OneOnOneBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_qna,
            parent,
            false
        )

        return QnaViewHolder(binding)
    }

    /**
     * @Override
     * 아이템의 정보를 UI에 바인드 한다.
     */
    override fun onBindViewHolder(holder: QnaViewHolder, position: Int) {
        holder.itemBinding.apply {
            // The host's OneOnOneClickListener is handed to the layout through the userProfile
            // variable.
            userProfile = mItemClickCallback
            oneOnOne = items[position]

            val ctx = root.context
            // Only states "1", "2" and "3" set the status text and color; other states clear
            // the status text.
            when (items[position].state) {
                "1" -> {
                    dateValue = ctx.getString(R.string.qna_status_1)
                    mTvContent.setTextColor(ContextCompat.getColor(ctx, R.color.color_state_pending))
                }

                "2" -> {
                    dateValue = ctx.getString(R.string.qna_status_2)
                    mTvContent.setTextColor(ContextCompat.getColor(ctx, R.color.color_state_processing))
                }

                "3" -> {
                    dateValue = ctx.getString(R.string.qna_status_3)
                    mTvContent.setTextColor(ContextCompat.getColor(ctx, R.color.color_state_complete))
                }

                else -> {
                    dateValue = ""
                }
            }

            // The title line has the form "[site/askType] subject". site is never empty here
            // because filterValidItems removed those entries.
            contentValue = "[${items[position].site}/${items[position].askType}] ${items[position].subject}"
            // Only the text before the first space of wDate is shown, so a date followed by a time
            // keeps just the date. A value with no space is shown whole.
            titleValue = items[position].wDate.split(" ")[0]
        }
    }
}
