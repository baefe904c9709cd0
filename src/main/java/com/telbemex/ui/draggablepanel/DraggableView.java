/*
 * Lets the user drag the first view between full size and a minimized spot at the bottom, or slide
 * it off either side. A ViewDragHelper created in setViews moves the view. Touches reach it
 * through onInterceptTouchEvent and onTouchEvent, and computeScroll keeps slides started by
 * slideTo running frame by frame. The change methods derive scale, alpha and positions from where
 * the view is when they are called. setViews must come before any slide or position query; until
 * then, touches fall through untouched.
 */
package com.telbemex.ui.draggablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds two views: the first can be dragged down into a small window (minimized), back up to full
 * size (maximized) or, once at the bottom, off either side (closed); the second sits under the
 * first and fades with it. DragCallback moves the first view and calls back here.
 */
public class DraggableView extends RelativeLayout {
    /**
     * Halves the size at the bottom: an offset of 1 gives a scale of 1 - 1/2 = 0.5.
     */
    private static final float SCALE_FACTOR = 2f;

    private ViewDragHelper dragHelper;
    private View dragView;
    private View secondView;
    private PanelListener listener;

    public DraggableView(Context context) {
        this(context, null);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(View dragView, View secondView) {
        this.dragView = dragView;
        this.secondView = secondView;
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback(this, dragView));
    }

    public void setPanelListener(PanelListener listener) {
        this.listener = listener;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (dragHelper == null) return super.onTouchEvent(ev);
        // onDragStart fires before the helper sees the down event, and onDragEnd fires after it
        // has handled the up event, so the two bracket the gesture.
        if (listener != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) listener.onDragStart();
        dragHelper.processTouchEvent(ev);
        if (listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) listener.onDragEnd();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    @Override public void computeScroll() {
        // continueSettling advances a slide one step; while more remains, another frame is
        // requested so this runs again.
        if (dragHelper != null && dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    /** How far down the first view is: 0 at the top, 1 at the bottom. */
    private float verticalOffset() {
        // The range is how far the top can travel. In a 1000 px panel with a 400 px view it is
        // 600, so a top of 300 gives 0.5. A range of zero or less gives 0.
        int range = getHeight() - getDraggedViewHeightPlusMarginTop();
        return range <= 0 ? 0f : Math.min(1f, Math.max(0f, dragView.getTop() / (float) range));
    }

    public boolean isMinimized() {
        // Minimized needs both the bottom position and the right edge flush with the panel's right
        // edge.
        return isDragViewAtBottom() && isDragViewAtRight();
    }

    public boolean isDragViewAtBottom() {
        return dragView.getTop() >= getHeight() - getDraggedViewHeightPlusMarginTop();
    }

    public boolean isDragViewAtRight() {
        return dragView.getRight() == getWidth();
    }

    public boolean isNextToLeftBound() {
        // Both bounds compare against half the panel width: the view's right edge left of it, or
        // its left edge right of it.
        return dragView.getRight() < getWidth() / 2;
    }

    public boolean isNextToRightBound() {
        return dragView.getLeft() > getWidth() / 2;
    }

    public boolean isDragViewAboveTheMiddle() {
        return dragView.getTop() + dragView.getHeight() / 2 < getHeight() / 2;
    }

    public int getDraggedViewHeightPlusMarginTop() {
        // The view's height alone, which sets both the drag range and the minimized top.
        return dragView.getHeight();
    }

    /** At the bottom, the first view fades as it is pulled sideways. */
    public void changeDragViewAlpha() {
        // The right edge's sideways distance as a share of the panel width: width 1000 and right
        // 600 give 0.4, so alpha is 0.6. max(1, width) avoids dividing by zero.
        float moved = Math.abs(dragView.getRight() - getWidth()) / (float) Math.max(1, getWidth());
        dragView.setAlpha(1f - Math.min(1f, moved));
    }

    public void restorePosition() {
        // Only alpha is reset; scale and position stay as they are.
        dragView.setAlpha(1f);
    }

    /** The first view shrinks towards its bottom-right corner as it moves down. */
    public void changeDragViewScale() {
        float scale = 1f - verticalOffset() / SCALE_FACTOR;
        dragView.setScaleX(scale);
        dragView.setScaleY(scale);
    }

    public void changeDragViewPosition() {
        // Putting the pivot at the bottom-right corner keeps that corner fixed while scaling.
        dragView.setPivotX(dragView.getWidth());
        dragView.setPivotY(dragView.getHeight());
    }

    public void changeSecondViewAlpha() {
        secondView.setAlpha(1f - verticalOffset());
    }

    public void changeSecondViewPosition() {
        // Uses the unscaled height, so the second view starts where a full-size first view would
        // end.
        secondView.setY(dragView.getTop() + dragView.getHeight());
    }

    public void changeBackgroundAlpha() {
        // An offset of 0.5 gives alpha 127; skipped when there is no background.
        if (getBackground() != null) getBackground().setAlpha((int) (255 * (1f - verticalOffset())));
    }

    public void maximize() {
        slideTo(0, 0);
        // The listener is told as the slide starts, not when it ends.
        if (listener != null) listener.onPanelOpened();
    }

    public void minimize() {
        // The same top that isDragViewAtBottom tests for, at the left edge; no listener call here.
        slideTo(0, getHeight() - getDraggedViewHeightPlusMarginTop());
    }

    public void closeToLeft() {
        // Keeps the current top and moves fully past the left edge; closeToRight moves to the
        // right edge instead.
        slideTo(-dragView.getWidth(), dragView.getTop());
        if (listener != null) listener.onPanelClosed();
    }

    public void closeToRight() {
        slideTo(getWidth(), dragView.getTop());
        if (listener != null) listener.onPanelClosed();
    }

    private void slideTo(int left, int top) {
        // smoothSlideViewTo returns false when there is nothing to move; otherwise the requested
        // frame drives computeScroll.
        if (dragHelper.smoothSlideViewTo(dragView, left, top)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
