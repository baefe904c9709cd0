/*
 * Carries either a sound track list result or the Throwable that ended the request, with each
 * constructor clearing the other field.
 */
package com.telbemex.siwonlectureroom.data.network

class SoundTrackListResponse : BaseResponse {
    var result: SoundTrackListResult?

    constructor(result: SoundTrackListResult) {
        this.error = null
        this.result = result
    }

    constructor(error: Throwable) {
        this.error = error
        this.result = null
    }
}
