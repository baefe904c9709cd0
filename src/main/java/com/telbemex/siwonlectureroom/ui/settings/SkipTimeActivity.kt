/*
 * Lets the user choose how far the player skips, storing the choice in PlayerPrefs as
 * milliseconds. setupViews attaches the radio listener before selectSkipOption checks the button
 * for the stored interval, so that initial check runs the listener and saves the same value again.
 * Back, from the system key or ib_back, finishes with RESULT_OK.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.player.util.PlayerPrefs
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.RadioFilterBarBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class SkipTimeActivity : BaseActivity<RadioFilterBarBinding>(), View.OnClickListener {

    /*------------------------------------------------
                    Activity Override
    -------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiHelpers.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
        bindContentView(R.layout.activity_skip_time)
        setupViews()
    }

    /**
     * Whether or not an option changed, the caller gets RESULT_OK with no data.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /*------------------------------------------------
            View.OnClickListener 파트
    -------------------------------------------------*/

    override fun onClick(v: View?) {
        // The keyboard is hidden for any clicked view before its id is tested.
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
        logUserEvent("설정_스킵시간_화면")
        binding?.also {
            it.clickListener = this

            // Each button maps to seconds times 1000; for example, rb_15 stores 15 * 1000 = 15000
            // ms. Ids outside these four cases store nothing.
            it.filterGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                when (checkedId) {
                    R.id.rb_5 -> {
                        PlayerPrefs(it.root.context).setSkipInterval(5 * 1000)
                    }
                    R.id.rb_10 -> {
                        PlayerPrefs(it.root.context).setSkipInterval(10 * 1000)
                    }
                    R.id.rb_15 -> {
                        PlayerPrefs(it.root.context).setSkipInterval(15 * 1000)
                    }
                    R.id.rb_30 -> {
                        PlayerPrefs(it.root.context).setSkipInterval(30 * 1000)
                    }
                }
            }
            val filterGroup = it.filterGroup
            selectSkipOption(filterGroup)
        }
    }

    private fun selectSkipOption(group: RadioGroup) {
        //skipInterval(ms)
        val skip = PlayerPrefs(group.context).getSkipInterval()

        // Only 5000, 10000, 15000 and 30000 ms select a button. Any other stored interval leaves
        // the group unchecked, and the listener is not called.
        when (skip) {
            5 * 1000 -> group.check(R.id.rb_5)
            10 * 1000 -> group.check(R.id.rb_10)
            15 * 1000 -> group.check(R.id.rb_15)
            30 * 1000 -> group.check(R.id.rb_30)
        }
    }
}
