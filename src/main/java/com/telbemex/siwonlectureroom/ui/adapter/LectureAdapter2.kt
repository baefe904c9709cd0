/*
 * Shows a list of lecture rows, each with a thumbnail, a zero-padded time label, a rate, a
 * download mark and a selection checkbox, and it keeps a shared selection count and the playing
 * row. A list comes in through setLectures or updateLectures, and onBindViewHolder reads each item
 * when its row is drawn. Checkbox clicks go through ItemClickListener, which flips the item's
 * flag, moves selectedCount and then calls the listener. Playing state, download state and select
 * mode are changed from outside, and only some of those setters refresh the rows themselves.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.LectureItemBinding2
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener
import com.telbemex.siwonlectureroom.util.AppLogger

class LectureAdapter2(private val lectureClickCallback: DetailLectureListener, private val courseName: String, private val siteCode: String) : RecyclerView.Adapter<LectureAdapter2.LectureViewHolder>() {

    /**
     * Reads the holder's position when the click happens, not when the row was bound. If the row
     * has been detached, it returns at once and changes nothing. Otherwise selectedCount goes up
     * or down with the new flag, so it stays equal to the number of selected items.
     */
    class ItemClickListener(private val adapter: LectureAdapter2, private val holder: LectureViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            val items = adapter.getLectures() ?: return
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            items[pos].isSelect = !items[pos].isSelect

            if(items[pos].isSelect){
                adapter.selectedCount ++
            }else{
                adapter.selectedCount --
            }

            // Runs after the flag and count change, so the listener already sees the new
            // selection.
            adapter.lectureClickCallback.onDetailLectureClick(items[pos], pos)
        }
    }

    private var lectures: MutableList<DetailLecture>? = null
    /**
     * Set directly by setSelectMode and setLectures. updateLectures leaves it unchanged.
     */
    var selectedCount = 0
        private set
    var selectMode = false
        private set

    var playingPosition = 0
        private set
    private var isPlaying = false
    private var context : Context? = null

    private var vodLink = ""

    /**
     * Uses the older resources call below API level M. It returns black while context is null,
     * which is the case until the first holder is created.
     */
    private fun getColorCompat(context: Context?, colorRes: Int): Int {
        return if (context!= null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(colorRes)
        } else if(context!=null) {
            context.resources.getColor(colorRes)
        } else {
            Color.BLACK
        }
    }

    /**
     * Any state other than the two known results falls back to the "ok" text. With no context, the
     * result is an empty string.
     */
    private fun getDownloadStateText(context: Context?, state: String): String {
        return context?.let {
            when (state) {
                "download_result_ok" -> it.getString(R.string.download_check_ok)
                "download_result_fail" -> it.getString(R.string.download_check_fail)
                else -> it.getString(R.string.download_check_ok)
            }
        } ?: ""
    }

    override fun getItemCount(): Int {
        return if (lectures != null) lectures!!.size else 0
    }

    fun getLectures(): MutableList<DetailLecture>? {
        return lectures
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        val binding: LectureItemBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_lecture, parent, false)
        // Keeps the parent's context for the color and text lookups done during binding.
        context = parent.context
        binding.viewModel = lectureClickCallback
        return LectureViewHolder(binding)

    }

    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        lectures?.let{
            holder.binding.lecture = it[position]
            holder.binding.setDate(siteCode)
            holder.binding.count = position
            // Pads each part to two digits. For example, rmin "5" and rsec "" become "05 : 00",
            // while parts of two or more characters are shown unchanged.
            holder.binding.note = String.format("%s : %s",
               when (it[position].rmin.length) {
                   0 -> "00"
                   1 -> "0" + it[position].rmin
                   else -> it[position].rmin
               },
               when (it[position].rsec.length) {
                   0 -> "00"
                   1 -> "0" + it[position].rsec
                   else -> it[position].rsec
               })

            // A rate of "75" is shown as "75%", and a null or empty rate is shown as "0%".
            it[position].rate?.let { rate ->
                if (rate.length <= 0) {
                    holder.binding.teacher = "0%"
                } else {
                    holder.binding.teacher = String.format("%s%s",it[position].rate,"%")
                }
            } ?: run {
                holder.binding.teacher = "0%"
            }

            // Only the row at playingPosition gets the darker color, and only while isPlaying is
            // true.
            if (position == playingPosition && isPlaying) {
                holder.binding.position = getColorCompat(context,R.color.colorPrimaryDark)
            } else {
                holder.binding.position = getColorCompat(context,R.color.colorPrimary)
            }

            val thumbnailView = holder.binding.thumbnail

            val thumbnail = it[position].thumbnail ?: ""

            // Only http or https strings are loaded as URLs. Anything else, null included, shows
            // the default icon for the site.
            if(thumbnail.startsWith("http://") || thumbnail.startsWith("https://")) {
                Glide.with(holder.itemView.context)
                    .load(thumbnail)
                    .apply(RequestOptions().fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(thumbnailView)
            } else {

                // Fall back to the site's default icon when there is no remote thumbnail
                val resourceId = Consts.SITE_DEFAULT_ICON_MAP[siteCode] ?: Consts.SITE_DEFAULT_ICON_MAP["other"]

                Glide.with(holder.itemView.context)
                    .load(resourceId)
                    .apply(RequestOptions().fitCenter())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(thumbnailView)
            }



            // A row is expanded when its vodlink equals the link last passed to setVodLink.
            holder.binding.setExpanded(vodLink == it[position].vodlink)

            // Only the two known download results mark the row. Null, empty or any other state
            // leaves it unmarked, with no subtitle.
            holder.binding.subtitle = null
            if(it[position].downloadState.isNullOrEmpty()){
                holder.binding.setSelected(false)
            }else{
                when(it[position].downloadState){
                    "download_result_ok" -> {
                        holder.binding.setSelected(true)
                        holder.binding.subtitle = getDownloadStateText(context,"download_result_ok")
                    }
                    "download_result_fail" -> {
                        holder.binding.setSelected(true)
                        holder.binding.subtitle = getDownloadStateText(context,"download_result_fail")
                    }
                    else -> {
                        holder.binding.setSelected(false)
                    }
                }

            }

            // An item with no course name of its own uses the adapter's courseName.
            if(it[position].cname.isNullOrEmpty()) {
                holder.binding.setTitle(courseName)
            }else{
                holder.binding.setTitle(it[position].cname)
            }

            holder.binding.checked = selectMode

            // The listener reads the holder's current position when clicked.
            holder.binding.checkBox.setOnClickListener(ItemClickListener(this, holder))

            holder.binding.executePendingBindings()
        }

    }

    /**
     * Refreshes every row, so the old playing row and the new one both get their colors redrawn.
     */
    fun startPlaying(position: Int) {
        isPlaying = true
        playingPosition = position
        notifyDataSetChanged()
    }

    /**
     * Does not refresh any rows. The new state only shows after the rows are bound again.
     */
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    /**
     * Matches items on the same cno and lectureSno pair that LectureDiffCallback uses as identity,
     * and updates every item that matches.
     */
    fun updateDownloadState(mode: String, cno: String, sno: String){
        lectures?.forEach {
            if(it.cno == cno && it.lectureSno == sno){
                it.downloadState = mode
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Does not refresh any rows. A change is seen only by rows bound after it.
     */
    fun setVodLink(link: String){
        this.vodLink = link
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * Does not refresh any rows. startPlaying is the call that sets the position and redraws.
     */
    fun setPlayingPosition(position: Int) {
        this.playingPosition = position
    }

    /**
     * Writes lessonIdx into the adapter's own selected items, then returns them in list order.
     */
    fun getSelectedLectures(lessonIdx : String): ArrayList<DetailLecture> {
        val listSelected = ArrayList<DetailLecture>()
        lectures?.let { list ->
            list.forEach {
                if(it.isSelect){
                    it.lessonIdx = lessonIdx
                    listSelected.add(it)
                }
            }

        }
        return listSelected
    }

    fun getSampleCount() : Int {
        var count = 0
       lectures?.let { list ->
           list.forEach {
               // Counts only an exact, lower-case "y".
               if(it.sample == "y") count ++
           }

       }
        return count
    }

    /**
     * With no list loaded, this is true while selectedCount is 0.
     */
    val isAllSelected: Boolean
        get() = selectedCount == (lectures?.size ?: 0)

    /**
     * Sets every item's flag to selectAll, so any earlier selection is dropped. If no list is
     * loaded, only selectMode changes.
     */
    fun setSelectMode(mode: Boolean, selectAll: Boolean = false) {
        selectMode = mode
        lectures?.let {
            it.forEach {
                it.isSelectMode = mode
                it.isSelect = selectAll
            }
            selectedCount = when(selectAll) {
                true -> it.size
                false -> 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The first list is added with a range insert. Later lists are diffed against the current one.
     * selectedCount is not recounted here, unlike in setLectures.
     */
    fun updateLectures(lessonList: MutableList<DetailLecture>) {
        AppLogger.helper.e("DEV","set lecture list")
        this.lectures?.let{
            val diffResult = DiffUtil.calculateDiff(LectureDiffCallback(it, this, lessonList))
            // The new list must be in place before dispatchUpdatesTo, because the notifications it
            // sends read getItemCount and bind from lectures.
            this.lectures = lessonList
            diffResult.dispatchUpdatesTo(this)
        }?: let {
            this.lectures = lessonList
            notifyItemRangeInserted(0, lessonList.size)
        }

    }


    /**
     * Recounts selectedCount from the items' own flags, so a list that arrives with some items
     * already selected keeps the count correct.
     */
    fun setLectures(lessonList: MutableList<DetailLecture>) {
        this.lectures = lessonList
        selectedCount = lessonList.count { it.isSelect }
        notifyDataSetChanged()
    }

    class LectureViewHolder(val binding: LectureItemBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * The old and new lists are read while calculateDiff runs, so neither list should change
     * during that time.
     */
    class LectureDiffCallback(private val oldList: MutableList<DetailLecture>, adapter: LectureAdapter2, private val newList: MutableList<DetailLecture>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int
        {
            return oldList.size
        }

        override fun getNewListSize(): Int
        {
            return newList.size
        }

        /**
         * Two entries count as the same lecture when both cno and lectureSno match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        {
            return oldList[oldItemPosition].cno == newList[newItemPosition].cno &&
                    oldList[oldItemPosition].lectureSno == newList[newItemPosition].lectureSno
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        {
            // Every field of the data class, the shown ones included, is compared.
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }
}
