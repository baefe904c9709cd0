/*
 * A generic base activity that inflates its layout through data binding and keeps the resulting
 * binding. When that binding is an IntroBinding, WordBinding or HistoryBinding, it also sets the
 * title and makes the activity the click handler. Subclasses must call setContentLayout before
 * setTitleText or bindClickListeners will have anything to act on. It also holds the latest
 * CheckResult and its lesson index, finishes on the back or history-bottom taps, drops the pause
 * transition animation and unbinds on destroy.
 */
package com.obvelio.tortator.view

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.player.util.PlayerPrefs
import com.wordbook.common.R
import app.tortator.core.databinding.HistoryBinding
import app.tortator.core.databinding.IntroBinding
import app.tortator.core.databinding.WordBinding
import com.obvelio.tortator.model.dto.CheckResult

open class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity(), View.OnClickListener {
    /**
     * Set only through updateCheckResult; empty when the result is null or has no lessonIdx.
     */
    protected var lessonIdx: String = ""
    private var checkResult: CheckResult? = null
    protected var binding: T? = null
        private set

    private var volumeLevel = -1f


    /**
     * False when no CheckResult is stored, because the null-safe read gives null, which never
     * equals "Y".
     */
    protected fun hasStateFlagY(): Boolean {
        return checkResult?.stateFlag == "Y"
    }

    protected fun updateCheckResult(result: CheckResult?) {
        checkResult = result
        lessonIdx = result?.lessonIdx ?: ""
    }

    /**
     * Safe casts make this a no-op for any other binding type, and for a null binding before
     * setContentLayout.
     */
    protected fun setTitleText(title: String) {
        (binding as? IntroBinding)?.title = title
        (binding as? WordBinding)?.title = title
        (binding as? HistoryBinding)?.title = title
    }

    protected fun bindClickListeners() {
        (binding as? IntroBinding)?.let { b -> b.handler = this }
        (binding as? WordBinding)?.let { b -> b.handler = this }
        (binding as? HistoryBinding)?.let { b -> b.handler = this }
    }

    protected fun setContentLayout(@LayoutRes layoutResID: Int) {
        binding = DataBindingUtil.setContentView(this, layoutResID)
        // Handlers can only be attached once the binding exists, so this must follow the
        // setContentView call.
        bindClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_btn,
            R.id.tv_history_bottom_btn -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onPause() {
        super.onPause()
        // Zero animation ids suppress the transition animation when another activity covers this
        // one.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        volumeLevel = PlayerPrefs(this).getVideoBrightness()
        applyVolumeLevel(volumeLevel)
    }

    private fun applyVolumeLevel(value: Float) {}
}
