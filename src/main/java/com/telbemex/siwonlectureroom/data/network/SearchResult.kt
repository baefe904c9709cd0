/*
 * Holds the nullable list of Sites produced by a search.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Sites

data class SearchResult (
    val sites: ArrayList<Sites>?
)
