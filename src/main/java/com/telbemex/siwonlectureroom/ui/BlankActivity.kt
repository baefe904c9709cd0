/*
 * An open activity with no content that finishes itself each time it resumes. While its window has
 * focus, it hides the status and navigation bars in sticky immersive mode.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.View

import androidx.appcompat.app.AppCompatActivity

open class BlankActivity : AppCompatActivity() {

  // Closes itself as soon as it comes to the foreground.
  override fun onResume() {
    super.onResume()
    finish()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    if (hasFocus) {
      // With immersive sticky, a swipe shows the system bars only for a moment, and the layout
      // flags keep content laid out behind them.
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_FULLSCREEN
          or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

  }
}
