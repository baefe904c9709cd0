/*
 * Carries the non-null category list of a CategoryListResponse.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Category
import java.util.ArrayList

data class CategoryResult(
        val category: ArrayList<Category>
) {
}
