/*
 * Shows a list of progress entries passed in through the launching intent, and opens a per-lecture
 * progress screen when one is tapped. onCreate sets the status bar colour and binds the layout. It
 * then calls readIntentExtras before setupViews, because setupViews gives the recycler view
 * progressAdapter and shows tname, and only readIntentExtras fills them. The site and sno values
 * read here are passed on unchanged, along with the tapped item's lname and cno, to the next
 * screen.
 */
package com.telbemex.siwonlectureroom.ui.mypage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ImageListBinding
import com.telbemex.siwonlectureroom.data.network.dto.MyProgress
import com.telbemex.siwonlectureroom.ui.adapter.ProgressRateAdapter
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import text.span.UiHelpers

class DetailProgressRateActivity : BaseActivity<ImageListBinding>(), View.OnClickListener {

    /**
     * Missing extras become "", so later binding and putExtra calls always receive a non-null
     * string.
     */
    private var tname: String = ""
    private var site: String = ""
    private var sno: String = ""
    /**
     * Stays null when the activity has no intent, and then the recycler view gets no adapter.
     */
    private var progressAdapter: ProgressRateAdapter? = null

    private fun readIntentExtras() {
        intent?.let { intent ->
            val progressList = intent.getParcelableArrayListExtra<MyProgress>("progress_list")
            tname = intent.getStringExtra("tname") ?: ""
            site = intent.getStringExtra("site") ?: ""
            sno = intent.getStringExtra("sno") ?: ""
            progressAdapter = ProgressRateAdapter(object : MyProgressClickListener {
                override fun onMyProgressClick(myProgress: MyProgress) {
                    AppLogger.debug("JDH", "cno = ${myProgress.cno}")
                    // The tapped item's lname travels under the "tname" key, which the next screen
                    // reads as its title.
                    Intent(this@DetailProgressRateActivity, LectureDetailProgressRateActivity::class.java).also { intent ->
                        intent.putExtra("tname", myProgress.lname)
                        intent.putExtra("cno", myProgress.cno)
                        intent.putExtra("site", site)
                        intent.putExtra("sno", sno)
                        startActivity(intent)
                    }
                }
            }).apply { updateProgressList(progressList) }
        }
    }

    private fun setupViews() {
        logUserEvent("\ub9c8\uc774\ud398\uc774\uc9c0_\uc9c4\ub3c4\uc728_\uc0c1\uc138\ubcf4\uae30_\ud654\uba74")
        mBinding?.let {
            it.clickListener = this
            it.text = tname
            // Applies clickListener and text to the views right away instead of waiting for the
            // next frame.
            it.executePendingBindings()
            it.rvProgressRate.run {
                adapter = progressAdapter
            }
        }
    }

    override fun onClick(v: View?) {
        // Hides the keyboard before handling any click, whichever view was tapped.
        v?.hideKeyboardFromView()

        // Tombol kembali
        if (v?.id == R.id.ib_back) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.DialogHelperInstance.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_detail_progress_rate)
        readIntentExtras()
        setupViews()
    }
}
