/*
 * Wraps a base RecyclerView adapter and interleaves section header rows, each spanning a full grid
 * row. Headers live in a SparseArray keyed by adapter position. Every position lookup checks that
 * map: header rows go to SectionHolder, and other rows are shifted back to base positions, with
 * base view types offset by one. An observer mirrors base changes and empties the whole list while
 * the base is empty; release() unregisters it.
 */
package ui.section

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.listener.ItemClickListener
import ui.listener.StringActionListener

class SectionAdapter constructor(private val context: Context,
                                 private val layoutId: Int,
                                 private val titleViewId: Int,
                                 recyclerView: RecyclerView,
                                 private val baseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                                 private val subtitleViewId: Int = 0,
                                 private val clickListener: ItemClickListener? = null,
                                 private val footerViewId: Int = 0,
                                 private val sectionListener: StringActionListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Orders sections by ascending position; the object sort is stable, so ties keep the
         * caller's order.
         */
        private val SECTION_ORDER = Comparator{ a: Section, b: Section -> if (a.position == b.position) 0 else if (a.position < b.position) -1 else 1 }
    }

    /**
     * The SparseArray keeps its keys ascending, which toBasePosition and indexOfKey in getItemId
     * depend on.
     */
    private val sections = SparseArray<Section>()
    private val observer = object : RecyclerView.AdapterDataObserver() {
        // Every base change recomputes enabled first, so the count read during the refresh already
        // matches an empty or refilled base.
        override fun onChanged() {
            enabled = baseAdapter.itemCount > 0
            notifyDataSetChanged()
        }

        // Base positions pass through only with no header rows between them; with sections set,
        // the whole list is refreshed.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            enabled = baseAdapter.itemCount > 0
            if (sections.size() > 0) notifyDataSetChanged() else notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            enabled = baseAdapter.itemCount > 0
            if (sections.size() > 0) notifyDataSetChanged() else notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            enabled = baseAdapter.itemCount > 0
            if (sections.size() > 0) notifyDataSetChanged() else notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    /**
     * False while the base is empty, which hides the headers too. It starts true even if the base
     * begins empty, until the base reports a change.
     */
    private var enabled = true

    /**
     * The RecyclerView must already have a GridLayoutManager, or the cast throws. Header rows then
     * span every column and base rows take one column.
     */
    init {
        baseAdapter.registerAdapterDataObserver(observer)
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isSectionPosition(position)) gridLayoutManager.spanCount else 1
            }
        }
    }

    fun isSectionPosition(position: Int): Boolean = sections.get(position) != null

    /**
     * Call this when the adapter is discarded; until then the base adapter keeps notifying this
     * one.
     */
    fun release() {
        baseAdapter.unregisterAdapterDataObserver(observer)
    }


    /**
     * Returns -1 for header rows. Example: with headers keyed at 0 and 4, position 5 has two
     * headers at or before it and maps to base 3, while position 2 maps to base 1.
     */
    fun toBasePosition(position: Int): Int {
        return if (isSectionPosition(position)) -1 else {
            // every section header at or before the position shifts it by one
            var offset = 0
            val size = sections.size()
            for (i in 0 until size) {
                if (sections.valueAt(i).adapterPosition > position)
                    break
                offset--
            }

            position + offset
        }
    }

    @Override
    override fun getItemCount(): Int {
        // Base count plus headers, so 10 items and 2 headers give 12; the count is 0 while
        // disabled.
        return if (enabled) baseAdapter.itemCount + sections.size() else 0
    }

    @Override
    override fun getItemId(position: Int): Long {
        // Header ids count down from Int.MAX_VALUE in key order, so the first header gets
        // MAX_VALUE and the second MAX_VALUE - 1. Base rows keep their own ids.
        return if (isSectionPosition(position)) (Int.MAX_VALUE - sections.indexOfKey(position)).toLong() else baseAdapter.getItemId(toBasePosition(position))
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // view type 0 is reserved for section headers
        return if (isSectionPosition(position)) 0 else baseAdapter.getItemViewType(toBasePosition(position)) + 1
    }

    /**
     * Sorts the given array in place and adds i, the number of headers before each section, to its
     * position: base positions 0 and 3 become 0 and 4. The caller's Section objects keep that
     * shift.
     */
    fun setSections(newSections: Array<Section>) {
        sections.clear()
        newSections.sortWith(SECTION_ORDER)
        for (i in newSections.indices) {
            val section = newSections[i]
            section.position += i
            sections.append(section.adapterPosition, section)
        }
        notifyDataSetChanged()
    }

    @Override
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isSectionPosition(position)) {
            val holderImpl = holder as SectionHolder
            holderImpl.titleView?.text = sections[position].title
            if (subtitleViewId != 0) {
                val subtitle = sections[position].getSubtitle()
                // Both branches set visibility and the click listener, because a recycled holder
                // may still carry the previous header's state.
                if (subtitle.isNotEmpty()) {
                    holderImpl.subtitleView?.text = subtitle
                    holderImpl.subtitleView?.visibility = View.VISIBLE
                    holderImpl.subtitleView?.setOnClickListener {
                        clickListener?.onItemClick(it, sections[position].sectionIndex, sections[position].adapterPosition)
                    }
                }
                else {
                    holderImpl.subtitleView?.visibility = View.GONE
                    holderImpl.subtitleView?.setOnClickListener(null)
                }
            }
            if (footerViewId != 0) {
                val action = sections[position].action
                // The footer shows only when action is non-empty. It displays actionLabel, while a
                // click passes actionId and action.
                if (action.isNotEmpty()) {
                    holderImpl.footerView?.text = sections[position].actionLabel
                    holderImpl.footerView?.visibility = View.VISIBLE
                    holderImpl.footerView?.setOnClickListener {
                        sectionListener?.onAction(sections[position].actionId, action)
                    }
                }
                else {
                    holderImpl.footerView?.visibility = View.GONE
                    holderImpl.footerView?.setOnClickListener(null)
                }
            }
        } else {
            baseAdapter.onBindViewHolder(holder, toBasePosition(position))
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch passes 0 for an unconfigured id, the same as SectionHolder's defaults, so
        // the holder leaves that view null.
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            if (subtitleViewId == 0) {
                if (footerViewId == 0) {
                    SectionHolder(view, titleViewId)
                } else {
                    SectionHolder(view, titleViewId, 0, footerViewId)
                }
            } else {
                if (footerViewId == 0) {
                    SectionHolder(view, titleViewId, subtitleViewId)
                }
                else {
                    SectionHolder(view, titleViewId, subtitleViewId, footerViewId)
                }
            }
        } else baseAdapter.onCreateViewHolder(parent, viewType - 1)
    }

    /**
     * Subtitle and footer views are null when their id is 0, and findViewById yields null for ids
     * missing from the layout, so binding uses safe calls.
     */
    class SectionHolder constructor(view: View, titleViewId: Int, subtitleViewId: Int = 0, footerViewId: Int = 0) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<TextView>(titleViewId)
        val subtitleView = if (subtitleViewId != 0) view.findViewById<TextView>(subtitleViewId) else null
        val footerView = if (footerViewId != 0) view.findViewById<TextView>(footerViewId) else null
    }
}
