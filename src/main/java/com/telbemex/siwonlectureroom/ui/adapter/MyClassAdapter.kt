/*
 * Shows a list of class entries in a RecyclerView, where each row holds a nested course list
 * (topList) and a nested recommendation grid (bottomList). submitList or updateItem replaces the
 * shared classList, and onBindViewHolder reads it by position to fill the data-bound row. What the
 * row shows depends on the entry's state code, course count and expand flag. Clicks on the
 * description, a course or a recommendation go to the injected MyClassListener, reading the item
 * currently bound to the holder. The companion object's binding adapters set the visibility and
 * label of the expand toggle and the course package area from the layout.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MyClassBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse
import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse
import com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener
import com.telbemex.siwonlectureroom.ui.listener.MyClassListener
import com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener
import com.telbemex.siwonlectureroom.ui.t.GridItemDecoration
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.DateUtils
import text.span.UiHelpers

import java.util.Date

import kotlin.KotlinNullPointerException

class MyClassAdapter constructor(
    private val myClassClickCallback: MyClassListener
) : RecyclerView.Adapter<MyClassAdapter.ViewHolder>() {

    /**
     * Stays null until the first submitList, so getItemCount reports 0 and onBindViewHolder does
     * nothing until then.
     */
    private var classList: ArrayList<MyClassContents>? = null

    /**
     * True only when a first course exists and its link is non-null and non-empty; an empty clist
     * or a missing link both give false.
     */
    private fun hasPlayableLink(contents: MyClassContents): Boolean {
        return contents.clist?.firstOrNull()?.link?.isNotEmpty() == true
    }

    /**
     * Returns the same list reference the adapter binds from, not a copy.
     */
    val contents: ArrayList<MyClassContents>?
        get() = classList

    /**
     * Holders are recycled, so each bind first resets headerFrame to GONE and bodyFrame to
     * VISIBLE; otherwise visibility set for an earlier item could carry over to this row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        classList?.let { list ->
            holder.itemBinding.let { binding ->
                binding.contents = list[position]
                binding.executePendingBindings()

                //기본: 입장 레이아웃 숨김, 재생 레이아웃 표출
                binding.headerFrame.visibility = View.GONE
                binding.bodyFrame.visibility = View.VISIBLE

                holder.itemView.let { view ->
                    val context = view.context

                    //강좌 상태(state)에 따라 화면 구성
                    when (list[position].state) {
                        "1" -> {

                            // With state "1" the subtitle is cleared and fixed strings fill title
                            // and description; any state other than "1", "2" or "4" leaves these
                            // three bindings as the previous bind set them.
                            binding.subtitle = ""
                            binding.title = context.getString(R.string.not_last_play_lecture)
                            binding.description = context.getString(R.string.course_start_lecture)
                        }
                        "2" -> {

                            binding.headerFrame.visibility = View.VISIBLE

                            if ((list[position].endDDay.isNullOrEmpty()).not()) {
                                // An endDDay of exactly "0" uses its own string; any other
                                // non-empty value is formatted into myclass_dday, and null or
                                // empty gives the plain "sdate ~ edate" range.
                                if (list[position].endDDay == "0") {
                                    binding.subtitle = list[position].sdate + " ~ " +
                                            list[position].edate + " " + context.getString(R.string.myclass_dday_zero)//dday 부분
                                } else {
                                    binding.subtitle = list[position].sdate + " ~ " +
                                            list[position].edate + " " + context.getString(R.string.myclass_dday, list[position].endDDay)//dday 부분
                                }
                            } else {
                                binding.subtitle = list[position].sdate + " ~ " +
                                        list[position].edate
                            }

                            //최근 수강강좌(cno)가 있으면 강좌명을 타이틀로 표출, 없으면 최근 수강 강좌가 없습니다 표출
                            list[position].cno?.let {
                                binding.title = list[position].cname

                                // This runs only when cno is non-null, so a row with a playable
                                // first course shows headerFrame in place of bodyFrame.
                                if (hasPlayableLink(list[position])) {
                                    //첫 강좌에 링크가 있으면 입장 레이아웃 표출, 재생 레이아웃 숨김
                                    binding.headerFrame.visibility = View.VISIBLE
                                    binding.bodyFrame.visibility = View.GONE
                                }
                            } ?: run {

                                // cno 가 없으면
                                binding.bodyFrame.visibility = View.GONE
                                // Without cno, bodyFrame is hidden and headerFrame stays visible
                                // from the start of this branch.
                                binding.title = context.getString(R.string.not_last_lecture)
                            }
                            binding.description = context.getString(R.string.course_play_lecture)
                        }
                        "4" -> {

                            // dDay stays 0, and the subtitle has no D-day suffix, unless edate is
                            // exactly 10 characters, parses, and is still in the future.
                            var dDay: Int = 0
                            if ((list[position].edate.isEmpty()).not() && (list[position].edate.length == 10) ) {
                                try {
                                    val today = Date()
                                    val endDay = DateUtils.parseDate(list[position].edate)
                                    if (today.before(endDay)) {
                                        val eTime: Long = endDay.time
                                        val tTime: Long = Date().time
                                        // The millisecond difference is divided as Long, so
                                        // partial days drop before 1.0 is added: 36 hours left
                                        // gives 129600000 / 86400000 = 1, then 1.0 + 1 = 2.0, so
                                        // dDay is 2.
                                        dDay = Math.floor(1.0 + (eTime - tTime) / (1000 * 60 * 60 * 24)).toInt()
                                    }
                                } catch (e: Exception) {
                                    // A parse failure is only logged; the row still binds and
                                    // shows the range without D-day.
                                    AppLogger.error("sigu", "dDay exception_pause = " + e.localizedMessage)
                                    dDay = 0
                                }
                            }
                            binding.headerFrame.visibility = View.VISIBLE
                            if (dDay > 0) {
                                binding.subtitle = list[position].sdate + " ~ " + list[position].edate + context.getString(R.string.myclass_dday, dDay)//dday 부분
                            } else {
                                binding.subtitle = list[position].sdate + " ~ " + list[position].edate
                            }
                            binding.title = list[position].cname

                            binding.description = context.getString(R.string.course_pause_lecture)
                        }
                    }
                    //clist 가 2개 이상이면 최근 수강 강의 표출
                    if ((list[position].clist?.size ?: 0) > 1) {
                        binding.priceText.visibility = View.VISIBLE
                        binding.nameText.visibility = View.VISIBLE
                    } else {
                        binding.priceText.visibility = View.GONE
                        binding.nameText.visibility = View.GONE
                    }
                    // The listener captures the list and the position of this bind; a new instance
                    // replaces the old one on each bind.
                    holder.itemBinding.headerFrame.setOnClickListener(ContentsClickListener(list, context, this@MyClassAdapter, holder, position))
                    // The cast relies on the ViewHolder init having set a MyCourseAdapter on
                    // topList. The nested list is cleared first, so a null clist leaves it empty
                    // and not showing the previous row's courses.
                    binding.topList.let { res ->
                        (res.adapter as MyCourseAdapter).let { adapter ->
                            adapter.updateCourses(ArrayList())

                            //강좌를 펼쳤을때
                            if (list[position].isExpand) {
                                list[position].clist?.let { courseList ->
                                    adapter.updateCourses(courseList)
                                }
                            }
                            //강좌를 접었을때
                            else {
                                list[position].clist?.let { courseList ->
                                    if (courseList.size > 3) {
                                        // When collapsed, only the first three courses are copied
                                        // into a new list: five courses show indexes 0 to 2. This
                                        // matches the more-than-three rule in bindExpandableText.
                                        adapter.updateCourses(ArrayList<MyClassCourse>().apply {
                                            addAll(courseList.subList(0, 3))
                                        })
                                    } else {
                                        adapter.updateCourses(courseList)
                                    }
                                }
                            }
                        }
                    }

                    /**
                     * 추천강좌가 있으면 [expanded] 를 true 로 두고 추천강좌 리스트를 채움
                     */
                    list[position].courseList?.let { courseList ->

                        when {
                            // expanded becomes true only for a non-empty recommendation list; null
                            // or empty both set false, so a recycled row never keeps the earlier
                            // value.
                            courseList.isNotEmpty() -> {
                                binding.expanded = true

                                // The cast relies on the RecommendCourseAdapter set on bottomList
                                // in the ViewHolder init.
                                binding.bottomList.let { res ->
                                    (res.adapter as RecommendCourseAdapter).let { adapter ->

                                        adapter.setCourses(courseList)
                                    }

                                }
                            }
                            else -> binding.expanded = false
                        }
                    } ?: let { binding.expanded = false }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            DataBindingUtil.inflate<MyClassBinding>(
                LayoutInflater.from(parent.context), R.layout.item_myclass,
                parent, false
            ).apply {
                // Clicks wired through the layout's data-binding handler go straight to the same
                // callback the holders use.
                myClassHandler = myClassClickCallback

            }.also {
                it.root.context.let { context ->
                    context.resources.let { res ->
                        val verticalSpacing = res.getDimensionPixelSize(R.dimen.grid_vertical_spacing)

                        // Decorations are added here, once per created holder, so rebinding does
                        // not stack extra spacing.
                        it.topList.addItemDecoration(VerticalSpaceDecoration(verticalSpacing))

                        val horizontalSpacing = res.getDimensionPixelSize(R.dimen.home_grid_horizontal_spacing2)
                        val verticalSpacingGrid = res.getDimensionPixelSize(R.dimen.home_grid_vertical_spacing2)

                        it.bottomList.addItemDecoration(GridItemDecoration(horizontalSpacing, verticalSpacingGrid))
                    }
                }
            }, myClassClickCallback, classList, classList?.takeIf { it.size > 0 }?.let {
                // The site code is read once when the holder is created, from the first entry of
                // the list held at that moment, and falls back to an empty string when there is no
                // list or no entry.
                it[0].site
            } ?: ""
        )

    /**
     * The diff is computed against the old list before classList is swapped, and updates are
     * dispatched only after the swap, so the binds they trigger read the new data. The first call
     * has nothing to diff against and inserts every item.
     */
    fun submitList(myClassList: ArrayList<MyClassContents>) {
        classList?.let { list ->
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(ContentsDiffCallback(list, this, myClassList))
            classList = myClassList
            diffResult.dispatchUpdatesTo(this)
        } ?: let {
            classList = myClassList
            notifyItemRangeInserted(0, myClassList.size)
        }
    }

    override fun getItemCount() = classList?.size ?: 0

    /**
     * Swaps the whole list without diffing and rebinds only the given position; other rows that
     * changed in the new list stay as drawn until they are bound again.
     */
    fun updateItem(myClassList: ArrayList<MyClassContents>, position: Int) {
        classList = myClassList
        notifyItemChanged(position)
    }

    /**
     * Listeners are set once per holder. They read itemBinding.contents when clicked, so they act
     * on whatever item is bound at that moment, not on the item seen at creation.
     */
    class ViewHolder(
        val itemBinding: MyClassBinding,
        private val myClassClickCallback: MyClassListener,
        val contents: ArrayList<MyClassContents>?,
        private val siteCode: String,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {

            itemBinding.descriptionText.setOnClickListener {
                // NO_POSITION means the holder is being removed or not yet laid out; clicks in
                // that state are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemBinding.contents?.let {
                        myClassClickCallback.onContentsClick(it, position)
                    }
                }
            }

            //강좌 아이템 클릭하면
            itemBinding.topList.adapter = MyCourseAdapter(object : MyClassCourseListener {
                override fun onCourseSelect(course: MyClassCourse) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    itemBinding.contents?.run {
                        // Passes the bound entry's site and tno along with the chosen course, not
                        // the siteCode fixed at construction.
                        myClassClickCallback.onCourseClick(course, this.site, this.tno)
                    }
                }
            }, siteCode)

            //추천강좌에서 아이템 클릭하면
            itemBinding.bottomList.adapter = RecommendCourseAdapter(object : RecommendCourseClickListener {
                override fun onRecommendCourseClick(recommendCourse: MyClassRecommendCourse) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    itemBinding.contents?.run {
                        myClassClickCallback.onRecommendClick(recommendCourse, this.site, this.tno)
                    }
                }
            })
        }
    }

    /**
     * The position is fixed at bind time. Each bind creates a new instance, so the row's current
     * bind decides which entry a header click opens.
     */
    private class ContentsClickListener(private val list: ArrayList<MyClassContents>, private val context: Context, private val adapter: MyClassAdapter, private val holder: ViewHolder, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            var clistCnt: Int = 0
            list[position].clist?.let { clistCnt = it.size }
            AppLogger.debug("DEV", "clistCnt = $clistCnt")
            try {
                //첫 강좌가 없으면 미등록 안내 메시지 표출
                adapter.myClassClickCallback.onCourseClick(list[position].clist?.getOrNull(0) ?: throw KotlinNullPointerException(), list[position].site, list[position].tno)
            } catch (e: KotlinNullPointerException) {
                UiHelpers.DialogHelperInstance.showMessage(holder.itemBinding.root, context.getString(R.string.course_no_register_msg))
            }
        }
    }

    private class ContentsDiffCallback constructor(private val oldList: ArrayList<MyClassContents>, private val adapter: MyClassAdapter, private val newList: ArrayList<MyClassContents>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are matched by cno alone; because Kotlin == treats two nulls as equal, entries
            // that both lack cno count as the same item.
            return oldList[oldItemPosition].cno == newList[newItemPosition].cno
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Every field of the data class, the shown ones included, is compared, so a change in
            // any of them causes a rebind through submitList. updateItem forces a rebind of one position.
            return newList[newItemPosition] == oldList[oldItemPosition]
        }
    }

    companion object BindingHelper {

        /**
         * A null clist leaves the toggle's visibility unchanged; otherwise it appears only with
         * more than three courses, the point at which collapsing actually hides rows. The label
         * and drawable follow isExpandable either way.
         */
        @BindingAdapter("expandableTextView", "visibleExpandable")
        @JvmStatic
        fun bindExpandableText(textView: TextView, isExpandable: Boolean, clist: ArrayList<MyClassCourse>?) {
            clist?.let {
                if (clist.size > 3) {
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }

            if (isExpandable) {
                textView.text = textView.context.getString(R.string.close)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uncomplete, 0)
            } else {
                textView.text = textView.context.getString(R.string.view_all)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toggle_down, 0)
            }
        }

        /**
         * The view appears only for a non-null, non-empty course list; null and empty both hide
         * it.
         */
        @BindingAdapter("visiblePackage")
        @JvmStatic
        fun bindVisibility(view: View, clist: ArrayList<MyClassCourse>?) {

            if (clist == null) {
                view.visibility = View.GONE
            } else {
                if (clist.size > 0) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
