/*
 * Turns touch gestures on the player into ProgressListener calls. A double tap reports whether it
 * landed in the left half of the screen, and a confirmed single tap calls onProgressStart. A
 * mostly vertical drag of more than 30 pixels reports its distance divided by the screen height,
 * tagged by the half of the screen where it started.
 */
package com.telbemex.player.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import app.player.ProgressListener
import app.player.util.DisplayUtils

class PlayerGestureListener(
    private val context: Context,
    private val listener: ProgressListener,
    private var _scrollDivisor: Int = 0
) : GestureDetector.SimpleOnGestureListener() {

    init {
        // This replaces any constructor value with the screen height, so the third argument has no
        // effect; only setScrollDivisor changes the divisor later.
        this._scrollDivisor = DisplayUtils.dialogs.getScreenHeight(context)
    }
    fun setScrollDivisor(_scrollDivisor: Int) {
        this._scrollDivisor = _scrollDivisor
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        if (e?.x == null) return false
        val seekBack = e.x < (DisplayUtils.dialogs.getScreenWidth(context) / 2)
        listener.onProgressPaused(seekBack)
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (e1?.rawX == null || e1.y == null || e2?.rawX == null || e2.y == null) return false

        val deltaX = e1.rawX - e2.rawX // 제스처 도중 x축 이동 거리
        val deltaY = e1.y - e2.y // 제스처 도중 y축 이동 거리
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            // 수평 제스처 무시
            if (Math.abs(deltaX) > 30) {
            }
        } else {
            // 수직 제스처
            // 30px 이하의 경우 무시
            if (Math.abs(deltaY) > 30) {
                // Example: on a screen 2000 px tall, dragging up 500 px gives deltaY 500 and range
                // 0.25, while dragging down gives a negative range.
                val range = deltaY / _scrollDivisor
                // A drag that starts exactly at the horizontal centre matches neither branch and
                // reports nothing.
                if (e1.x < (DisplayUtils.dialogs.getScreenWidth(context) / 2)) {
                    listener.onSpeedChanged(range, 1)
                } else if (e1.x > (DisplayUtils.dialogs.getScreenWidth(context) / 2)) {
                    listener.onSpeedChanged(range, 2)
                }
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        listener.onProgressStart()
        return true
    }



}
