/*
 * Snaps a RecyclerView so that the chosen item's start edge lines up with the list's padded start.
 * findSnapView picks the target through findCenterView, which chooses between the first visible
 * item and the next one, and calculateDistanceToFinalSnap then turns that target into a scroll
 * offset. The two OrientationHelper fields are created on first use and reused on later calls.
 * Layout managers that are not LinearLayoutManager fall back to LinearSnapHelper's own choice.
 */
package com.telbemex.siwonlectureroom.ui.t

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper : OrientationHelper? = null

    /**
     * The result is negative when the view starts before the padded start. For example, a
     * decorated start of -140 with padding 0 gives -140, so the list scrolls back by 140 pixels.
     */
    private fun distanceFromStart(view: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(view) - helper.startAfterPadding
    }

    /**
     * 첫 번째로 보이는 뷰가 절반 이상 보이면 그 뷰를, 아니면 다음 뷰를 스냅 대상으로 계산해주는 함수
     */
    private fun findCenterView(manager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (manager is LinearLayoutManager) {
            val firstPos = manager.findFirstVisibleItemPosition()
            val isLastItemVisible =
                    manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
            // Returning null means no snap happens, either because nothing is visible or because
            // the last item is already fully shown.
            if (firstPos == RecyclerView.NO_POSITION || isLastItemVisible) return null
            val firstView = manager.findViewByPosition(firstPos)

            // With an item width of 300, a decorated end of 160 is at least 150, so the first view
            // is kept. An end of 140 is under half, so the next position is chosen.
            return if (helper.getDecoratedEnd(firstView) >= helper
                            .getDecoratedMeasurement(firstView) / 2 && helper
                            .getDecoratedEnd(firstView) > 0
            ) firstView else {
                if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) null else {
                    manager.findViewByPosition(firstPos + 1)
                }
            }
        }
        return super.findSnapView(manager)
    }

    private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(manager)
        }
        return verticalHelper!!
    }

    override fun calculateDistanceToFinalSnap(
            manager: RecyclerView.LayoutManager,
            targetView: View
    ): IntArray? {
        // Only an axis the manager can scroll on gets a nonzero offset; the other axis stays 0.
        val out = IntArray(2)
        if (manager.canScrollHorizontally())
            out[0] = distanceFromStart(targetView, getHorizontalHelper(manager))
        else
            out[0] = 0
        if (manager.canScrollVertically())
            out[1] = distanceFromStart(targetView, getVerticalHelper(manager))
        else
            out[1] = 0
        return out
    }

    override fun findSnapView(manager: RecyclerView.LayoutManager): View? {
        return if (manager is LinearLayoutManager) {
            if (manager.canScrollHorizontally())
                findCenterView(manager, getHorizontalHelper(manager))
            else
                findCenterView(manager, getVerticalHelper(manager))
        } else super.findSnapView(manager)
    }
}
