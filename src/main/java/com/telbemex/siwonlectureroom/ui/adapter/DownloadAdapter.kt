/*
 * Shows lectures in a RecyclerView, sorted by seqno, one data-bound row per lecture.
 * setDownloadList sorts the incoming list with SeqnoComparator and stores it. onBindViewHolder
 * then fills each row with its selection, progress, padded remaining time, a Glide-loaded
 * thumbnail and a result message chosen from downloadState. Selection is kept on the lecture
 * objects themselves: the row's select box and checkAll flip isChecked and report each change to
 * the shared DownloadLectureActionListener.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.DownloadItemBinding
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener

class DownloadAdapter(private val listClickCallback: DownloadLectureActionListener) :
    RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder>() {
    /**
     * Null until setDownloadList is first called; in that state the adapter shows zero rows and
     * binds nothing.
     */
    private var downloadList: List<DownloadLecture>? = null
    /**
     * Adapter-wide flag bound into every row as checked; it is separate from each lecture's own
     * isChecked.
     */
    private var allChecked = false
    private var context: Context? = null

    class DownloadViewHolder(val itemBinding: DownloadItemBinding) :
        RecyclerView.ViewHolder(
            itemBinding.root
        )

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val lectureInfo = downloadList
        if (lectureInfo != null) {
            holder.itemBinding.position = position
            holder.itemBinding.checked = allChecked
            // The row's downloading variable takes the lecture's isChecked value, not a download
            // state.
            holder.itemBinding.downloading = lectureInfo[position].isChecked
            holder.itemBinding.lecture = lectureInfo[position]
            holder.itemBinding.setLectureDate(lectureInfo[position].sample)
            holder.itemBinding.progress = lectureInfo[position].rate
            holder.itemBinding.setLectureTitle((position + 1).toString())
            // Toggles the lecture in place, so the stored list carries the selection; the listener
            // gets the same object and its index in the sorted list.
            holder.itemBinding.selectBox.setOnClickListener {
                lectureInfo[position].isChecked = !lectureInfo[position].isChecked
                listClickCallback.onItemSelect(lectureInfo[position], position)
            }
            // Pads to two digits: "" becomes "00", "5" becomes "05", "12" stays, and longer values
            // pass through unchanged.
            var temp = lectureInfo[position].rmin
            val rmin = if (temp.isEmpty()) {
                "00"
            } else if (temp.length == 1) {
                "0$temp"
            } else {
                temp
            }
            temp = lectureInfo[position].rsec
            val rsec = if (temp.isEmpty()) {
                "00"
            } else if (temp.length == 1) {
                "0$temp"
            } else {
                temp
            }
            // With rmin "3" and rsec "" the label reads "03 : 00".
            holder.itemBinding.status = "$rmin : $rsec"

            val imageView = holder.itemBinding.thumbnail
            val url = lectureInfo[position].thumbnail

            // Only http or https thumbnails are fetched from the network; a null url also takes
            // the else branch.
            if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                Glide.with(holder.itemView.context)
                    .load(url)
                    .apply(RequestOptions().fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            } else {
                // Not a web address: use the bundled icon for the site, falling back to "other"
                val resourceId = Consts.SITE_DEFAULT_ICON_MAP[url]
                // Any key not in the map, including a null url, uses the "other" entry.
                val resId =
                    resourceId ?: Consts.SITE_DEFAULT_ICON_MAP["other"]
                Glide.with(holder.itemView.context)
                    .load(resId)
                    .apply(RequestOptions().fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)

            }

            // selected is set in every branch, so a recycled row never keeps an earlier row's
            // mark; only the two known result strings set the lectureId text.
            when (lectureInfo[position].downloadState) {
                null, "" -> holder.itemBinding.selected = false
                "download_result_ok" -> {
                    holder.itemBinding.selected = true
                    holder.itemBinding.lectureId = getResultMessage(context, "download_result_ok")
                }
                "download_result_fail" -> {
                    holder.itemBinding.selected = true
                    holder.itemBinding.lectureId = getResultMessage(context, "download_result_fail")
                }
                else -> holder.itemBinding.selected = false
            }


            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous row's values.
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<DownloadItemBinding>(inflater, R.layout.item_download, parent, false);
        // Used by getResultMessage; each newly created row overwrites it with its parent's
        // context.
        context = parent.context
        // Every row gets the same listener through its viewHolder variable.
        binding.viewHolder = listClickCallback
        return DownloadViewHolder(binding)
    }

    /**
     * Returns "" without a context; any reason other than the fail string maps to the ok message.
     */
    private fun getResultMessage(context: Context?, reason: String): String {
        return if (context == null) "" else when (reason) {
            "download_result_fail" -> context.getString(R.string.download_check_fail)
            else -> context.getString(R.string.download_check_ok)

        }
    }


    /**
     * Sets every lecture's isChecked to the given value, reports each one with its index, then
     * redraws all rows; with no list it only redraws.
     */
    fun checkAll(checked: Boolean) {
        val lectureInfo = downloadList
        if (lectureInfo != null) {
            lectureInfo.let {
                for ((index, lecture) in it.withIndex()) {
                    lecture.isChecked = checked
                    listClickCallback.onItemSelect(lecture, index)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setDownloadList(downloadList: List<DownloadLecture>) {
        // sortedWith returns a new list, so the caller's list order is untouched, while the
        // lecture objects are shared; listener indexes refer to this sorted order.
        this.downloadList = downloadList.sortedWith(SeqnoComparator)
        notifyDataSetChanged()
    }

    /**
     * Returns the sorted list with its current isChecked values, or null before any list is set.
     */
    fun getDownloadList(): List<DownloadLecture>? {
        return downloadList
    }

    override fun getItemCount(): Int {
        return downloadList?.size ?: 0
    }

    /**
     * Only true redraws the rows at once; false is stored and shows up as rows are next bound.
     */
    fun setAllChecked(checked: Boolean) {
        allChecked = checked
        if (checked)
            notifyItemRangeChanged(0, itemCount)
    }
}
