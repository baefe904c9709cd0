package com.telbemex.ui.draggablepanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panel a layout places: its first two children become the dragged view and the view under
 * it, held by a DraggableView that fills the panel.
 */
public class DraggablePanel extends FrameLayout {
    private final DraggableView draggableView;

    public DraggablePanel(Context context) {
        this(context, null);
    }

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        draggableView = new DraggableView(context);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) return;
        View top = getChildAt(0);
        View bottom = getChildAt(1);
        removeAllViews();
        draggableView.addView(top);
        draggableView.addView(bottom);
        addView(draggableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        draggableView.setViews(top, bottom);
    }
}
