/*
 * Feeds an ExpandableListView with course groups, keyed by header strings, and the lessons under
 * each header, binding each row through data binding. Both getGroupView and getChildView find a
 * group's lessons with childList[headerList[groupPosition]], so the two collections must agree,
 * and updateData swaps them together before asking the list to redraw. Child rows compute a
 * days-left count from the lesson end date to choose subtitle text and colour, and take the title
 * line from the lesson state and its most recent lecture. Header rows show a lesson count and,
 * while collapsed, a play control when any lesson has a recent lecture. Rows are recycled through
 * a holder kept in the view tag.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemDetailBinding
import com.telbemex.siwonlectureroom.binding.MyPageCourseChildBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson
import com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Both collections are vars so updateData can replace them. The map is read by header text, so a
 * header with no map entry yields zero children.
 */
class MyPageCourseListAdapter(
    private val context: Context,
    private var headerList: List<String>,
    private var childList: Map<String, List<MyPageLesson>>,
    private val myPageClickCallback: MyPageLessonListener
) : BaseExpandableListAdapter() {

    /**
     * Scratch flag written only inside getGroupView and reset before each scan of a collapsed
     * header, so its value carries nothing between calls.
     */
    private var hasLatelyLecture = false

    /**
     * Resolves a colour resource: black when there is no context, Context.getColor on API 23 and
     * up, and the deprecated Resources.getColor below that.
     */
    private fun getColorCompat(context: Context?, @ColorRes id: Int): Int {
        return if (context == null) {
            Color.BLACK
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(id)
        } else {
            @Suppress("DEPRECATION")
            context.resources.getColor(id)
        }
    }


    /**
     * Returns null when the header has no lesson list; an out-of-range group or child index throws
     * from the list lookups.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return childList[headerList[groupPosition]]?.get(childPosition)
    }

    /**
     * The id is only the child index, so the first child of every group shares id 0, and
     * hasStableIds reports false.
     */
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
        val view: View
        val holder: MyCourseChildViewHolder
        // On first use this inflates the row and stores its holder in the tag; a recycled view
        // hands back the same holder, so a field not set on this call keeps the previous row's
        // value.
        if (convertView == null) {
            val binding =
                DataBindingUtil.inflate<MyPageCourseChildBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_mypage_course_child,
                    parent,
                    false
                )
            view = binding.root
            holder = MyCourseChildViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyCourseChildViewHolder
        }
        childList[headerList[groupPosition]]?.let {

            val data = it[childPosition]
            holder.itemBinding.lesson = data
            holder.itemBinding.executePendingBindings()
            // The presenter takes effect at the second executePendingBindings call further down.
            holder.itemBinding.presenter = myPageClickCallback

            // The click overlay shows only for state "2" lessons that have a recent lecture; every
            // other case hides it.
            if (data.lately != null) {
                if (data.state == "2") {
                    holder.itemBinding.clickView.visibility = View.VISIBLE
                } else {
                    holder.itemBinding.clickView.visibility = View.GONE
                }
            } else {
                holder.itemBinding.clickView.visibility = View.GONE
            }

            // Cleared up front because only the state "2" and "4" branches with a recent lecture
            // write it again.
            holder.itemBinding.totalLessonCount = ""
            val context = holder.itemBinding.root.context

            var dDay = 0
            var isValid = false

            // edate is read by position: characters 0–3 give the year, 5–6 the month and the last
            // two the day. A shorter or non-numeric string throws.
            data.edate?.let { mEDate ->
                val currentDate: Calendar = Calendar.getInstance()
                val dDayDate: Calendar = Calendar.getInstance()

                val mYear = mEDate.substring(0..3).toInt()
                val mMonth = mEDate.substring(5..6).toInt()
                val mDay = mEDate.substring(mEDate.length - 2..mEDate.length - 1).toInt()

                // Calendar months are zero-based, hence mMonth - 1; hour, minute and second keep
                // the current time.
                dDayDate[mYear, mMonth - 1

                ] = mDay
                val dDayTimeMillis: Long = dDayDate.timeInMillis
                val currentTimeMillis: Long = currentDate.timeInMillis

                // toDays floors epoch milliseconds into whole UTC days, so both values are day
                // numbers and their difference is a count of days.
                val dDayCalValue = TimeUnit.MILLISECONDS.toDays(dDayTimeMillis)
                val currentCalValue = TimeUnit.MILLISECONDS.toDays(currentTimeMillis)

                // dDay counts the end day itself: an end date 10 days ahead gives 10 + 1 = 11,
                // today gives 1 and yesterday gives 0.
                dDay = -(currentCalValue - dDayCalValue).toInt() + 1
                isValid = true
            }

            if (data.edate == null) {
                holder.itemBinding.courseDateView.visibility = View.GONE
            } else {
                holder.itemBinding.courseDateView.visibility = View.VISIBLE
            }

            // Because 0..30 is tested first, the dDay <= 0 branch only gets negative values. Above
            // 30 the subtitle is blank and textColor is left as it was.
            if (isValid) {
                if (dDay <= 30 && dDay >= 0) {
                    holder.itemBinding.textColor = getColorCompat(context, R.color.color_state_complete)
                    holder.itemBinding.subtitle =
                        context.getString(R.string.d_day_lecture_count, dDay)
                } else if (dDay <= 0) {
                    holder.itemBinding.textColor = getColorCompat(context, R.color.color_red)
                    holder.itemBinding.subtitle = context.getString(R.string.mapage_complete_lecture)
                } else {
                    holder.itemBinding.subtitle = ""
                }
            } else {
                holder.itemBinding.subtitle = ""

            }
            // Applies the lesson, presenter and subtitle now; the title fields set below are
            // applied on the binding's next pass.
            holder.itemBinding.executePendingBindings()
            // The title line follows the state. "2" and "4" show the recent lecture name with its
            // wdate; when there is no recent lecture, "2" falls back to a not-played message and
            // "4" to blank. "1", "3" and "6" use fixed strings, and any other state blanks it.
            // Each early return hands back the same view as the final return.
            when (data.state) {
                "2" -> {
                    data.lately?.let {
                        holder.itemBinding.totalLessonCount = it.wdate ?: ""
                        holder.itemBinding.productName =
                            it.lname
                        return view
                    } ?: kotlin.run {
                        holder.itemBinding.productName =
                            context.getString(R.string.not_last_lecture)
                        return view
                    }
                }
                "4" -> {
                    data.lately?.let {
                        holder.itemBinding.totalLessonCount = it.wdate ?: ""
                        holder.itemBinding.productName =
                            it.lname
                        return view
                    } ?: kotlin.run {
                        holder.itemBinding.productName = ""
                        return view
                    }
                }
                "1" -> {
                    holder.itemBinding.productName =
                        context.getString(R.string.not_last_play_lecture)
                    return view
                }
                "3" -> {
                    holder.itemBinding.productName =
                        context.getString(R.string.course_complete_lecture)
                    return view
                }
                "6" -> {
                    holder.itemBinding.productName =
                        context.getString(R.string.course_refund_lecture)
                    return view
                }
                else -> {
                    holder.itemBinding.productName = ""
                }
            }
        }
        return view
    }

    /**
     * Replaces both collections together, because every lookup indexes the map by a header.
     * notifyDataSetChanged then makes the list ask for counts and views again.
     */
    fun updateData(mHeaderList: ArrayList<String>, mChildList: Map<String, List<MyPageLesson>>) {
        this.headerList = mHeaderList
        this.childList = mChildList
        notifyDataSetChanged()
    }


    /**
     * A header missing from the map counts as an empty group.
     */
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
        val view: View
        val holder: MyCourseHeaderViewHolder
        if (convertView == null) {
            val binding =
                DataBindingUtil.inflate<ItemDetailBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_mypage_header,
                    parent,
                    false
                )
            view = binding.root
            holder = MyCourseHeaderViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyCourseHeaderViewHolder
        }
        holder.itemBinding.text = headerList[groupPosition]
        // The binding receives the expansion state as enabled and the group index as count.
        holder.itemBinding.enabled = isExpanded
        holder.itemBinding.viewModel = myPageClickCallback
        holder.itemBinding.count = groupPosition

        // Collapsed headers show the play control and bottom divider only when at least one lesson
        // has a recent lecture; expanded headers always hide them.
        if (isExpanded.not()) {
            hasLatelyLecture = false
            // Stops at the first lesson that has a recently played lecture
            childList[headerList[groupPosition]]?.let { groups ->
                for (index in groups.indices) {
                    hasLatelyLecture = groups[index].lately != null
                    if (hasLatelyLecture) {
                        break
                    }
                }
            }
            if (hasLatelyLecture) {
                holder.itemBinding.flHeaderLecturePlay.visibility = View.VISIBLE
                holder.itemBinding.viewBottomDivider.visibility = View.VISIBLE
            } else {
                holder.itemBinding.flHeaderLecturePlay.visibility = View.GONE
                holder.itemBinding.viewBottomDivider.visibility = View.GONE
            }
        } else {
            holder.itemBinding.flHeaderLecturePlay.visibility = View.GONE
            holder.itemBinding.viewBottomDivider.visibility = View.GONE
        }

        // The lesson count appears only for a non-empty list; an empty list or a header missing
        // from the map hides it.
        childList[headerList[groupPosition]]?.run {
            if (size > 0) {
                holder.itemBinding.tvLessonCount.visibility = View.VISIBLE
                holder.itemBinding.tvLessonCount.text =
                    context.getString(R.string.mapage_lecture_count, size)
            } else {
                holder.itemBinding.tvLessonCount.visibility = View.GONE
            }
        } ?: kotlin.run {
            holder.itemBinding.tvLessonCount.visibility = View.GONE
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holders only keep the binding in the row view's tag between recycles.
     */
    class MyCourseChildViewHolder(val itemBinding: MyPageCourseChildBinding)

    class MyCourseHeaderViewHolder(val itemBinding: ItemDetailBinding)
}
