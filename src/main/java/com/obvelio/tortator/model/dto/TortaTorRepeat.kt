/*
 * Repeat setting that is 2 and enabled when built without arguments.
 */
package com.obvelio.tortator.model.dto

data class TortaTorRepeat(
    var repeat: Int = 2,
    var isEnable: Boolean = true
)
