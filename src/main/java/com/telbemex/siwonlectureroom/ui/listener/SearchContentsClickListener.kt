/*
 * Hands one SearchContents item to the implementer as a click callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.SearchContents

interface SearchContentsClickListener {
    fun onSearchContentsClick(contents: SearchContents)
}
