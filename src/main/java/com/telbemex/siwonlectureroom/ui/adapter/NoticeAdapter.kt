/*
 * Shows notice rows from a list that updateNotices replaces whole. Each bind fills the row's
 * binding variables. A row is marked unread when its date parses and falls within the last seven
 * days, as UiHelpers.isRecent judges it. Taps go to the listener given at construction.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import text.span.UiHelpers
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.NoticeItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.Notice
import com.telbemex.siwonlectureroom.ui.listener.NoticeClickListener

/**
 * Adapter for notice rows, as FaqAdapter is for FAQ rows.
 */
class NoticeAdapter(private val noticeClickListener: NoticeClickListener) : RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

    /**
     * Null until the first updateNotices, so the list shows no rows before then.
     */
    private var notices: List<Notice>? = null

    class NoticeViewHolder(val itemBinding: NoticeItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = DataBindingUtil.inflate<NoticeItemBinding>(LayoutInflater.from(parent.context),
                R.layout.item_notice, parent, false)
        return NoticeViewHolder(binding)
    }

    override fun getItemCount(): Int = notices?.size ?: 0

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        notices?.let { notices ->
            val date = notices[position].wData.split(" ")[0]
            holder.itemBinding.notice = notices[position]
            holder.itemBinding.noticeTitle = SpannableStringBuilder(notices[position].subject)
            holder.itemBinding.date = date
            holder.itemBinding.unread = date.isNotEmpty() && UiHelpers.isRecent(date, 7)
            holder.itemBinding.container.setOnClickListener {
                // The notice is read from the binding at tap time, so a recycled holder reports
                // the notice it shows now, not the one it held when the listener was set.
                holder.itemBinding.notice?.let { noticeClickListener.onNoticeClick(it) }
            }
        }
    }

    fun updateNotices(notices: ArrayList<Notice>) {
        this.notices = notices
        notifyDataSetChanged()
    }

    fun getNotices(): List<Notice>? = notices
}
