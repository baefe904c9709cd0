/*
 * Popup that shows a curriculum page in a WebView. onCreate inflates the layout, locks portrait
 * orientation, reads the title and URL from intent extras and then sets up the views. It closes
 * itself when no URL was given, and the exit button closes it too.
 */
package com.telbemex.siwonlectureroom.ui.popup

import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.WebViewBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.AppLogger

class CurriculumActivity : BaseActivity<WebViewBinding>(), View.OnClickListener {

    private var title: String? = ""
    private var imageUrl: String? = ""

    private fun readIntentExtras() {
        intent?.let { intent ->
            title = intent.getStringExtra("curriculum_title")
            imageUrl = intent.getStringExtra("curriculum_image_url")
        }
    }

    private fun initViews() {
        val binding = getBinding() ?: return
        binding.setClickListener(this)
        // A missing or empty URL finishes the activity before the title and WebView are set up.
        if (imageUrl.isNullOrEmpty()) {
            finish()
            return
        }
        if (!imageUrl!!.startsWith("http://") && !imageUrl!!.startsWith("https://")) {
            imageUrl = "http://${imageUrl}"
        }

        binding.titleText.text = getString(R.string.curriculum_format, title)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.loadUrl(imageUrl)
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_exit -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContentView(R.layout.activity_curriculum)
        window.setBackgroundDrawable(ColorDrawable(0x7f000000))

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            AppLogger.helper.error("CurriculumActivity", e.localizedMessage)
        }

        // Extras must be read before initViews, which checks imageUrl.
        readIntentExtras()
        initViews()
    }
}
