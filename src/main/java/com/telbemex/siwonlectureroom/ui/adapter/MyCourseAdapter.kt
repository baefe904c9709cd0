/*
 * Shows the user's courses in a RecyclerView, one data-bound row per MyClassCourse. updateCourses
 * swaps in a new list: the first call inserts every row, and later calls diff old against new with
 * CourseDiffCallback and dispatch only the changes. Each row's binding gets the click listener and
 * siteCode when it is created, and its course when it is bound.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MyClassCourseBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse
import com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener

class MyCourseAdapter(
    private val courseClickCallback: MyClassCourseListener,
    private val siteCode: String
) : RecyclerView.Adapter<MyCourseAdapter.CourseViewHolder>() {

    private var courseList: ArrayList<MyClassCourse>? = null

    private class CourseDiffCallback(
        private val oldList: ArrayList<MyClassCourse>,
        private val newList: ArrayList<MyClassCourse>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows count as the same course when cno matches. Contents compare with ==, so unequal
         * items with the same cno are rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].cno == newList[newItemPosition].cno
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val courseBinding = DataBindingUtil.inflate<MyClassCourseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_my_course, parent, false
        ).apply {
            // Neither value depends on position, so each is set once per holder instead of on
            // every bind.
            listener = courseClickCallback
            title = siteCode
        }
        return CourseViewHolder(courseBinding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        courseList?.let {
            holder.itemBinding.course = it[position]
            // Binding runs now so the row shows its new course right away. Only the value Y makes
            // nameView visible, and both branches set visibility because holders are reused across
            // rows.
            holder.itemBinding.executePendingBindings()
            if(it[position]?.newflag == "Y") holder.itemBinding.nameView.visibility = View.VISIBLE
            else holder.itemBinding.nameView.visibility = View.GONE
        }
    }

    fun updateCourses(courseList: ArrayList<MyClassCourse>) {
        this.courseList?.let {
            val diffResult = DiffUtil.calculateDiff(CourseDiffCallback(it, courseList))
            // The new list is stored before dispatch because the binds that dispatchUpdatesTo
            // triggers read courseList at the new positions.
            this.courseList = courseList
            diffResult.dispatchUpdatesTo(this)
        } ?: run {
            this.courseList = courseList
            notifyItemRangeInserted(0, courseList.size)
        }

    }

    override fun getItemCount() = courseList?.size ?: 0

    // 뷰 홀더
    class CourseViewHolder(val itemBinding: MyClassCourseBinding)
        : RecyclerView.ViewHolder(itemBinding.root)
}
