/*
 * Draws a divider drawable under each visible child of a RecyclerView, inset horizontally from
 * both edges. It runs in the onDrawOver pass, so the divider is painted on top of the item views.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import text.span.UiHelpers

class DividerDecoration(private val dividerResId: Int) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val mDivider = parent.context.resources.getDrawable(dividerResId, null)
        val dividerLeft = UiHelpers.dpToPx(parent.context, 16f).toInt()
        val dividerRight = parent.width - UiHelpers.dpToPx(parent.context, 16f).toInt()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider begins just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. Only attached children are visited, so off-screen items
            // get no divider.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + mDivider.intrinsicHeight

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider.draw(c)
        }
    }

}
