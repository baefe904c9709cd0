/*
 * Shows a lesson's study history. It reads the lesson index from the launching intent and passes
 * it, with the application and this activity, to a HistoryViewModel that is set on the layout
 * binding.
 */
package com.obvelio.tortator.view

import android.os.Bundle
import app.tortator.core.R
import app.tortator.core.databinding.HistoryBinding
import app.viewmodel.HistoryViewModel
import app.word.listener.WordSessionMarker
import com.obvelio.tortator.util.IntentExtras

/**
 * 오늘의 단어 마스터 - 학습이력
 */
class TortaTorHistoryActivity : BaseBindingActivity<HistoryBinding>(),
    WordSessionMarker {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_today_word_history)
        initPresenter()
    }

    private fun initPresenter() {
        setTitleText(getString(R.string.today_word_mssion_clear_history_title))
        var lessonIdx = ""
        // A missing extra becomes an empty string. The view model is created only when both the
        // intent and the binding exist; otherwise the screen gets none.
        intent?.let { intent ->
            binding?.let {
                lessonIdx = intent.getStringExtra(IntentExtras.ExtraKeys.lessonIdxKey) ?: ""
                it.viewModel = HistoryViewModel(
                    application,
                    lessonIdx,
                    this
                ).apply { binding = it }
            }
        }
    }
}
