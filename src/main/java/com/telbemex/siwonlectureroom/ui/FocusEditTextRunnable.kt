/*
 * Runnable that requests focus for the search input field of a search screen binding.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.binding.BaseSearchBinding

class FocusEditTextRunnable(private val binding: BaseSearchBinding) : Runnable {
    override fun run() {
        binding.topBar.searchInput.requestFocus()
    }
}
