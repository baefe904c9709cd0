/*
 * Hands one HomeReview to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.HomeReview

interface HomeReviewClickListener {
    fun onHomeReviewClick(review: HomeReview)
}
