/*
 * Shows per-lecture progress rows that are data-bound to a `MyProgress` item and a shared click
 * presenter. `updateProgressList` fills the list in one insert on the first call and diffs on
 * later calls. The diff matches rows by `lname` and rebinds a matched row only when its `rate`
 * differs. Each bind also colours the value text by rate: blue when above zero, and the gray text
 * colour otherwise.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MyProgressBinding2
import com.telbemex.siwonlectureroom.data.network.dto.MyProgress
import com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener

class ProgressRateAdapter (private val progressRateCallback: MyProgressClickListener) :
    RecyclerView.Adapter<ProgressRateAdapter.ProgressRateViewHolder>() {
    class ProgressRateViewHolder(val itemBinding:  MyProgressBinding2) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    /**
     * Null until the first `updateProgressList` call; `getItemCount` then reports 0.
     */
    private var progressList: ArrayList<MyProgress>? = null

    override fun onBindViewHolder(holder: ProgressRateViewHolder, position: Int) {
        progressList?.let {
            holder.itemBinding.progress = it[position]

            val context = holder.itemBinding.root.context
            // Example: a rate of 35 gives blue, while 0 or any negative rate gives gray. Both
            // branches set the colour, so a recycled row never keeps the colour of an earlier
            // item.
            if(it[position].rate > 0){
                holder.itemBinding.valueView.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
            } else {
                holder.itemBinding.valueView.setTextColor(ContextCompat.getColor(context, R.color.color_gray_text))
            }

            // Flushes the binding right away, so the new item's text shows at the same moment as
            // the colour set above.
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressRateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: MyProgressBinding2 = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_detail_progress_rate, parent, false
        )

        // Attached once when the holder is created, so the same callback serves every item that
        // this holder later binds.
        binding.presenter = progressRateCallback

        return ProgressRateViewHolder(
            binding
        )
    }

    /**
     * The list passed in becomes the adapter's own list, and the next update diffs against this
     * same object. Mutating it outside the adapter therefore changes what the next diff treats as
     * the old state.
     */
    fun updateProgressList(myProgressList: ArrayList<MyProgress>) {
        this.progressList?.let {
            // Implicitly compare new item to old one to see if anything has changed
            val diffResult = DiffUtil.calculateDiff(ProgressRateDiffCallback(it, myProgressList))
            // Assigned between computing and dispatching the diff, so the updates RecyclerView
            // receives match the list it then reads.
            this.progressList = myProgressList
            diffResult.dispatchUpdatesTo(this)
        }?: let {
            this.progressList = myProgressList
            // The first fill has nothing to compare with, so every row is reported as inserted
            // from position 0.
            notifyItemRangeInserted(0, myProgressList.size)
        }
    }

    override fun getItemCount(): Int {
        return progressList?.size?:0
    }


    class ProgressRateDiffCallback(private val oldList: ArrayList<MyProgress>,
                                             private  val newList: ArrayList<MyProgress>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            // `lname` serves as row identity, so two rows with the same `lname` in one list cannot
            // be told apart by the diff.
            return oldList[oldPos].lname == newList[newPos].lname
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Contents compare lname and rate, so a rate change under the same lname rebinds the
            // row.
            return newList[newPos].lname == oldList[oldPos].lname &&
                    newList[newPos].rate == oldList[oldPos].rate
        }
    }

}
