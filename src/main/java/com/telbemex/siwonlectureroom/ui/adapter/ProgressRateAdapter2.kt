/*
 * Shows progress for each lesson as two lines of text: the lesson name and its rate as a
 * percentage. setLessons loads or diffs the list, and onBindViewHolder writes the text and colors
 * the rate label gray when there is no rate and blue otherwise. The list is null until the first
 * setLessons call, and getItemCount reports that as zero items.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.TwoLineTextBinding
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture

class ProgressRateAdapter2 : RecyclerView.Adapter<ProgressRateAdapter2.ProgressRateViewHolder>() {

    /**
     * Keeps the caller's list reference; setLessons reads it as the old list before reassigning
     * it.
     */
    private var lessons: List<DetailLecture>? = null


    class ProgressRateViewHolder(val itemBinding: TwoLineTextBinding) : RecyclerView.ViewHolder(itemBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressRateViewHolder {
        val binding: TwoLineTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_lecture_detail_progress_rate, parent, false
        )
        return ProgressRateViewHolder(binding)
    }

    /**
     * The first call reports every item as inserted. Later calls treat items as the same when cno
     * matches and compare contents on cno, rate and lname only, so a change to any other
     * DetailLecture field does not trigger a rebind.
     */
    fun setLessons(lessonList: List<DetailLecture>) {
        if (lessons == null) {
            lessons = lessonList
            notifyItemRangeInserted(0, lessonList.size)
        } else {
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return lessons!!.size
                }

                override fun getNewListSize(): Int {
                    return lessonList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return lessons!!.get(oldItemPosition).cno == lessonList.get(newItemPosition).cno
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val fetchLesson = lessonList[newItemPosition]
                    val oldLesson = lessons!![oldItemPosition]
                    return fetchLesson.cno == oldLesson.cno && fetchLesson.rate == oldLesson.rate && fetchLesson.lname == oldLesson.lname
                }
            })
            lessons = lessonList
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ProgressRateViewHolder, position: Int) {
        if (lessons != null) {
            holder.itemBinding.firstLine=lessons!![position].lname ?: ""
            val context = holder.itemBinding.root.context

            // A missing rate shows as "0%" in gray, while a present rate such as 45 shows as "45%"
            // in blue. A real rate of 0 also shows "0%", but in blue, so the color tells it apart
            // from missing data.
            if (lessons!![position].rate == null) {
                holder.itemBinding.secondLine = "0%"

                holder.itemBinding.secondLabel.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.color_gray_text
                        )
                )
            } else {
                holder.itemBinding.secondLine = "${lessons!![position].rate}%"

                holder.itemBinding.secondLabel.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.color_blue
                        )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (lessons == null) 0 else lessons!!.size
    }


}
