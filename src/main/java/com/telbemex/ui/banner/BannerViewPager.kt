/*
 * A ViewPager that moves itself forward one page on a Handler timer, for use with the looping
 * adapter. startAutoPlay keeps at most one pending task, which moves to currentItem + 1 and then
 * re-posts itself, so paging goes on every delay ms until stopAutoPlay. The autoPlay flag gates
 * both scheduling and touch handling. Attaching to a window restarts the timer when an adapter is
 * set, and detaching cancels it.
 */
package com.telbemex.ui.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class BannerViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var isSmoothScroll = true
    private var delay = 3000L
    private var autoPlay = true
    /**
     * The Handler binds to the looper of the thread that builds the view, so the task runs there.
     */
    private var handler = Handler()
    private val autoPlayTask = object : Runnable {
        override fun run() {
            setCurrentItem(currentItem + 1, isSmoothScroll)
            startAutoPlay()
        }
    }
    private var autoPlayOnRefresh = true

    fun setAutoPlay(b: Boolean) {
        autoPlay = b
        if (b)
            startAutoPlay()
        else
            stopAutoPlay()
    }

    /**
     * Unlike setAutoPlay, this neither schedules nor cancels; a pending advance still runs and
     * then reschedules only if the flag is true.
     */
    fun setAutoPlayFlag(d: Boolean) {
        autoPlay = d
    }

    fun refresh() {
        adapter?.notifyDataSetChanged()
        // With autoPlayOnRefresh true, refresh turns auto play back on even after
        // setAutoPlay(false).
        setAutoPlay(autoPlayOnRefresh)
    }

    fun startAutoPlay() {
        // Removing first keeps only one pending advance, however often this is called; with auto
        // play off none is scheduled.
        stopAutoPlay()
        if (autoPlay) handler.postDelayed(autoPlayTask, delay)
    }

    fun stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask)
    }

    /**
     * With auto play off the pager never intercepts, and any exception from the base class counts
     * as not intercepting.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) =
        try {
            if (autoPlay)
                super.onInterceptTouchEvent(ev)
            else
                false
        } catch (e: Exception) {
            false
        }

    /**
     * With auto play off, touches are not handled, so swiping does nothing.
     */
    override fun onTouchEvent(ev: MotionEvent) = if (autoPlay) super.onTouchEvent(ev) else false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay && adapter != null)
            startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super means no advance fires on a detached view.
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    internal fun setDelay(delay: Long) {
        this.delay = delay
    }

    // Replaces ViewPager's private scroller to control the scroll duration
    internal fun setScrollDelay(delay: Int) {
        try {
            // If the field cannot be found or set, the catches below keep the default scroller.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedSpeedScroller(context, delay))
        } catch (e: NoSuchFieldException) {
            //doing nothing
        } catch (e: IllegalArgumentException) {
            //doing nothing
        } catch (e: IllegalAccessException) {
            //doing nothing
        }
    }

    internal fun setSmoothScroll(smoothScroll: Boolean) {
        isSmoothScroll = smoothScroll
    }

    private class FixedSpeedScroller(context: Context, private val duration: Int) :
        Scroller(context, DecelerateInterpolator()) {

        /**
         * Both overloads drop the passed duration, so every scroll, including the smooth
         * setCurrentItem calls from auto play, takes the fixed duration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
