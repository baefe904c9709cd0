/*
 * Hands one Faq to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.Faq

interface FaqClickListener {
    fun onFaqClick(faq: Faq)
}
