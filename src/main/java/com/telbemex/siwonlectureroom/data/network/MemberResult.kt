/*
 * Wraps a single non-null Member as the member payload.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Member

data class MemberResult(
    val member: Member
)
