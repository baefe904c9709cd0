/*
 * Lets the user pick a playback speed from a radio group and saves it through PlayerPrefs. On
 * creation the screen colours the status bar, binds its layout and runs setupViews. setupViews
 * first checks the button that matches the stored speed, and only then attaches the change
 * listener, so the initial selection writes nothing and shows no tooltip. Each later change stores
 * the chosen speed at once. The back button and system back both finish with RESULT_OK and no
 * data.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.player.util.PlayerPrefs
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FilterBarBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class PlaybackSpeedActivity : BaseActivity<FilterBarBinding>(),View.OnClickListener {

    /*------------------------------------------------
                    Activity Override
    -------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_playback_speed)
        setupViews()
    }

    /**
     * Both the system back key and the ib_back button end here, so the caller always gets
     * RESULT_OK with no intent data, whether or not the speed changed.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /*------------------------------------------------
        View.OnClickListener 파트
    -------------------------------------------------*/

    override fun onClick(v: View?) {
        // The keyboard is hidden for any clicked view before its id is checked, so even a click
        // that matches no case dismisses it.
        v?.let {
            hideKeyboardFromView(it)
        }
        when (v?.id) {
            R.id.ib_back -> onBackPressed()
        }
    }

    /*------------------------------------------------
                    함수 파트
    -------------------------------------------------*/

    private fun setupViews() {
        logUserEvent("설정_재생속도_화면")
        binding?.also {
            it.clickListener = this

            val filterGroup = it.filterGroup
            selectSpeedOption(filterGroup)

            // Each checked id maps to a fixed float, and an id outside these eight cases changes
            // nothing. Speeds above 1.0 also show the speed info tooltip on the root view before
            // saving; for example, picking rb_15 shows the tooltip and stores 1.50f.
            it.filterGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                when (checkedId) {
                    R.id.rb_25 -> {
                        PlayerPrefs(it.root.context).setPlaybackSpeed(.25f)
                    }
                    R.id.rb_5 -> {
                        PlayerPrefs(it.root.context).setPlaybackSpeed(.50f)
                    }
                    R.id.rb_75 -> {
                        PlayerPrefs(it.root.context).setPlaybackSpeed(.75f)
                    }
                    R.id.rb_normal -> {
                        PlayerPrefs(it.root.context).setPlaybackSpeed(1.0f)
                    }
                    R.id.rb_125 -> {
                        // Inside this block "it" is the binding from let; after the block, "it" is
                        // again the outer binding from also, whose root context is passed to
                        // PlayerPrefs.
                        binding?.let {
                            UiHelpers.showTooltip(it.root, getString(R.string.course_progress_speeed_info))
                        }
                        PlayerPrefs(it.root.context).setPlaybackSpeed(1.25f)
                    }
                    R.id.rb_15 -> {
                        binding?.let {
                            UiHelpers.showTooltip(it.root, getString(R.string.course_progress_speeed_info))
                        }
                        PlayerPrefs(it.root.context).setPlaybackSpeed(1.50f)
                    }
                    R.id.rb_175 -> {
                        binding?.let {
                            UiHelpers.showTooltip(it.root, getString(R.string.course_progress_speeed_info))
                        }
                        PlayerPrefs(it.root.context).setPlaybackSpeed(1.75f)
                    }
                    R.id.rb_2 -> {
                        binding?.let {
                            UiHelpers.showTooltip(it.root, getString(R.string.course_progress_speeed_info))
                        }
                        PlayerPrefs(it.root.context).setPlaybackSpeed(2.0f)
                    }
                }
            }
        }
    }

    private fun selectSpeedOption(group: RadioGroup) {
        val speed = PlayerPrefs(group.context).playbackSpeed

        // The stored float is compared exactly, so a value such as 1.1f matches none of these
        // branches and leaves every button unchecked.
        when (speed) {
            .25f -> group.check(R.id.rb_25)
            .50f -> group.check(R.id.rb_5)
            .75f -> group.check(R.id.rb_75)
            1.0f -> group.check(R.id.rb_normal)
            1.25f -> group.check(R.id.rb_125)
            1.5f -> group.check(R.id.rb_15)
            1.75f -> group.check(R.id.rb_175)
            2.0f -> group.check(R.id.rb_2)
        }
    }
}
