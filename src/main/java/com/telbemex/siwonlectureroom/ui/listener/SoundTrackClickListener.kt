/*
 * Hands a SoundTrack and its list position to the implementer.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.SoundTrack

interface SoundTrackClickListener {
    fun onSoundTrackClick(soundTrack: SoundTrack, position: Int)
}
