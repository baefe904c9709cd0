/*
 * Supplies images for HTML text shown in a TextView. Each image source gets an empty placeholder
 * drawable at once, and Glide loads the bitmap in the background. When the bitmap arrives, its
 * target scales it to the view's width and hands it to the placeholder, then re-sets the text so
 * the view lays out and draws again. Every target that is started is kept in a list, so a
 * reference to it is held while the image loads.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HtmlImageGetter(
    private val context: Context,
    private val textView: TextView
) : Html.ImageGetter {

    private var targets: ArrayList<CustomTarget<Bitmap>> = ArrayList()

    /**
     * The placeholder is returned before any image exists. A null source still gets a placeholder,
     * which draws nothing and keeps its initial bounds.
     */
    override fun getDrawable(source: String?): Drawable? {
        val urlDrawable = UrlDrawable()
        if (source != null) {
            val request = Glide.with(context)
                .asBitmap()
                .load(source)
            val target = BitmapTarget(urlDrawable)
            targets.add(target)
            request.into(target)
        }
        return urlDrawable
    }

    inner class UrlDrawable : BitmapDrawable() {
        private var drawable: Drawable? = null
        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }
        /**
         * This draws only once BitmapTarget has handed over a loaded image; until then it paints
         * nothing.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }

    inner class BitmapTarget(private val urlDrawable: UrlDrawable) : CustomTarget<Bitmap>() {
        private var drawable: Drawable? = null
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            drawable = BitmapDrawable(context.resources, resource)
            // Posting moves the sizing and text update onto the view's UI thread queue, where the
            // view's width and text may be read and changed.
            textView.post {
                drawable?.let { d ->
                    // Scale the image to the text view's width, keeping its aspect ratio
                    val width = textView.width
                    // The image keeps its aspect ratio, for example a 1000 px wide view and a
                    // 400×300 image give a height of 1000 * 300 / 400 = 750.
                    val height = width * d.intrinsicHeight / d.intrinsicWidth
                    val rect = Rect(0, 0, width, height)
                    d.bounds = rect
                    // The placeholder needs the same bounds, because the text layout takes the
                    // image's size from the drawable it was given in getDrawable.
                    urlDrawable.bounds = rect
                    urlDrawable.setDrawable(d)
                    // Assigning the text again makes the view lay out once more with the
                    // placeholder's new bounds.
                    textView.text = textView.text
                    textView.invalidate()
                }
            }
        }
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
