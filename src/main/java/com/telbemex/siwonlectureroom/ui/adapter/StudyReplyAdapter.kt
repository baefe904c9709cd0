/*
 * Shows the replies to a Q&A post in a RecyclerView, using rows from item_study_reply. Each row
 * binds its reply, and the body text is set separately from the reply's content after conversion
 * to plain text. The first setReplies call reports its whole list as inserted. Later calls diff
 * the old and new lists with StudyReplyDiffCallback, which matches replies by sno and rebinds any
 * reply that is not equal as a whole.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.QnaReplyBinding
import com.telbemex.siwonlectureroom.data.network.dto.QnaReply

class StudyReplyAdapter() : RecyclerView.Adapter<StudyReplyAdapter.StudyReplyViewHolder>() {
    private var replies: ArrayList<QnaReply>?= null

    // Keeps line breaks as <br> and strips the remaining HTML markup
    private fun toPlainText(rawText:String?):String{
        // A null or empty input returns "" without any HTML parsing.
        if(rawText == null || rawText.isEmpty()){
            return ""
        }
        // Raw newlines would be collapsed into spaces by HTML parsing, so they become <br> first,
        // which the parser turns back into line breaks. Example: "a\nb &amp; <b>c</b>" becomes
        // "a", a line break, then "b & c".
        val convertedText = rawText.replace("\n","<br>")
        // From Android N the parsing mode is passed explicitly as FROM_HTML_MODE_LEGACY. Earlier
        // versions use the single-argument form.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(convertedText, Html.FROM_HTML_MODE_LEGACY).toString()
        }else{
            Html.fromHtml(convertedText).toString()
        }

    }

    override fun onBindViewHolder(holder: StudyReplyViewHolder, position: Int) {
        replies?.let{
            holder.itemBinding.reply = replies!![position]
            // The body is set directly on bodyView with the converted text, not through the
            // binding.
            holder.itemBinding.bodyView.text = toPlainText(replies!![position].content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyReplyViewHolder {
        val binding: QnaReplyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_study_reply,
            parent, false
        )
        return StudyReplyViewHolder(binding)
    }

    fun setReplies(studyReplyList: ArrayList<QnaReply>){
        replies?.let{
            // The diff is calculated against the current list before that list is replaced, then
            // dispatched as item-level updates.
            val diffResult = DiffUtil.calculateDiff(StudyReplyDiffCallback(replies!!,this, studyReplyList))
            this.replies = studyReplyList
            diffResult.dispatchUpdatesTo(this)
        }?: kotlin.run{
            replies = studyReplyList
            // On the first list nothing was shown before, so every position from 0 is reported as
            // inserted.
            notifyItemRangeInserted(0, studyReplyList.size)
        }
    }

    override fun getItemCount(): Int {
        return if(replies == null) 0 else replies!!.size
    }

    class StudyReplyViewHolder(val itemBinding: QnaReplyBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    class StudyReplyDiffCallback(private val oldList: ArrayList<QnaReply>, adapter:StudyReplyAdapter, private val newList: ArrayList<QnaReply>)
        : DiffUtil.Callback(){

        /**
         * Contents are compared as whole replies, so a reply whose text changes under the same sno
         * is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition] == oldList[oldItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Replies with the same sno count as the same item, so a reply that moves in the list
            // is reported as moved, not as removed and reinserted.
            return (newList[newItemPosition].sno == oldList[oldItemPosition].sno)
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

    }
}
