/*
 * Hands one Sementic to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.Sementic

interface SementicListener {
    fun onSementicClick(sementic: Sementic)
}
