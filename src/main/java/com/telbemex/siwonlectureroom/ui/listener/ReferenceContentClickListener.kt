/*
 * Hands one ReferenceContent to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent

interface ReferenceContentClickListener {
    fun onReferenceClick(referenceContent: ReferenceContent)
}
