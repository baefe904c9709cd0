/*
 * Shows a list of search strings as data-bound title rows that share a `TextActionListener`. The
 * first `updateSearchList` call inserts every row, and later calls diff the old list against the
 * new one. A string is its own identity, so a changed entry shows as one row removed and another
 * inserted rather than one row updated.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemTitleBinding
import com.telbemex.siwonlectureroom.ui.listener.TextActionListener

class SearchAdapter (private val listener: TextActionListener) :
    RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    class SearchViewHolder(val itemBinding: ItemTitleBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Null until the first update, which `getItemCount` reports as zero rows.
     */
    private var searchList: List<String>? = null

    override fun getItemCount() = searchList?.size ?: 0


    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        searchList?.let { searchList ->
            holder.itemBinding.title = searchList[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemTitleBinding>(
            layoutInflater, R.layout.item_search, parent, false
        )

        // The listener is bound once per holder, so rebinding a row changes only its title.
        binding.item = listener


        return SearchViewHolder(binding)
    }

    /**
     * Example: going from ["a","b"] to ["b","c"] removes "a", moves "b" to position 0 and inserts
     * "c".
     */
    fun updateSearchList(searchList: List<String>) {
        this.searchList?.let {
            // Implicitly compare new item to old one to see if anything has changed
            val diffResult = DiffUtil.calculateDiff(SearchDiffCallback(it, searchList))
            // Stored before dispatch, so the binds triggered by the dispatched updates read the
            // new strings.
            this.searchList = searchList
            diffResult.dispatchUpdatesTo(this)
        }?: let {
            this.searchList = searchList
            // With no earlier list, every string is announced as inserted from position 0.
            notifyItemRangeInserted(0, searchList.size)
        }
    }

    class SearchDiffCallback(private val oldList: List<String>,
                             private  val newList: List<String>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            return oldList[oldPos] == newList[newPos]
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // This only runs for pairs already found equal above, so it always returns true and a
            // matched row is never rebound.
            return newList[newPos] == oldList[oldPos]
        }
    }

}
