/*
 * Lists Word entries in a RecyclerView, binding each row with its word, a time text built from
 * rmin and rsec, and a 1-based number taken from the row position. submitList follows two paths.
 * The first list is inserted whole, and later lists are diffed against the held one by lno and
 * dispatched as fine-grained updates. Until a list is submitted the adapter reports no rows.
 */
package com.obvelio.tortator.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvelio.tortator.R
import com.obvelio.tortator.databinding.ItemMissionBinding
import com.obvelio.tortator.model.dto.Word

class WordAdapter : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {
    private var items: List<Word>? = null

    class WordViewHolder(val binding: ItemMissionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        items?.let {
            // The two parts are joined as written, with no padding added here: values 3 and 5 give
            // 3:5.
            holder.binding.time = "${it[position].rmin}:${it[position].rsec}"
            holder.binding.word = it[position].word
            // Position 0 shows 1, so the number follows the row's place in the list, not its lno.
            holder.binding.number = (position + 1).toString()
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return WordViewHolder(
            DataBindingUtil.inflate(
                inflater, R.layout.item_mission, parent, false
            )
        )
    }

    fun submitList(wordList: List<Word>) {
        items?.let { items ->
            val diffCallback = WordDiffCallback(items, wordList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)

            // Stored before dispatch so that rebinds triggered by the updates read the new list.
            this.items = wordList
            diffResult.dispatchUpdatesTo(this)
        } ?: run {
            this.items = wordList
            notifyItemRangeInserted(0, wordList.size)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class WordDiffCallback(
        private val oldItems: List<Word>,
        private val newItems: List<Word>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // lno is the identity key: entries sharing it are treated as the same row, which can
            // move or change instead of being removed and inserted.
            return oldItems[oldItemPosition].lno == newItems[newItemPosition].lno
        }

        /**
         * Compares lno, word and remaining time, so an edited word keeping its lno is refreshed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.lno == newItem.lno &&
                    oldItem.word == newItem.word &&
                    oldItem.rmin == newItem.rmin &&
                    oldItem.rsec == newItem.rsec
        }

    }
}
