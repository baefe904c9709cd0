/*
 * Replaces the barcode scanner's framing rectangle with a fixed box and shades everything outside
 * it. onDraw calls refreshSizes on every frame. refreshSizes sets framingRect and previewSize only
 * once the camera preview has a framing rect of its own. onDraw then paints four strips around the
 * box. getActivity unwraps the view's context so that the screen size can be looked up.
 */
package com.telbemex.siwonlectureroom.ui.workbook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import text.span.UiHelpers;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.telbemex.siwonlectureroom.R;

public class ObvelioViewfinderView extends ViewfinderView {
    public ObvelioViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. It
     * returns null when the chain ends in a context that is not a wrapper, such as an application
     * context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void refreshSizes() {
        // With no camera preview there is nothing to size against, so the earlier framingRect and
        // previewSize stay as they were.
        if (cameraPreview == null) {
            return;
        }
        Point point = UiHelpers.getScreenSize(getActivity());

        // The box uses the same converted 50 inset on both sides of the screen width point.x, so
        // it is horizontally centred. It runs from the converted 120 to the converted 420 from the
        // top, whatever the preview's own size.
        Rect container = new Rect(
                (int) UiHelpers.dpToPx(getContext(), 50),
                (int) UiHelpers.dpToPx(getContext(), 120),
                point.x - (int) UiHelpers.dpToPx(getContext(), 50),
                (int) UiHelpers.dpToPx(getContext(), 420)
        );

        Rect preview = cameraPreview.getPreviewFramingRect();
        // The frame is only published once the camera preview reports its own framing rect, so
        // onDraw draws nothing before that. The library's 4.x line keeps the preview's size.
        if (preview != null) {
            // The preview's own rect only signals readiness; the fixed box is what gets published.
            framingRect = container;
            previewSize = cameraPreview.getPreviewSize();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw so the box follows the current screen width.
        refreshSizes();
        Rect framingRect = this.framingRect;
        if (framingRect == null || previewSize == null) {
            return;
        }

        // Top and bottom strips span the full width, while the left and right strips cover only
        // the box's rows. The +1 offsets leave the box's right column and bottom row unshaded as
        // well.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int defaultColor = ContextCompat.getColor(getContext(), R.color.color_aaffffff);
        // Once a result bitmap is set, the shade switches to resultColor.
        paint.setColor(resultBitmap != null ? resultColor : defaultColor);

        // Draw Top
        canvas.drawRect(0, 0, width, framingRect.top, paint);

        // Draw Left
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);

        // Draw Right
        canvas.drawRect(
                framingRect.right + 1,
                framingRect.top,
                width,
                framingRect.bottom + 1,
                paint
        );

        // Draw Bottom
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);
    }
}
