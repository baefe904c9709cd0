/*
 * Shows a web page inside a WebView under a title bar, with both the URL and the title taken from
 * the launching intent. onCreate binds the layout and calls setupWebView, which configures
 * JavaScript, DOM storage, zoom and cookies, installs AppWebViewClient and loads the URL. The
 * client keeps the binding's flag set while a page loads and asks the user through a dialog
 * whether to continue after an SSL error. It also loads some navigations itself. Back steps
 * through the WebView history before leaving the screen, while the ib_back button finishes at
 * once.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.BaseWebActivityBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import text.span.UiHelpers

class SettingWebViewActivity : BaseActivity<BaseWebActivityBinding>() , View.OnClickListener {
    /*------------------------------------------------
                Activity Override
    -------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContentView(R.layout.activity_setting_webview)
        setupWebView()
    }

    override fun onBackPressed() {
        // If binding is null nothing happens, so the back press is swallowed; otherwise the
        // activity only closes once the WebView has no history left.
        binding?.let {
            if (it.webView.canGoBack()) {
                it.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /*------------------------------------------------
            View.OnClickListener 파트
    -------------------------------------------------*/

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.ib_back -> finish()
            }
        }
    }

    /*------------------------------------------------
            함수 파트
    -------------------------------------------------*/

    private fun setupWebView() {
        intent?.also {
            // Missing extras or keys fall back to an empty string, so loadUrl is still called,
            // with an empty URL.
            val webUrl = it.extras?.getString("web_url_params", "")?:""
            val title = it.extras?.getString("title_params", "")?:""

            binding?.also { it2 ->
                it2.clickListener = this
                it2.text = title
                it2.webView.settings.apply {
                    setAppCacheEnabled(true)
                    javaScriptCanOpenWindowsAutomatically = true
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    displayZoomControls = false
                    builtInZoomControls = false
                    setDomStorageEnabled(true)
                    // On API 21 and above, HTTP subresources are blocked on HTTPS pages.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                }
                CookieManager.getInstance().also { cookieManager ->
                    cookieManager.setAcceptCookie(true)
                    // Third-party cookies are accepted per WebView, and this call exists only from
                    // API 21.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.setAcceptThirdPartyCookies(it2.webView, true)
                    }
                }
                it2.webView.webViewClient = AppWebViewClient()
                it2.webView.loadUrl(webUrl)
            }
        }
    }

    /*------------------------------------------------
                   webviewclient 파트
    -------------------------------------------------*/

    inner class AppWebViewClient : WebViewClient() {

        /**
         * Once the WebView has history, it loads the URL itself and reports the navigation as
         * handled. On the first page it returns false, so the WebView loads the URL normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if(view.canGoBack()) {
                view.loadUrl(url)
                true
            } else{
                false
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) : Boolean{
            // Only redirects are reloaded through loadUrl and marked handled; any other request is
            // left to the WebView.
            return if(request.isRedirect){
                view.loadUrl(request.url.toString())
                true
            }else{
                false
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The handler waits until the user chooses: confirm proceeds with the load and cancel
            // stops it.
            UiHelpers.showSslDialog(this@SettingWebViewActivity,
                getString(R.string.ssl_warning_title),
                getString(R.string.ssl_warning_msg),
                getString(R.string.btn_confirm),
                getString(R.string.btn_cancel),
                { d,_ -> handler?.proceed() },
                { d,_ -> handler?.cancel() },
                {}
            )
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // flag stays true from page start until onPageFinished or onReceivedError clears it.
            binding?.let {
                it.flag = true
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding?.let {
                it.flag = false
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            binding?.let {
                it.flag = false
            }
        }
    }

}
