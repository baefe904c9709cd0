/*
 * Loads a URL passed in the launching intent into a full-screen WebView. It handles navigation,
 * loading state, back presses and certificate errors for that WebView. onCreate binds the layout,
 * then configures settings, cookies, the WebViewClient and a script bridge before loading the URL.
 * WebClient sets the binding's loading flag as pages start and clears it when they finish or fail,
 * and it routes some link loads back into the same WebView. Back walks the WebView history first
 * and leaves the activity only when there is none. The page can trigger the same path through the
 * bridge.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.WebPageBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class WebViewActivity : BaseActivity<WebPageBinding>() {

    private fun initWebView() {
        intent?.also { intent ->
            val url = intent.extras?.getString("web_url_params", "") ?: ""
            binding?.also { binding ->
                binding.webView.also { webView ->
                    webView.settings.also { settings ->
                        settings.setAppCacheEnabled(true)
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        // Replaces the whole default user agent with this fixed value instead of
                        // appending to it.
                        settings.userAgentString = "Chrome/56.0.0.0 Mobile"

                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.displayZoomControls = false
                        settings.builtInZoomControls = false

                        settings.domStorageEnabled = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Pages served over HTTPS will not load HTTP subresources.
                            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        }
                    }
                    CookieManager.getInstance().also { manager ->
                        manager.setAcceptCookie(true)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // From Lollipop, third-party cookie acceptance is set per WebView, so
                            // it is enabled for this one.
                            manager.setAcceptThirdPartyCookies(webView, true)
                        }
                    }
                    webView.webViewClient = WebClient()
                    // Exposes JsBridge to page scripts under this name, so they can call its back
                    // method.
                    webView.addJavascriptInterface(JsBridge(), "window.history")
                    webView.loadUrl(url)
                }
            }
        }
    }

    inner class JsBridge {

        /**
         * Bridge methods run on a WebView background thread, so the back press is posted to the UI
         * thread.
         */
        @JavascriptInterface
        fun back(){
            runOnUiThread { onBackPressed() }
        }
    }

    inner class WebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Set true here and cleared again in onPageFinished or onReceivedError.
            binding?.also { binding ->
                binding.loading = true
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding?.also { binding ->
                binding.loading = false
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            binding?.also { binding ->
                binding.loading = false
            }
        }

        /**
         * If the WebView has history, it loads the URL itself and consumes the event. Otherwise,
         * returning false lets the WebView handle the load normally. Either way the link opens in
         * this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (view.canGoBack()) {
                view.loadUrl(url)
                true
            } else false
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Only redirects are reloaded explicitly; every other request returns false for the
            // WebView's default handling.
            return if (request.isRedirect) {
                view.loadUrl(request.url.toString())
                true
            } else false
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The load stays paused until the user answers. Confirm calls proceed, cancel calls
            // cancel, and dismissing does nothing further.
            UiHelpers.showTwoButtonDialog(
                this@WebViewActivity,
                getString(R.string.ssl_warning_title),
                getString(R.string.ssl_warning_msg),
                getString(R.string.btn_confirm),
                getString(R.string.btn_cancel),
                SslProceedListener(handler),
                SslCancelListener(handler),
                SslDismissListener
            )
        }
    }

    /**
     * Nested rather than inner, so it holds only the handler. A null handler makes the button do
     * nothing.
     */
    class SslProceedListener(private val handler: SslErrorHandler?) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            handler?.proceed()
        }
    }

    class SslCancelListener(private val handler: SslErrorHandler?) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            handler?.cancel()
        }
    }

    /**
     * Stateless, so one shared instance serves every dialog.
     */
    object SslDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) = Unit
    }

    /**
     * Goes back in the WebView history when possible; only when none is left does the default back
     * behaviour run. With no binding the press is ignored.
     */
    override fun onBackPressed() {
        binding?.also { binding ->
            binding.webView.also { webView ->
                if (webView.canGoBack()) webView.goBack()
                else super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initWebView, which does nothing when it is null.
        bindContentView(R.layout.activity_webview)
        initWebView()
    }
}
