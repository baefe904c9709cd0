/*
 * Pager callbacks: one reports a selected item position, the other a reset with no arguments.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface PagerListener {
    fun onPageSelected(itemPosition: Int)
    fun onPageReset()
}
