/*
 * Lists new lectures in a RecyclerView and builds each title with a colored site-name prefix taken
 * from a category list. setLectures fills or diffs the stored list, and onBindViewHolder looks up
 * the lecture's category, highlights the prefix and binds the lecture. The category list passed to
 * the constructor is copied into categoryList only when a view holder is created, and that always
 * happens before any bind.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.LectureItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture
import com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener
import com.telbemex.siwonlectureroom.util.ApiHelper
import text.span.UiHelpers

class LectureAdapter(private val bannerClickCallback: HomeNewLectureClickListener, private val categories:ArrayList<Category>?) : RecyclerView.Adapter<LectureAdapter.LectureViewHolder>() {

    private var lectures: ArrayList<HomeNewLecture>? = null
    /**
     * Stays null until onCreateViewHolder copies categories into it.
     */
    private var categoryList: ArrayList<Category>? = null

    class LectureViewHolder(val itemBinding: LectureItemBinding) : RecyclerView.ViewHolder(itemBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        val binding: LectureItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_home_lecture_update, parent, false
        )
        binding.presenter = bannerClickCallback
        this.categoryList = categories
        return LectureViewHolder(binding)
    }

    /**
     * The first call reports the whole list as inserted. Later calls diff against the stored list,
     * matching items by cno and comparing contents with equals. lectures is replaced only after
     * the diff, so the callback still sees the old list.
     */
    fun setLectures(lectureList: ArrayList<HomeNewLecture>) {
        if (lectures == null) {
            lectures = lectureList
            notifyItemRangeInserted(0, lectureList.size)
        } else {
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return lectures!!.size
                }

                override fun getNewListSize(): Int {
                    return lectureList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return lectures!!.get(oldItemPosition).cno == lectureList.get(newItemPosition).cno
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val lecture = lectureList[newItemPosition]
                    val old = lectures!![oldItemPosition]
                    return lecture == old
                }
            })
            lectures = lectureList
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        if (lectures != null) {
            // Prefix the title with the matching category's site name
            var newTitle = ""
            // Every category is scanned without stopping, so if several have a siteCate equal to
            // the lecture's siteCode, the last one's siteName wins. With no match, the title has
            // no prefix.
            if(categoryList!=null){
                categoryList?.forEach {
                    if(it.siteCate==lectures!![position].siteCode)
                    {
                        newTitle = "[" + it.siteName + "]"
                    }
                }
            }

            // For a lecture titled "Intro" whose category is named "Web", the text becomes
            // "[Web]Intro", with "[Web]" colored by the color resource that ApiHelper.siteColorRes
            // returns for the siteCode.
            holder.itemBinding.setTitleText(UiHelpers.highlightText(
                newTitle + lectures!![position].title,newTitle,ContextCompat.getColor(holder.itemBinding.root.context, ApiHelper.siteColorRes(lectures!![position].siteCode)),true
            ))

            holder.itemBinding.lecture = lectures!![position]
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return if (lectures == null) 0 else lectures!!.size
    }

}
