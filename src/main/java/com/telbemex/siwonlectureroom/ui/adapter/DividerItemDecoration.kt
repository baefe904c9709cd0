/*
 * Draws a drawable resource as a full-width divider under each visible RecyclerView child, after
 * the children are drawn, without reserving space for it.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val dividerResId: Int) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dr = parent.context.resources.getDrawable(dividerResId, null)
        val dividerLeft = 0
        val dividerRight = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height; bottom 200, margin 8 and height 2 give 208 to 210.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + dr.intrinsicHeight
            dr.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            dr.draw(canvas)
        }
    }
}
