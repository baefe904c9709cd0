/*
 * Shows history entries in a RecyclerView, each row bound through data binding with its date,
 * three words joined by newlines, and flags marking the first and last rows. Callers hand whole
 * lists to submitList. The first list is inserted as one range, and later lists are diffed against
 * the held one, matching entries by setdate, so only changed rows are animated and rebound. The
 * list stays null until the first submitList, and getItemCount reports zero until then.
 */
package com.obvelio.tortator.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvelio.tortator.R
import com.obvelio.tortator.databinding.ItemHistoryBinding
import com.obvelio.tortator.model.dto.HistoryWords

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    /**
     * Null until the first submitList, and that null is what selects the insert-all path there.
     */
    private var items: List<HistoryWords>? = null

    class HistoryViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        items?.let {
            holder.binding.first = position == 0
            // With a single entry, position 0 is both the first and the last row.
            holder.binding.last = if (it.size == 1) true else position == it.size - 1
            holder.binding.date = it[position].setdate
            holder.binding.words = "${it[position].word1}\n${it[position].word2}\n${it[position].word3}"
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
        return HistoryViewHolder(
            DataBindingUtil.inflate(
                view,
                R.layout.item_history,
                parent,
                false
            )
        )
    }

    fun submitList(wordList: List<HistoryWords>) {
        items?.let { items ->
            val diffCallback = HistoryDiffCallback(items, wordList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // The new list is stored before dispatching so that rows rebound by the dispatched
            // updates read from it.
            this.items = wordList
            diffResult.dispatchUpdatesTo(this)
        }?: run {
            this.items = wordList
            // Example: a first list of three entries notifies inserts at positions 0 to 2.
            notifyItemRangeInserted(0, wordList.size)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class HistoryDiffCallback(
        private val oldItems: List<HistoryWords>,
        private val newItems: List<HistoryWords>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].setdate == newItems[newItemPosition].setdate

        /**
         * Whole entries are compared, so changed words under an unchanged date are rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
