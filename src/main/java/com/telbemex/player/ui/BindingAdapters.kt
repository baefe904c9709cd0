/*
 * Binding adapters that turn Boolean layout attributes into view state: fullscreenImage and
 * repeatImage each pick one of two drawables for an ImageView, while visibleGone and visible show
 * a view or hide it. They sit in the companion object with JvmStatic so that the generated binding
 * code can call them as static methods.
 */
package com.telbemex.player.ui

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.telbemex.player.R

class BindingAdapters {

    // static 키워드를 대체
    companion object {

        @BindingAdapter("fullscreenImage")
        @JvmStatic
        fun setFullscreenImage(imageView: ImageView, fullscreen: Boolean) {
            if (fullscreen) {
                imageView.setImageResource(R.drawable.btn_reduce)
            } else {
                imageView.setImageResource(R.drawable.btn_wide)
            }
        }

        @BindingAdapter("repeatImage")
        @JvmStatic
        fun setRepeatImage(imageView: ImageView, repeat: Boolean) {
            if (repeat) {
                imageView.setImageResource(R.drawable.btn_repeat)
            } else {
                imageView.setImageResource(R.drawable.btn_unrepeat)
            }
        }

        @BindingAdapter("visibleGone")
        @JvmStatic
        fun setVisibleGone(view: View, visible: Boolean) {
            // GONE removes the view from layout, so its neighbours move into its space when the
            // value is false.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @BindingAdapter("visible")
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
