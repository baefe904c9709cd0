/*
 * Hands a HomeNewFreeSite and its list position to the implementer.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite

interface HomeNewFreeSiteClickListener {
    fun onFreeSiteClick(freeSite: HomeNewFreeSite, position: Int)
}
