/*
 * Lists Q&A posts in a RecyclerView and loads them in pages. addItems appends each page and
 * clearItems empties the list. The scroll listener from addLoadMoreListener calls the
 * RefreshListener when the list nears its end and sets isLoading so the request is not repeated.
 * The caller must call setLoading(false) once the page has arrived, or no further page is
 * requested. Each row binds the post, its position and a reply count text, and hides the rating
 * bar when star is below 1. The companion object provides the myTextColor and replyCnt binding
 * adapters for layouts.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.QnaItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.QnaContents
import com.telbemex.siwonlectureroom.data.network.dto.QnaReply
import com.telbemex.siwonlectureroom.ui.listener.QnaActionListener
import com.telbemex.siwonlectureroom.ui.listener.RefreshListener

class StudyQuestionAdapter(private val callback: QnaActionListener) :
    RecyclerView.Adapter<StudyQuestionAdapter.StudyQuestionViewHolder>() {
    /**
     * This list is changed only through addItems, removeItem and clearItems, and each of them is
     * followed by a full notifyDataSetChanged.
     */
    private val items = ArrayList<QnaContents>()
    /**
     * Set to true after a page request. Only setLoading clears it.
     */
    private var isLoading:Boolean = false
    /**
     * These four fields are rewritten on every scroll event. Only firstVisibleItem,
     * visibleItemCount and totalItemCount feed the threshold test.
     */
    private var firstVisibleItem:Int = 0
    private var visibleItemCount:Int = 0
    private var totalItemCount:Int = 0
    private var lastVisibleItem:Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(index: Int) {
        // An index at or past the end of the list is ignored.
        if (!items.isEmpty() && index < items.size) {
            items.removeAt(index)
            // A full refresh rebinds every row, so the position bound in each row is updated after
            // the removal shifts the rows.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: StudyQuestionViewHolder, position: Int) {
        holder.itemBinding.position = position
        holder.itemBinding.qna = items[position]
        // A null clist is shown as "0".
        if(items[position].clist != null){
            holder.itemBinding.text = items[position].clist?.size.toString()
        }else{
            holder.itemBinding.text = "0"
        }

        // Example: a star of 0 hides the rating bar, and a star of 1 or more shows it. Both
        // branches set visibility because recycled holders keep their old state.
        if(items[position].star < 1){
            holder.itemBinding.ratingBar.visibility = View.GONE
        }else{
            holder.itemBinding.ratingBar.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyQuestionViewHolder {
        val binding: QnaItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_study_question,
            parent,
            false
        )
        // One listener instance is bound into every row as its viewModel.
        binding.viewModel = callback
        return StudyQuestionViewHolder(binding)
    }

    fun setLoading(loading:Boolean){
        this.isLoading = loading
    }

    fun addLoadMoreListener(view: RecyclerView, refreshListener: RefreshListener){
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var layoutManager: LinearLayoutManager

                // Only a LinearLayoutManager or one of its subclasses is measured. Any other
                // layout manager never triggers loading.
                if(recyclerView.layoutManager is LinearLayoutManager){
                    layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // Request the next page once the list is scrolled close to its end
                    if(!isLoading && (totalItemCount - visibleItemCount <= firstVisibleItem + 1)){
                        refreshListener.onRefresh()
                        // This is set after onRefresh returns, so a setLoading(false) made inside
                        // onRefresh is overwritten.
                        isLoading = true
                    }
                }

            }
        })
    }

    fun addItems(studyQnaList: ArrayList<QnaContents>){
        // New items are appended after the existing ones, and duplicates are not filtered out.
        items.addAll(studyQnaList)
        notifyDataSetChanged()
    }


    class StudyQuestionViewHolder(val itemBinding: QnaItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["myTextColor"])
        fun setMyTextColor(view: TextView, myText: String) {
            // "y" in any letter case selects the blue text colour. Any other value selects the
            // black one.
            if (myText.equals("y", true)) {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_blue_text))
            } else {
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_black_text2))
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["replyCnt"])
        fun setReplyCount(view: TextView, replyCnt: ArrayList<QnaReply>?) {
            // A null list leaves the text as it was.
            if (replyCnt != null) {
                view.text = replyCnt.size.toString()
            }
        }
    }
}
