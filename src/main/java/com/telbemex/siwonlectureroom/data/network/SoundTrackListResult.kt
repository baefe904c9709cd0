/*
 * Wraps the sound track entries read from the response's contents key.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.SoundTrack

data class SoundTrackListResult(
    val contents: ArrayList<SoundTrack>,
)
