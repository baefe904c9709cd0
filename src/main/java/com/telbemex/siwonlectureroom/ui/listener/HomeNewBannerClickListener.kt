/*
 * Hands one HomeNewBanner to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner

interface HomeNewBannerClickListener {
    fun onHomeNewBannerClick(homeNewBanner: HomeNewBanner)
}
