/*
 * Shows study-helper alarm rows, each with an on/off switch and a remove button. User actions go
 * to a StudyHelperActionListener; the only data change the adapter makes itself is turning an
 * alarm off. The adapter owns its list and copies incoming lists into it. Every bind attaches
 * fresh switch and delete listeners that hold the list, the holder and the bound position. Rows
 * are removed only when the caller invokes removeStudyHelper, which redraws all rows so those
 * captured positions are rebuilt. The companion's binding adapters turn the y/n flag into the
 * icon's selected state and the switch's checked state.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import text.span.UiHelpers
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.StudyHelperBinding2
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener
import com.telbemex.siwonlectureroom.util.AppLogger

class StudyHelperAdapter2(private val studyHelperClickCallback: StudyHelperActionListener) :
        RecyclerView.Adapter<StudyHelperAdapter2.StudyHelperViewHolder>() {
    class StudyHelperViewHolder(val itemBinding: StudyHelperBinding2) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * This list is filled only by copying with addAll, so later changes to a caller's list do not
     * reach the rows.
     */
    private val studyHelperList: ArrayList<StudyHelper> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyHelperViewHolder {
        val binding = DataBindingUtil.inflate<StudyHelperBinding2>(LayoutInflater.from(parent.context),
                R.layout.item_study_helper, parent, false)
        /**
         * The same listener is handed to the layout as studyItem for clicks bound there.
         */
        binding.studyItem = studyHelperClickCallback
        return StudyHelperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StudyHelperViewHolder, position: Int) {
        holder.itemBinding.helper = studyHelperList[position]
        holder.itemBinding.color = position

        AppLogger.helper.debug("JDH", "time = ${studyHelperList[position].time}," +
                " week = ${studyHelperList[position].week}")

        // isOn is compared with the exact string "Y". When on, the row shows the on label, week
        // text and time text as "on, week/time" in blue; when off, it shows the off label in gray.
        if (studyHelperList[position].isOn == "y".toUpperCase()) {
            holder.itemBinding.root.context?.let { context ->
                holder.itemBinding.tvAlarmInfo.text = context.getString(R.string.alarm_on) + ", " + UiHelpers.getWeekText(context, studyHelperList[position].week) + "/" + UiHelpers.getTimeText(context, studyHelperList[position].time)
                holder.itemBinding.tvAlarmInfo.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
            }
        } else {
            holder.itemBinding.root.context?.let { context ->
                holder.itemBinding.tvAlarmInfo.text = context.getString(R.string.alarm_off)
                holder.itemBinding.tvAlarmInfo.setTextColor(ContextCompat.getColor(context, R.color.color_gray_text))
            }
        }

        // Both listeners capture position at bind time. They stay aligned because every removal
        // calls notifyDataSetChanged, which rebinds every row.
        holder.itemBinding.onOff.setOnClickListener(StudyHelperSwitchListener(studyHelperList, this, holder, position))
        holder.itemBinding.ivRemove.setOnClickListener(StudyHelperDeleteListener(studyHelperList, this, holder, position))
        // Applies the binding variables at once, so a recycled row does not briefly show the
        // previous helper's icon or switch state.
        holder.itemBinding.executePendingBindings()
    }


    class StudyHelperSwitchListener(private val studyHelper: ArrayList<StudyHelper>, private val adapter: StudyHelperAdapter2, private val holder: StudyHelperViewHolder, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {

            (view as? Switch)?.let { switch ->
                AppLogger.helper.debug("JDH", "isChecked = ${switch.isChecked}, isOn = ${studyHelper[position].isOn}")
                // Turning an alarm off happens here: the flag becomes "N", the text turns gray and
                // onStudyHelperSelect reports it. Turning an alarm on forces the switch back to
                // unchecked and calls onStudyHelperClick, so the row changes only when new data
                // arrives.
                if (studyHelper[position].isOn == "y".toUpperCase()) {
                    studyHelper[position].isOn = "n".toUpperCase()
                    holder.itemBinding.helper = studyHelper[position]

                    holder.itemBinding.root.context?.let { context ->
                        holder.itemBinding.tvAlarmInfo.text = context.getString(R.string.alarm_off)
                        holder.itemBinding.tvAlarmInfo.setTextColor(ContextCompat.getColor(context, R.color.color_gray_text))
                    }
                    adapter.studyHelperClickCallback.onStudyHelperSelect(studyHelper[position], position)
                } else {
                    switch.isChecked = false

                    adapter.studyHelperClickCallback.onStudyHelperClick(studyHelper[position], position)
                }
            }
        }

    }

    class StudyHelperDeleteListener(private val studyHelper: ArrayList<StudyHelper>, private val adapter: StudyHelperAdapter2, holder: StudyHelperViewHolder, private val position: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (view != null) {
                // The bound check skips the callback when the captured position is past the
                // current end of the list. The callback itself removes nothing; rows go only
                // through removeStudyHelper.
                if (position < adapter.studyHelperList.size) {
                    adapter.studyHelperClickCallback.onStudyHelperDelete(studyHelper[position], position)
                }
            }
        }
    }

    fun removeStudyHelper(helper: StudyHelper) {
        // indexOf matches using StudyHelper's equals. A helper that is not in the list gives -1,
        // and nothing is removed.
        val position = studyHelperList.indexOf(helper)
        if (position >= 0) removeStudyHelper(position)
    }

    fun removeStudyHelper(position: Int) {
        val list = studyHelperList
        AppLogger.helper.debug("JDH", "list size = ${list.size}, position = $position")
        // A position at or past the end is ignored.
        if (position < list.size) {
            list.removeAt(position)
            notifyDataSetChanged()
        }
    }

    companion object StudyHelperBindingAdapters {
        @BindingAdapter("alarmIcon")
        @JvmStatic
        fun setAlarmIcon(view: ImageView, isOn: String) {
            // The comparison ignores case, so "y" and "Y" both select the icon.
            view.isSelected = isOn.equals("y", true)
        }

        @BindingAdapter("checkOnOff")
        @JvmStatic
        fun setCheckOnOff(view: Switch, isOn: String) {
            view.isChecked = isOn.equals("y", true)
        }
    }

    override fun getItemCount(): Int = studyHelperList.size

    /**
     * When the adapter is empty, a range insert lets the rows animate in. Otherwise the contents
     * are replaced and every row is redrawn.
     */
    fun setStudyHelpers(newList: ArrayList<StudyHelper>) {
        if (studyHelperList.isEmpty()) {
            studyHelperList.addAll(newList)
            notifyItemRangeInserted(0, newList.size)
        } else {

            studyHelperList.clear()
            studyHelperList.addAll(newList)
            notifyDataSetChanged()
        }
    }

    /**
     * This always replaces the contents and redraws every row, even when the list was empty.
     */
    fun refreshStudyHelpers(newList: ArrayList<StudyHelper>) {
        studyHelperList.clear()
        studyHelperList.addAll(newList)
        notifyDataSetChanged()
    }
}
