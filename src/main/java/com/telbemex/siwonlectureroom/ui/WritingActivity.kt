/*
 * Shows a text-entry screen whose title depends on the review type in the intent, with a live
 * character count under the input. onCreate reads the type, then setupViews sets the title and
 * starts the counter at 0. It also attaches TextCountWatcher, which rewrites the counter on every
 * edit. The back button hides the keyboard and finishes.
 */
package com.telbemex.siwonlectureroom.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SearchBarBinding2
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class WritingActivity : BaseActivity<SearchBarBinding2>(), View.OnClickListener {

    /**
     * As a nested class it receives the binding and activity explicitly. Its only job is to
     * reformat the count on each change.
     */
    class TextCountWatcher(
        private val binding: SearchBarBinding2,
        private val activity: WritingActivity
    ) : TextWatcher {

        override fun afterTextChanged(text: Editable?) = Unit

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            text?.also {
                // Counts characters, not words: typing "abc" passes "3" into text_count_format.
                binding.tvTextCount.text = activity.getString(R.string.text_count_format, "${text.length}")
            }
        }
    }

    /**
     * 1 selects the Q&A title and any other value selects the review title. 1 is also the fallback
     * when the extra is missing.
     */
    private var reviewType: Int = 1

    private fun readReviewType() {
        intent?.also { intent ->
            reviewType = intent.getIntExtra("qna_review_type", 1)
        }
    }

    private fun setupViews() {
        binding?.also { binding ->
            binding.clickListener = this
            if (reviewType == 1) binding.tvTitle.text = getString(R.string.title_qna)
            else binding.tvTitle.text = getString(R.string.title_review)
            binding.tvTextCount.text = getString(R.string.text_count_format, "0")
            binding.searchInput.addTextChangedListener(TextCountWatcher(binding, this))
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.ib_back -> {
                // Hides the keyboard through the clicked view before finishing the activity.
                hideKeyboardFromView(view)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.setStatusBar(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_writing)

        readReviewType()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputMethodLeak(this)
    }
}
