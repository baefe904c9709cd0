/*
 * Hands one OneOnOne to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne

interface OneOnOneClickListener {
    fun onOneOnOneClick(oneOnOne: OneOnOne)
}
