package library.ui.res

import com.telbemex.siwonlectureroom.R

/** Drawable ids of the shared UI library. */
object Drawables {
    val banner_indicator = R.drawable.banner_indicator
}
