/*
 * Holds the MyProgressSites list. Unlike several sibling results, this list is declared
 * non-nullable.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.MyProgressSites

data class MyProgressResult (
    val sites: ArrayList<MyProgressSites>
)
