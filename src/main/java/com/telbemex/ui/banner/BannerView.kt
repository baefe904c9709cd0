package com.telbemex.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * A banner pager with its row of dots at the bottom. With rolling on, the pages loop and advance
 * on their own; with it off, the pager shows the banners once and stands still.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewPager = BannerViewPager(context, null)
    private val indicator = BannerIndicator(context)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setAdapter(adapter: BannerViewPagerAdapter<*>) {
        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)
        indicator.refresh()
    }

    fun setEnableRolling(enable: Boolean) {
        (viewPager.adapter as? BannerViewPagerAdapter<*>)?.setLooping(enable)
        viewPager.adapter?.notifyDataSetChanged()
        viewPager.setAutoPlay(enable)
    }

    override fun onDetachedFromWindow() {
        viewPager.stopAutoPlay()
        super.onDetachedFromWindow()
    }
}
