/*
 * Gives each item half the spacing above and half below, so vertical neighbours end up the full
 * spacing apart. Odd values lose one pixel to integer division.
 */
package com.telbemex.siwonlectureroom.ui.t

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State

    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //세로간격설정
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
