/*
 * Gives each item half the spacing on its left and on its right, so neighbours end up the full
 * spacing apart. An odd spacing of 9 yields 4 per side, 8 in total.
 */
package com.telbemex.siwonlectureroom.ui.t

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State

    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //가로간격설정
        outRect.right = spacing / 2
        outRect.left = spacing / 2
    }
}
