/*
 * Groups the home payload: one sample, one mbanner object, and the review, lecture and free lists.
 * No field is declared nullable, so reading them needs no null checks.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.HomeFreeLecture
import com.telbemex.siwonlectureroom.data.network.dto.HomeLecture
import com.telbemex.siwonlectureroom.data.network.dto.HomeMbanner
import com.telbemex.siwonlectureroom.data.network.dto.HomeReview
import com.telbemex.siwonlectureroom.data.network.dto.HomeSample

data class HomeResult(

    val sample: HomeSample,

    val review: ArrayList<HomeReview>,

    val lecture : ArrayList<HomeLecture>,

    val free : ArrayList<HomeFreeLecture>,

    val mbanner : HomeMbanner

)
