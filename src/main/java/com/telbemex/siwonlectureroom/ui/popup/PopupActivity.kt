/*
 * Popup activity that shows a remote image with close, image and setting actions. onCreate
 * inflates the layout, locks portrait, reads the image and link URLs from the intent and loads the
 * image with Glide. Every click handled here first finishes the popup. It then either opens the
 * link or starts the splash or main screen, depending on whether the application's category list
 * is empty.
 */
package com.telbemex.siwonlectureroom.ui.popup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.DialogButtonsBinding
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.SplashActivity
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.AppLogger

class PopupActivity : BaseActivity<DialogButtonsBinding>(), View.OnClickListener {

    private var imageUrl: String = ""
    private var popupUrl: String = ""

    private fun readIntentExtras() {
        intent?.let { intent ->
            if (intent.hasExtra("image_url")) {
                popupUrl = intent.getStringExtra("url") ?: ""
                imageUrl = intent.getStringExtra("image_url") ?: ""
            }
        }
    }

    private fun loadPopupImage() {
        val binding = getBinding() ?: return
        binding.setClickListener(this)
        val iconImage = binding.iconImage

        // The image is skipped when the binding has no such view or the URL is empty.
        iconImage?.let {
            if (imageUrl.isNotEmpty()) {
                val requestBuilder = Glide.with(applicationContext).asDrawable()
                requestBuilder.load(imageUrl)
                // The memory cache is bypassed while the disk cache keeps all data, so each
                // showing reloads from disk, or from the network when nothing is cached.
                requestBuilder.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().fitCenter())
                    .into(it)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tapping the image closes the popup and opens the link, but only when a link was
            // supplied.
            R.id.iv_popup -> if (popupUrl.isNotEmpty()) {
                finish()
                openUrl(popupUrl)
            }

            R.id.btn_close -> finish()
            R.id.btn_setting -> {
                finish()
                // An empty category list sends the user through the splash screen, otherwise the
                // main screen opens directly. Both receive the category extra "popup".
                if ((application as TelbeMexApp).isCategoriesEmpty()) {
                    AppLogger.helper.debug("sigu", "goSplash")
                    Intent(this, SplashActivity::class.java).apply {
                        putExtra("category", "popup")
                        startActivity(this)
                    }
                } else {
                    AppLogger.helper.debug("sigu", "goMain")
                    Intent(this, NewMainActivity::class.java).apply {
                        putExtra("category", "popup")
                        startActivity(this)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_popup)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            AppLogger.helper.error("PopupActivity", e.localizedMessage)
        }

        // readIntentExtras must run first so loadPopupImage sees the image URL.
        readIntentExtras()
        loadPopupImage()
    }
}
