/*
 * Holds one set date with three words; only the words can change.
 */
package com.obvelio.tortator.model.dto

data class HistoryWords(val setdate: String, var word1: String, var word2: String, var word3: String)
