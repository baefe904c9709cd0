/*
 * Shows FAQ entries in a RecyclerView, binding each row to its Faq, a bracketed category title and
 * an expanded flag taken from the entry's registration date. setFaqList replaces the whole list
 * and redraws it. updateFaqs also stores the category-name map and animates only the changes that
 * FaqDiffCallback finds. A tap on a row's title goes to the FaqClickListener given at
 * construction.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import text.span.UiHelpers
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FaqItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.ui.listener.FaqClickListener

class FaqAdapter(private val faqClickCallback: FaqClickListener) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * This is null until the first list arrives, so getItemCount reports zero rows and updateFaqs
     * inserts the whole list instead of diffing.
     */
    private var faqList: List<Faq>? = null
    private var categoryNames: HashMap<String, String>? = null

    class FaqViewHolder(val itemBinding: FaqItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<FaqItemBinding>(LayoutInflater.from(parent.context),
                R.layout.item_faq, parent, false)
        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int = faqList?.size ?: 0

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        faqList?.let { faqList ->
            holder.itemBinding.faq = faqList[position]
            holder.itemBinding.title = "[" + categoryNames?.get(faqList[position].cate) + "]"
            // Only the part of regdate before the first space goes to UiHelpers.isRecent, together
            // with 7. An empty regdate skips the call and leaves the row collapsed.
            if (faqList[position].regdate.isNotEmpty()) {
                holder.itemBinding.expanded = UiHelpers.isRecent(
                        faqList[position].regdate.split(" ")[0], 7)
            } else {
                holder.itemBinding.expanded = false
            }

            // The click reads the faq currently on the binding instead of capturing position, so a
            // recycled holder reports the entry it shows at tap time.
            holder.itemBinding.llTitle.setOnClickListener { v ->
                holder.itemBinding.faq?.let {
                    faqClickCallback.onFaqClick(it)
                }
            }
        }
    }

    fun setFaqList(faqList: List<Faq>) {
        this.faqList = faqList
        notifyDataSetChanged()
    }

    fun updateFaqs(faqList: List<Faq>, categoryNames: HashMap<String, String>) {
        this.categoryNames = categoryNames
        val oldList = this.faqList
        if (oldList != null) {
            // The diff is computed while the old list is still in the field. The new list is
            // stored before dispatchUpdatesTo, so rows rebound by the notifications read the new
            // entries.
            val diffResult = DiffUtil.calculateDiff(FaqDiffCallback(oldList, this, faqList))
            this.faqList = faqList
            diffResult.dispatchUpdatesTo(this)
        } else {
            this.faqList = faqList
            notifyItemRangeInserted(0, faqList.size)
        }
    }

    private class FaqDiffCallback(val oldList: List<Faq>, adapter: FaqAdapter,
                                  val newList: List<Faq>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows match by question text, so two entries with the same question count as one item.
         * Whether a matched row changed then depends on Faq's equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].question == newList[newItemPosition].question
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }
}
