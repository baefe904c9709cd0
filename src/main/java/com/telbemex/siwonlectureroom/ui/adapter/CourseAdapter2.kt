package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemSearchCourseBinding
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener

/**
 * Shows course search results as data-bound rows, each given the item and a shared click
 * presenter. The list starts null, so the first `updateCourses` call fills the whole range and
 * later calls diff old against new to send only the changed rows. Row identity is the `cno` field;
 * a matching row is rebound only when the whole item differs. `CourseDiffCallback` reads both
 * lists while the diff runs, so the old list must not change until that point.
 */
class CourseAdapter2 (private val courseClickCallback: SearchContentsSelectListener) :
    RecyclerView.Adapter<CourseAdapter2.CourseViewHolder>() {
    class CourseViewHolder(val itemBinding: ItemSearchCourseBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Null until the first `updateCourses` call, so the row count is 0 before then.
     */
    private var courses: List<SearchContents>? = null

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        courses?.let {
            // This is only reached once a list exists, since `getItemCount` reports 0 while
            // `courses` is null.
            holder.itemBinding.setItem(it[position])
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous item's values.
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemSearchCourseBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.item_search_course, parent, false
        )

        // The presenter is set once per holder at creation; rebinding only swaps the item, so
        // every row reports clicks to the same listener.
        binding.setPresenter(courseClickCallback)

        return CourseViewHolder(binding)
    }

    /**
     * The first call treats every row as new; later calls run a diff. For example, going from cno
     * [1,2,3] to [2,3,4] removes row 1 and inserts row 4, and keeps 2 and 3 where their contents
     * are equal.
     */
    fun updateCourses(contentsList: List<SearchContents>) {
        courses?.let {
            // Implicitly compare new item to old one to see if anything has changed
            val diffResult = DiffUtil.calculateDiff(CourseDiffCallback(it, contentsList))
            // The list is swapped after the diff is computed and before it is dispatched, so
            // counts and binds made during dispatch see the new list.
            courses = contentsList
            diffResult.dispatchUpdatesTo(this)
        }?: let {
            courses = contentsList
            // Only this branch announces every row, because no old list exists to compare with.
            notifyItemRangeInserted(0, contentsList.size)
        }
    }

    override fun getItemCount(): Int {
        return courses?.size?:0
    }


    class CourseDiffCallback(
        private val oldList: List<SearchContents>,
        private  val newList: List<SearchContents>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Rows with the same `cno` count as one item, which lets the diff report a move or a
            // change instead of a remove plus an insert.
            return oldList[oldPos].cno == newList[newPos].cno
        }

        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
            // Contents compare the whole item, so a row whose other fields change under the same
            // cno is rebound by the diff.
            return newList[newPos] == oldList[oldPos]
        }
    }

}
