/*
 * Feeds an ExpandableListView whose groups are StudyHelperTrade headers and whose children are the
 * StudyHelperContents lists stored in childList under each header's sno. Every group and child
 * view is inflated anew through data binding, and convertView is not reused. Tapping a child
 * toggles its isSelect flag and counts it in selectedCount. That count is checked together with
 * the limit passed in, and each accepted change is reported to the StudyHelperTradeListener.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.StudyHelperBinding
import com.telbemex.siwonlectureroom.binding.StudyHelperTradeBinding
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperTradeListener

class StudyHelperAdapter(
    private val context: Context,
    private val limit: Int,
    private val headerList: ArrayList<StudyHelperTrade>,
    private val childList: Map<String, ArrayList<StudyHelperContents>>,
    private val studyHelperCourseClickCallback : StudyHelperTradeListener
) : BaseExpandableListAdapter() {
    /**
     * Counts selections made through this adapter; it starts at zero and changes only through
     * child clicks.
     */
    private var selectedCount = 0
    /**
     * Null when the header's sno has no entry in childList.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? =
        childList[headerList[groupPosition].sno]?.get(childPosition)

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val itemView = DataBindingUtil.inflate<StudyHelperBinding>(
            LayoutInflater.from(context),
            R.layout.item_studyhelper_popup_child,
            parent,
            false
        )
        // A header with no list gets a row with no bound contents and no click handler.
        childList[headerList[groupPosition].sno]?.let { list ->
            val contents = list[childPosition]
            itemView.studyContents = list[childPosition]
            itemView.setListener(studyHelperCourseClickCallback)
            itemView.root.setOnClickListener{
                contents.let {
                    if (it.isSelect) {
                        selectedCount--
                    } else {
                        selectedCount++
                        // Together with the earlier selections at most five items may be chosen
                        if (limit + selectedCount > 5) {
                            // With limit 3 and two earlier taps, a third tap makes 3 + 3 = 6, so
                            // the count drops back, onTradeClear runs and the item stays
                            // unselected.
                            selectedCount--
                            studyHelperCourseClickCallback.onTradeClear()
                            return@setOnClickListener
                        }
                    }
                    // The flag flips only after the limit check passes, and the new count is
                    // passed to onTradeSelect.
                    it.isSelect = !it.isSelect
                    itemView.studyContents = it
                    itemView.executePendingBindings()
                    studyHelperCourseClickCallback.onTradeSelect(headerList[groupPosition], it, selectedCount)
                }
            }
            itemView.trade = headerList[groupPosition]
        }

        return itemView.root
    }

    /**
     * Zero for a header with no list, which matches getChild.
     */
    override fun getChildrenCount(groupPosition: Int): Int =
        childList[headerList[groupPosition].sno]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = headerList[groupPosition]

    override fun getGroupCount(): Int = headerList.size

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val itemView = DataBindingUtil.inflate<StudyHelperTradeBinding>(
            LayoutInflater.from(context),
            R.layout.item_studyhelper_popup_header,
            parent,
            false
        )
        // isExpanded drives the header's selected state.
        itemView.selected = isExpanded
        itemView.trade = headerList[groupPosition]
        return itemView.root
    }

    /**
     * Ids are positions, which is why hasStableIds returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

}
