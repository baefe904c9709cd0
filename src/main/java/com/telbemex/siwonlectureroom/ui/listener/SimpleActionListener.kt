/*
 * Two argument-free callbacks, one for carrying out an action and one for cancelling it.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface SimpleActionListener {
    fun onAction()
    fun onCancel()
}
