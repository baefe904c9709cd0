/*
 * Hands one Banner to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.Banner

interface BannerClickListener {
    fun onBannerClick(banner: Banner)
}
