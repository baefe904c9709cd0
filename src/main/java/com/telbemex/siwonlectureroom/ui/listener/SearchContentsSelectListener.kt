/*
 * Hands one SearchContents item to the implementer as a selection callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.SearchContents

interface SearchContentsSelectListener {
    fun onSearchContentsSelect(contents: SearchContents)
}
