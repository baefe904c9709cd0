/*
 * Feeds an ExpandableListView with progress groups keyed by header strings, each holding
 * MyProgressContents rows, using data binding with a holder kept in the view tag. Child rows bind
 * the contents object and its first progress entry, then switch between a rate bar and a detail
 * text by the is_single flag. Header rows reuse the My Page header layout but always hide its
 * lesson count and play control. There is no update method, so the header list and map given to
 * the constructor are the ones shown.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemDetailBinding
import com.telbemex.siwonlectureroom.binding.MyProgressBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyProgressContents
import com.telbemex.siwonlectureroom.ui.listener.MyProgressListListener

class MyPageProgressListAdapter(
    private val context: Context,
    private var headerList: List<String>,
    private var childList: Map<String, List<MyProgressContents>>,
    private val myProgressDetailClickCallback: MyProgressListListener
) : BaseExpandableListAdapter() {

    /**
     * Returns null when the header has no list; out-of-range indexes throw.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return childList[headerList[groupPosition]]?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled view already carries its holder in the tag, and a new row is inflated and
        // tagged here, so the cast below works either way.
        val view = convertView
            ?: DataBindingUtil.inflate<MyProgressBinding>(
                LayoutInflater.from(context),
                R.layout.item_progress_rate_child,
                parent,
                false
            ).run {
                root.tag = MyProgressChildViewHolder(this)
                root
            }

        val holder = view.tag as MyProgressChildViewHolder
        with(holder.itemBinding) {
            viewModel = myProgressDetailClickCallback
            // Reset to visible on every bind; the is_single check below decides the final state.
            llProgressRate.visibility = View.VISIBLE
            progressBarRate.visibility = View.VISIBLE
            // If the header has no list, none of these blocks run, and a recycled row keeps the
            // previous item's data.
            childList[headerList[groupPosition]]?.get(childPosition)?.let { item ->
                progressContents = item
            }
            childList[headerList[groupPosition]]?.get(childPosition)?.let { item ->
                if (item.progress.isNotEmpty()) {
                    // Only the first progress entry is shown. An empty list clears both the binding
                    // and the bar.
                    progress = item.progress[0]
                    progressBarRate.progress = item.progress[0].rate

                } else {
                    progress = null
                    progressBarRate.progress = 0
                }
            }
            // A value of "y", in any letter case, shows the rate layout and bar and hides the
            // detail text; any other value does the reverse.
            childList[headerList[groupPosition]]?.get(childPosition)?.let { item ->
                if (item.is_single.equals(
                        "y",
                        true
                    )

                ) {
                    llProgressRate.visibility = View.VISIBLE
                    progressBarRate.visibility = View.VISIBLE
                    tvDetailProgress.visibility = View.GONE
                } else {
                    llProgressRate.visibility = View.GONE
                    progressBarRate.visibility = View.GONE
                    tvDetailProgress.visibility = View.VISIBLE
                }
            }


            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the old item.
            executePendingBindings()
        }
        return holder.itemBinding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[headerList[groupPosition]]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any? {
        return headerList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return headerList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = convertView
            ?: DataBindingUtil.inflate<ItemDetailBinding>(
                LayoutInflater.from(context),
                R.layout.item_mypage_header,
                parent,
                false
            ).run {
                root.tag = MyProgressHeaderViewHolder(this)
                root
            }

        // Headers here show only the title and expansion state. Because the layout is shared with
        // the course adapter, its lesson count and play control are hidden on every bind.
        with((view.tag as MyProgressHeaderViewHolder).itemBinding) {
            text = headerList[groupPosition]
            enabled = isExpanded
            tvLessonCount.visibility = View.GONE
            flHeaderLecturePlay.visibility = View.GONE
            executePendingBindings()
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class MyProgressChildViewHolder(val itemBinding: MyProgressBinding)

    class MyProgressHeaderViewHolder(val itemBinding: ItemDetailBinding)
}
