package com.telbemex.siwonlectureroom.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/** The image adapter of the instructor page: an address or a site key, as BindingAdapters.loadImage. */
class ImageBindingAdapter {

    companion object {
        @BindingAdapter("imageSrc") @JvmStatic
        fun loadImage(view: ImageView, url: String?) = BindingAdapters.loadImage(view, url)
    }
}
