/*
 * Shows SearchContents rows from item_course in a RecyclerView. Each binding gets the shared
 * SearchContentsClickListener once when it is created, and the row's contents when it is bound.
 * setCourses replaces the whole list and redraws every row; before its first call the adapter
 * reports zero items.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SearchItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener

class CourseAdapter(
        private val courseClickCallback: SearchContentsClickListener) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    /**
     * Null until setCourses, which stores the caller's list reference as given.
     */
    private var courses: List<SearchContents>? = null

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        if (courses != null) {
            holder.binding.setContents(courses!!.get(position))
            // Applies the new contents at once so a recycled row does not briefly draw its
            // previous item.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding = DataBindingUtil.inflate<SearchItemBinding>(LayoutInflater.from(parent.context), R.layout.item_course, parent, false)

        binding.setViewModel(courseClickCallback)

        return CourseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (courses == null) 0 else courses!!.size
    }

    fun setCourses(contentsList: List<SearchContents>) {
        courses = contentsList
        notifyDataSetChanged()
    }

    class CourseViewHolder(binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: SearchItemBinding = binding
    }
}
