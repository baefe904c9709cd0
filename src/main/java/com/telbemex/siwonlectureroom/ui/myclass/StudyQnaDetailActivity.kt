/*
 * Shows one Q&A question or review, passed as the "study_qna" parcelable, with its replies from
 * clist in a list. The "is_review" flag picks the title, the logged event and whether the rating
 * bar may show. Delete and modify do not change the item here. Each returns RESULT_OK with the
 * item and a "mode" extra of "delete" or "update", leaving the work to the calling screen.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.QnaItemBinding2
import com.telbemex.siwonlectureroom.data.network.dto.QnaContents
import com.telbemex.siwonlectureroom.ui.adapter.StudyReplyAdapter
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.t.VerticalSpaceDecoration
import app.player.util.DisplayUtils
import text.span.UiHelpers

class StudyQnaDetailActivity : BaseActivity<QnaItemBinding2>(), View.OnClickListener {

    private var qnaContents: QnaContents? = null
    private var replyAdapter: StudyReplyAdapter? = null
    private var isReview: Boolean = false
    private var position: Int = 0

    /**
     * Cancel button of the delete dialog; it takes no action.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

        }
    }

    /**
     * initData must run before initView, which binds the item and adapter that initData prepares.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_study_qna_detail)
        initData()
        initView()
    }

    private fun initData() {
        // The adapter is created before the intent is read, so replies can be handed to it. If
        // "position" is absent it defaults to 0.
        replyAdapter = StudyReplyAdapter()
        intent?.let {
            qnaContents = it.getParcelableExtra("study_qna")
            isReview = it.getBooleanExtra("is_review", false)
            position = it.getIntExtra("position", 0)
        }

        // When clist is null, the reply list stays empty.
        qnaContents?.clist?.let {
            replyAdapter?.setReplies(it)
        }
    }

    private fun initView() {
        binding?.apply {
            this.clickListener = this@StudyQnaDetailActivity
            this.item = qnaContents
            this.replyList.adapter = replyAdapter
            // Spacing of 6dp between reply rows, converted to pixels; at a density of 2 this is
            // 12px.
            this.replyList.addItemDecoration(
                VerticalSpaceDecoration(UiHelpers.dpToPx(root.context, 6f).toInt())
            )

            // Questions never show the rating bar, whatever their star value.
            if (isReview) {
                logUserEvent("\uc0c1\ub2e8_\ud50c\ub808\uc774\uc5b4_\ud558\ub2e8_\ub9ac\ubdf0_\uc0c1\uc138\ubcf4\uae30_\ud654\uba74")
                titleText.text = getString(R.string.title_review)
                qnaContents?.let {
                    // The bar shows only for rated reviews, so an unrated review shows no rating.
                    if (it.star > 0) {
                        ratingBar.visibility = View.VISIBLE
                    } else {
                        ratingBar.visibility = View.GONE
                    }
                }
            } else {
                logUserEvent("\uc0c1\ub2e8_\ud50c\ub808\uc774\uc5b4_\ud558\ub2e8_\uacf5\ubd80\uc9c8\ubb38_\uc0c1\uc138\ubcf4\uae30_\ud654\uba74")
                titleText.text = getString(R.string.title_qna)
                ratingBar.visibility = View.GONE
            }

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_close -> {
                finish()
            }

            // Asks for confirmation first. Only the confirm button returns a result.
            R.id.tv_delete -> {
                binding?.apply {
                    DisplayUtils.showTwoButtonDialog(this.root.context,
                        this.root.context.getString(R.string.qna_review_delete),
                        this.root.context.getString(R.string.permission_btn_confirm),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                val intent = Intent()
                                intent.putExtra("study_qna", qnaContents)
                                // The list position from the intent is returned, so the caller can
                                // find the row to remove.
                                intent.putExtra("position", position)
                                intent.putExtra("mode", "delete")
                                setResult(RESULT_OK, intent)
                                finish()
                            }

                        },
                        this.root.context.getString(R.string.course_cancel),
                        NoOpClickListener, false)
                }
            }

            // Unlike delete, this runs without confirmation and returns no position.
            R.id.tv_modify -> {
                val intent = Intent()
                intent.putExtra("study_qna", qnaContents)
                intent.putExtra("mode", "update")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
