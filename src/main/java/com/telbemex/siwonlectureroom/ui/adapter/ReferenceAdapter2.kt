/*
 * Shows reference entries, where notice entries get a fixed prefix label and others get their
 * number. Tapping a row passes the bound item to `referenceClickCallback`.
 * `attachLoadMoreListener` watches scrolling and calls `RefreshListener.onRefresh` once the end of
 * the list is close. It then blocks further calls until the caller clears the flag with
 * `setLoadingMore(false)`. `setReferenceList` replaces the whole list and redraws every row.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ReferenceBinding
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent
import com.telbemex.siwonlectureroom.ui.listener.ReferenceContentClickListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener

class ReferenceAdapter2(
    private val referenceClickCallback: ReferenceContentClickListener,
    private val context: Context?
) : RecyclerView.Adapter<ReferenceAdapter2.ReferenceViewHolder>()
{

    class ReferenceViewHolder(val itemBinding: ReferenceBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    private var referenceList: List<ReferenceContent>? = null
    /**
     * Set to true when a page is requested, and cleared only through `setLoadingMore`. While it is
     * true, scrolling triggers no further requests.
     */
    private var loadingMore = false
    private var firstVisiblePosition = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var lastVisiblePosition = 0

    override fun getItemCount() = referenceList?.size ?: 0

    override fun onBindViewHolder(holder: ReferenceViewHolder, position: Int) {
        referenceList?.let { referenceList ->
            holder.itemBinding.content = referenceList[position]

            context?.let {
                // The check ignores case, so "Y" also marks a notice. Notices show a fixed prefix
                // string in the completed-state colour instead of their number. When no context
                // was given, this block is skipped and the body text is left as it is.
                if(referenceList[position].notice.equals("y", true)){
                    holder.itemBinding.bodyText.text = it.getString(R.string.customer_center_notice_prefix)
                    holder.itemBinding.bodyText.setTextColor(ContextCompat.getColor(it, R.color.color_state_complete))
                } else {
                    holder.itemBinding.bodyText.text = referenceList[position].num
                    holder.itemBinding.bodyText.setTextColor(ContextCompat.getColor(it, R.color.color_3b3b3b))
                }
            }

            //클릭이벤트
            holder.itemBinding.rootLayout.setOnClickListener(object : View.OnClickListener{
                // The item is read from the binding when the tap happens, so the tap reports
                // whatever item the holder shows at that moment.
                override fun onClick(view : View){
                    holder.itemBinding.content?.let{
                        referenceClickCallback.onReferenceClick(it)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferenceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ReferenceBinding>(
            layoutInflater, R.layout.item_reference, parent, false
        )
        return ReferenceViewHolder(binding)
    }

    /**
     * Callers pass false after a page arrives, so that the next near-end scroll can request
     * another page.
     */
    fun setLoadingMore(loading: Boolean) {
        loadingMore = loading
    }

    /**
     * Each call adds a new scroll listener, and all of them share this adapter's loading flag.
     */
    fun attachLoadMoreListener(view: RecyclerView, listener : RefreshListener) {

        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The end-of-list check runs only for a `LinearLayoutManager`; with any other
                // layout manager, no page is ever requested.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Request the next page once the end of the list comes into view
                    if (!loadingMore && (totalItemCount - visibleItemCount) <= firstVisiblePosition + 1) {


                        // Example: with 20 items, 5 on screen and the first visible at 14, 20-5=15
                        // ≤ 15, so a page is requested. With the first visible at 13, 15 ≤ 14
                        // fails and nothing happens.
                        listener.onRefresh()
                        // The flag is set after `onRefresh` returns, so a `setLoadingMore(false)`
                        // made inside `onRefresh` is overwritten.
                        loadingMore = true
                    }
                }
            }
        })
    }


    fun setReferenceList(referenceList: List<ReferenceContent>) {
        // Replaces the list outright. To append a page, the caller passes the combined list.
        this.referenceList = referenceList
        notifyDataSetChanged()
    }

}
