/*
 * Two callbacks, one passing a URL string and one passing a title string.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface TextActionListener {
    fun onUrlClick(url: String)
    fun onTitleClick(title: String)
}
