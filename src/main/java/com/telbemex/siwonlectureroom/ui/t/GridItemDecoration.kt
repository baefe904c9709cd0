/*
 * Spaces grid cells apart by giving each cell outside the first column a left gap and each cell
 * outside the top row a top gap, with no right or bottom gap.
 */
package com.telbemex.siwonlectureroom.ui.t

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration constructor(
    private val columnSpacing: Int,
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // This cast requires the RecyclerView to use a GridLayoutManager.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val mPosition = params.viewAdapterPosition

        if (mPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val spanIndex = params.spanIndex


        outRect.apply {
            left = if (spanIndex == 0) 0 else columnSpacing
            // With 3 columns of single-span items, position 2 sits at span 2 and gets top 0, while
            // position 4 sits at span 1 and gets rowSpacing.
            top = if (spanIndex == mPosition) 0 else rowSpacing
            right = 0
            bottom = 0

        }
    }
}
