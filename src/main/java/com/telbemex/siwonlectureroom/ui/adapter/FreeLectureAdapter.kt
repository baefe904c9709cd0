/*
 * Lists free lectures and highlights one selected row. The row at selectedPosition is passed
 * colorPrimaryDark as selectedIndex, and every other row gets colorPrimary. changeSelection moves
 * the highlight by rebinding only the old and new rows, which it tracks through previousPosition.
 * updateFreeLectures inserts everything on the first load and later animates differences matched
 * by cno. Clicks are handled inside the layout through the presenter variable, which is set to the
 * listener when each holder is created.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.LectureItemBaseBinding
import com.telbemex.siwonlectureroom.data.network.dto.FreeLecture
import com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener

class FreeLectureAdapter(private val lectureClickCallback: FreeLectureClickListener) : RecyclerView.Adapter<FreeLectureAdapter.FreeLectureViewHolder>() {

    var freeLectures : ArrayList<FreeLecture>? = null
        private set
    /**
     * This is captured from the parent in onCreateViewHolder, so it is null until the first holder
     * exists. In that case resolveColor falls back to black.
     */
    private var context: Context? = null
    /**
     * It starts at 0 to match selectedPosition's initial value, so the first changeSelection
     * clears the highlight from row 0.
     */
    private var previousPosition: Int = 0

    var selectedPosition = 0

    /**
     * Context.getColor exists only from API 23, so older versions use Resources.getColor.
     */
    private fun resolveColor(context: Context?, colorId: Int): Int {
        return if (context == null) {
            Color.BLACK // return any default
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(colorId)
        } else {
            context.resources.getColor(colorId)
        }
    }

    override fun onBindViewHolder(holder: FreeLectureViewHolder, position: Int) {
        freeLectures?.let { freeLectures ->
            with(holder) {
                itemBinding.lecture = freeLectures[position]
                // totalCount receives the row's position, not a count.
                itemBinding.totalCount = position
            }
        }

        with(holder) {
            with(itemBinding) {
                if (position == selectedPosition) {
                    selectedIndex = resolveColor(context, R.color.colorPrimaryDark)
                } else {
                    selectedIndex = resolveColor(context, R.color.colorPrimary)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeLectureViewHolder {
        val binding = DataBindingUtil.inflate<LectureItemBaseBinding>(LayoutInflater.from(parent.context),
                R.layout.item_free_lecture, parent, false).also {
            it.presenter = lectureClickCallback
        }
        context = parent.context
        return FreeLectureViewHolder(binding)
    }

    /**
     * Example: with row 2 highlighted, changeSelection(5) sets the selection and rebinds row 2
     * (now colorPrimary) and row 5 (colorPrimaryDark). It then stores 5 for the next call.
     */
    fun changeSelection(position: Int) {
        selectedPosition = position

        notifyItemChanged(previousPosition)
        notifyItemChanged(position)
        previousPosition = position
    }

    override fun getItemCount(): Int = freeLectures?.size ?: 0

    class FreeLectureViewHolder(val itemBinding : LectureItemBaseBinding) : RecyclerView.ViewHolder(itemBinding.root)

    fun updateFreeLectures(freeLectureList: ArrayList<FreeLecture>) {
        val oldList = this.freeLectures
        if (oldList != null) {
            // The diff runs while the old list is still in the field. The new list is stored
            // before dispatchUpdatesTo, so rows rebound by the resulting notifications read it.
            val diffResult = DiffUtil.calculateDiff(FreeLectureDiffCallback(oldList, this, freeLectureList))
            this.freeLectures = freeLectureList
            diffResult.dispatchUpdatesTo(this)
        } else {
            this.freeLectures = freeLectureList
            notifyItemRangeInserted(0, freeLectureList.size)
        }
    }

    private class FreeLectureDiffCallback(val oldList: ArrayList<FreeLecture>, adapter: FreeLectureAdapter,
                                          val freeLectureList: ArrayList<FreeLecture>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return freeLectureList.size
        }

        /**
         * Identity is the cno field. areContentsTheSame compares whole FreeLecture objects with
         * equals to decide whether a matched row needs rebinding.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].cno == freeLectureList[newItemPosition].cno
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return freeLectureList[newItemPosition] == oldList[oldItemPosition]
        }

    }
}
