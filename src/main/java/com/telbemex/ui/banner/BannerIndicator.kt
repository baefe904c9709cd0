/*
 * Draws a row of dot images, one per real banner item, and keeps the selected dot in step with a
 * looping ViewPager. setViewPager must be called before anything else, because both refresh and
 * the page listener read the adapter through that pager. The listener maps each looping page
 * position to a real index through the adapter and marks that dot. refresh rebuilds the dots from
 * the adapter's real count, so setIndicatorStyle only shows after the next refresh.
 */
package com.telbemex.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

import library.ui.res.Drawables

class BannerIndicator : LinearLayout {
    private var indicatorRes: Int = -1
    private var indicatorMargin = 10
    private lateinit var viewPager: ViewPager

    var hideIndicator: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun addIndicators() {
        // The pager's position runs across many loop copies, so it is reduced to a real index
        // before comparing it with each dot.
        val current = adapter.getRealPosition(viewPager.currentItem)
        val count = adapter.getRealCount()
        for (i in 0 until count) {
            val indicator = ImageView(context)
            if (indicatorRes == -1)
                indicator.setImageResource(Drawables.banner_indicator)
            else
                indicator.setImageResource(indicatorRes)
            if (current == i)
                indicator.isSelected = true
            // Only dots before the last get a right margin, so the row has no trailing gap.
            if (i != adapter.getRealCount() - 1) {
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                params.rightMargin = indicatorMargin
                indicator.layoutParams = params
            }

            indicator.setOnClickListener {
                val item = viewPager.currentItem
                // This jumps within the current loop block: with 5 items, page 203 has real index
                // 3, so tapping dot 1 goes to 203 - 3 + 1 = 201.
                viewPager.currentItem = item - adapter.getRealPosition(item) + i
            }

            addView(indicator)
        }
    }

    /**
     * Each access casts anew and needs setViewPager first; a pager without this adapter type makes
     * the cast throw.
     */
    private val adapter: BannerViewPagerAdapter<*>
        get() = viewPager.adapter as BannerViewPagerAdapter<*>

    fun refresh() {
        removeAllViews()
        // Hidden indicators leave the row empty but keep the current visibility.
        if (hideIndicator)
            return
        if (adapter.getRealCount() < 2)
            visibility = View.GONE
        else {
            visibility = View.VISIBLE
            addIndicators()
        }
    }

    fun selectIndicator(pos: Int) {
        // Child order matches real item order, so pos must be a real index, not a pager position.
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            view.isSelected = i == pos
        }
    }

    fun setIndicatorStyle(res: Int, margin: Int) {
        indicatorMargin = margin
        indicatorRes = res
    }

    fun setViewPager(b: ViewPager) {
        viewPager = b
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageSelected(arg0: Int) {
                // A swipe also restarts the auto-play timer, if auto play is on, so the next
                // auto-advance comes a full delay later.
                selectIndicator(adapter.getRealPosition(arg0))
                if (b is BannerViewPager)
                    (b as BannerViewPager).startAutoPlay()
            }
        })
    }
}
