/*
 * Shows MyClassRecommendCourse rows from item_recommend_course, attaching one
 * RecommendCourseClickListener to each binding when it is created. The first setCourses announces
 * every row as inserted. Later calls diff the old and new lists with RecommendCourseDiffCallback
 * and dispatch only the changes, so RecyclerView can animate them.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MyClassRecommendCourseBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse
import com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener

class RecommendCourseAdapter(recommendCourseClickCallback: RecommendCourseClickListener) : RecyclerView.Adapter<RecommendCourseAdapter.RecommendCourseViewHolder>() {
    private val clickCallback = recommendCourseClickCallback
    private var courses: List<MyClassRecommendCourse>? = null

    override fun onBindViewHolder(holder: RecommendCourseViewHolder, position: Int) {
        if (courses != null) {
            holder.binding.setRecommendCourse(courses!![position])
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendCourseViewHolder {
        val binding = DataBindingUtil.inflate<MyClassRecommendCourseBinding>(LayoutInflater.from(parent.context), R.layout.item_recommend_course, parent, false)

        binding.listener = clickCallback

        return RecommendCourseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (courses == null) 0 else courses!!.size
    }

    /**
     * The new list is stored before dispatchUpdatesTo so that binds caused by the dispatched
     * updates read the new positions. Example: old [A, B] and new [B, C], matched by name, remove
     * A and insert C while B is kept.
     */
    fun setCourses(contentsList: List<MyClassRecommendCourse>) {
        if (courses != null) {
            val res = DiffUtil.calculateDiff(RecommendCourseDiffCallback(courses!!, contentsList))
            courses = contentsList
            res.dispatchUpdatesTo(this)
        } else {
            courses = contentsList
            // Inserting from 0 for the full size matches getItemCount going from 0 to that size;
            // an empty first list announces no items.
            notifyItemRangeInserted(0, courses!!.size)
        }
    }

    class RecommendCourseDiffCallback(private val oldList: List<MyClassRecommendCourse>,
                                      private val newList: List<MyClassRecommendCourse>)
        : DiffUtil.Callback() {

        /**
         * Asked only for pairs already matched by name; a false result makes that row rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition] == oldList[oldItemPosition]
        }

        /**
         * Rows are identified by name alone, so two courses with the same name count as the same
         * item when matching.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].name == newList[newItemPosition].name
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    class RecommendCourseViewHolder(binding: MyClassRecommendCourseBinding) : RecyclerView.ViewHolder(binding.root) {

        val binding: MyClassRecommendCourseBinding = binding
    }
}
