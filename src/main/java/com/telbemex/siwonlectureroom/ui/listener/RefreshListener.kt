/*
 * Argument-free callback that asks the implementer to refresh.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface RefreshListener {
    fun onRefresh()
}
