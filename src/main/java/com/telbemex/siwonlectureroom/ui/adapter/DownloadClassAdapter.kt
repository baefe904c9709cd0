/*
 * Lists download classes in a RecyclerView, one data-bound row per lecture, in the order given.
 * Each row shows the lecture, a subtitle made from its person plus a localized teacher suffix, and
 * the adapter-wide allChecked flag. Clicks go through the shared listener set on each binding as
 * handler. setDownloadList clears allChecked before the new list is shown.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.LectureItemBinding4
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener

class DownloadClassAdapter(private val listClickCallback: DownloadLectureActionListener) :
    RecyclerView.Adapter<DownloadClassAdapter.DownloadClassViewHolder>() {
    private var downloadList: List<DownloadLecture>? = null
    private var allChecked = false

    class DownloadClassViewHolder(val itemBinding: LectureItemBinding4) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: DownloadClassViewHolder, position: Int) {
        val lectureInfo = downloadList
        if (lectureInfo != null) {
            // progressRate receives the row position, not a download rate.
            holder.itemBinding.progressRate = position
            holder.itemBinding.highlighted = allChecked
            holder.itemBinding.lecture = lectureInfo[position]
            // For person "A" the subtitle is "A " followed by the download_item_teacher string.
            holder.itemBinding.subtitle =
                lectureInfo[position].person + " " + holder.itemBinding.root.context.getString(R.string.download_item_teacher)
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadClassViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<LectureItemBinding4>(inflater, R.layout.item_download_class, parent, false);
        binding.handler = listClickCallback
        return DownloadClassViewHolder(binding)
    }


    fun setDownloadList(downloadList: List<DownloadLecture>) {
        // A new list starts with the flag cleared, so its rows don't inherit the previous
        // highlight.
        allChecked = false
        this.downloadList = downloadList
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows for both true and false.
     */
    fun setAllChecked(checked: Boolean) {
        allChecked = checked
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int {
        return downloadList?.size ?: 0
    }
}
