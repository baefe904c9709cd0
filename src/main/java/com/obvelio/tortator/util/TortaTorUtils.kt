package com.obvelio.tortator.util

import android.view.View
import androidx.databinding.BindingAdapter

/** Binding adapters of the word-mission views. */
class TortaTorUtils {

    companion object {
        @BindingAdapter("missionVisible")
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
