/*
 * Lets only the panel's dragged view be captured and decides how it moves and where it settles.
 * Every position change calls back into DraggableView, which updates the views' scale, position
 * and alpha and the background. On release, velocity and position choose between closing left or
 * right, minimizing and maximizing.
 */
package com.telbemex.ui.draggablepanel;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

class DragCallback extends ViewDragHelper.Callback {

    private DraggableView panel;
    private View draggedView;

    public DragCallback(DraggableView panel, View draggedView) {
        this.panel = panel;
        this.draggedView = draggedView;
    }

    /**
     * Only the view passed to the constructor can be captured; the helper ignores touches on any
     * other child.
     */
    @Override public boolean tryCaptureView(View child, int pointerId) {
        return child.equals(draggedView);
    }

    @Override public int clampViewPositionHorizontal(View child, int left, int dx) {

        // Returning the current left pins the view horizontally. For example, when minimized, dx 8
        // keeps it in place and dx 15 lets it follow the finger.
        int leftBound = draggedView.getLeft();

        if ((panel.isMinimized() && Math.abs(dx) > 10)
                || (panel.isDragViewAtBottom() && !panel.isDragViewAtRight())) {
            leftBound = left;
        }

        return leftBound;
    }

    @Override public int clampViewPositionVertical(View child, int top, int dy) {

        // By default the view rests at the bottom position: panel height minus the dragged view's
        // height plus top margin.
        int topBound = panel.getHeight() - panel.getDraggedViewHeightPlusMarginTop();

        // && binds tighter than ||. Example clamp: height 1000, height-plus-margin 300, padding
        // bottom 20 and padding top 0 turn top -50 into 0 and top 800 into 680.
        if (panel.isMinimized() && Math.abs(dy) >= 50 || !panel.isMinimized() && !panel.isDragViewAtBottom()) {
            topBound = Math.min(
                    Math.max(top, panel.getPaddingTop()),
                    panel.getHeight() - panel.getDraggedViewHeightPlusMarginTop() - draggedView.getPaddingBottom()
            );
        }

        return topBound;
    }

    @Override public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // At the bottom the view is being swiped sideways, so only its alpha changes.
        if (panel.isDragViewAtBottom()) {
            panel.changeDragViewAlpha();
        } else {
            panel.restorePosition();
            panel.changeDragViewScale();
            panel.changeDragViewPosition();
            panel.changeSecondViewAlpha();
            panel.changeSecondViewPosition();
            panel.changeBackgroundAlpha();
        }
    }

    @Override public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);

        // A release at the bottom but not at the right is judged by horizontal velocity; any other
        // release is judged by vertical velocity.
        if (panel.isDragViewAtBottom() && !panel.isDragViewAtRight()) {
            settleAfterVerticalFling(xvel);
        } else {
            settleAfterHorizontalFling(yvel);
        }
    }

    private void settleAfterVerticalFling(float xvel) {
        // Velocities are in pixels per second. xvel -2000 closes left, while -800 falls through to
        // the position checks.
        if (xvel < 0 && xvel <= -1500f) {
            panel.closeToLeft();
        } else if (xvel > 0 && xvel >= 1500f) {
            panel.closeToRight();
        } else {
            if (panel.isNextToLeftBound()) {
                panel.closeToLeft();
            } else if (panel.isNextToRightBound()) {
                panel.closeToRight();
            } else {
                panel.minimize();
            }
        }

    }

    private void settleAfterHorizontalFling(float yvel) {
        // yvel -1200 maximizes, while 500 falls back to whether the view is above the middle.
        if (yvel < 0 && yvel <= -1000f) {
            panel.maximize();
        } else if (yvel > 0 && yvel >= 1000f) {
            panel.minimize();
        } else {
            if (panel.isDragViewAboveTheMiddle()) {
                panel.maximize();
            } else {
                panel.minimize();
            }
        }

    }

}
