/*
 * Shows a web page. The URL comes from the intent extra, or an empty string if it is missing, and
 * a WebViewModel built with it is bound to the layout. On destroy, that model's WebView is
 * released before the binding is undone.
 */
package com.obvelio.loginmodule.ui.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.login.R
import app.login.binding.ActivityObvelioWebBinding
import app.obvelio.login.Constants

class ObvelioWebActivity : AppCompatActivity(), WebViewController {
    /**
     * Lazy, so the layout is set only on first access, which is in onCreate.
     */
    private val mDatabinding by lazy { DataBindingUtil.setContentView<ActivityObvelioWebBinding>(this, R.layout.activity_obvelio_web) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(Constants.PrefKey.webUrl) ?: ""
        mDatabinding.setViewModel(WebViewModel(url, this))
    }

    override fun onDestroy() {
        mDatabinding.getViewModel()?.releaseWebView()
        mDatabinding.unbind()
        super.onDestroy()
    }
}
