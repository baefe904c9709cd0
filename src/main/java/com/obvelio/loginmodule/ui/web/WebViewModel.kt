/*
 * Holds a page URL and the WebView that data binding hands to it. The binding adapter stores the
 * view in the model and turns caching off. It enables scripts, storage and popups, clears session
 * cookies on Lollipop and later, and then loads the bound URL. Followed links load in the same
 * view. releaseWebView blanks, clears and destroys the stored view, so it only acts after binding
 * has run.
 */
package com.obvelio.loginmodule.ui.web

import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField

class WebViewModel(url: String, viewModelController: WebViewController) {
    companion object {
        @Suppress("unused")
        @JvmStatic
        @BindingAdapter("obvelioLoginWebLoadUrl", "obvelioWebViewModel")
        fun bindWebView(webView: WebView?, url: ObservableField<String>?, webViewModel: WebViewModel?) {
            if (webView != null) {
                webViewModel?.let { viewModel ->
                    viewModel.webView = webView
                }
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.javaScriptCanOpenWindowsAutomatically = true
                webView.settings.setSupportMultipleWindows(true)
                webView.settings.useWideViewPort = true
                webView.settings.loadWithOverviewMode = true
                webView.webViewClient = OverrideUrlWebViewClient()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                    // Passing null removes session cookies without a completion callback.
                    cookieManager.removeSessionCookies(null)
                }
                webView.loadUrl(url?.get())
            }
        }
    }

    val url = ObservableField(url)
    private var webView: WebView? = null

    // Keeps every navigation inside the same WebView.
    class OverrideUrlWebViewClient : WebViewClient() {
        /**
         * Loading the URL in the view itself and returning true keeps the navigation in this
         * WebView. A null view or URL falls back to the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (view != null && url != null) {
                view.loadUrl(url)
                true
            } else super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Same handling for the request-based callback, taking the URL from the request.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if (view != null && request != null) {
                view.loadUrl(request.url.toString())
                true
            } else super.shouldOverrideUrlLoading(view, request)
        }
    }

    fun releaseWebView() {
        // Loads a blank page and stops loading before clearing cache and history, and only then
        // destroys the view.
        webView?.loadUrl("about:blank")
        webView?.stopLoading()
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.destroy()
    }
}
