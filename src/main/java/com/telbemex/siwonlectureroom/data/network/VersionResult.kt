/*
 * Pairs optional version details with the server state, which this type declares as never null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.ServerState
import com.telbemex.siwonlectureroom.data.network.dto.Version

data class VersionResult(
    val version: Version?,
    val server: ServerState,
)
