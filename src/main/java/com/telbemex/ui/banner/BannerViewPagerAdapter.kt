package com.telbemex.ui.banner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

abstract class BannerViewPagerAdapter<T> : PagerAdapter {
    private val items: ArrayList<T>
    // Multiplies the page count so the pager can scroll in a loop
    private var loopMultiplier = 100000

    /**
     * The list is kept by reference, not copied.
     */
    constructor(itemList: ArrayList<T>) {
        items = itemList
    }

    private fun getItem(pos: Int): T {
        return items[pos]
    }

    fun setLooping(loop: Boolean) {
        loopMultiplier = if (loop) 100000 else 1
    }

    fun getRealCount() = items.size

    /**
     * For example, with 3 items, position 7 maps to 1. An empty list throws here on division by
     * zero.
     */
    fun getRealPosition(pos: Int): Int {
        return pos % getRealCount()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * For example, 3 items while looping give 300000 pages. Without looping, they give 3.
     */
    override fun getCount(): Int {
        return items.size * loopMultiplier
    }

    /**
     * Each page object is its view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = createView(getRealPosition(position), getItem(getRealPosition(position)))
        container.addView(v)
        return v
    }

    /**
     * Every page is made again on notifyDataSetChanged, so pages already made show the list as it
     * is now.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    abstract fun createView(itemPosition: Int, data: T): View
}
