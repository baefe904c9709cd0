/*
 * Shows one one-on-one question and, when it has been answered, its answer, read from an OneOnOne
 * parceled under "one_on_one_data". onCreate binds the layout, then bindDetail fills the title,
 * content, dates and answer block. The close button ends the activity.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.QnaDetailBinding
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class QnaDetailActivity : BaseActivity<QnaDetailBinding>(), View.OnClickListener {


    private fun bindDetail() {
        mBinding?.let {
            it.clickListener = this
            // If the extra is missing, only the click listener set above is applied. Inside apply,
            // content, answer and the dates refer to the OneOnOne fields.
            intent.getParcelableExtra<OneOnOne>("one_on_one_data")?.apply {
                // For example, askType "A" and subject "B" give "[A] B".
                it.title = "[${askType}] $subject"
                it.content = content
                // Keeps only the text before the first space, so "x y" becomes "x"; a value with
                // no space is kept whole.
                it.date = wDate.split(" ")[0]
                // Only state "3" shows the answer block. Any other state clears both answer fields
                // and hides the block, so no stale text stays bound.
                if (state == "3") {
                    it.liAnswer.visibility = View.VISIBLE
                    it.answer = answer
                    it.answerDate = eDate.split(" ")[0]
                } else {
                    it.answer = ""
                    it.answerDate = ""
                    it.liAnswer.visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v?.hideKeyboardFromView()

        // Tombol tutup detail pertanyaan.
        if (v?.id == R.id.ib_close) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.DialogHelperInstance.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_qna_detail)
        bindDetail()
    }
}
