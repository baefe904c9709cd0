/*
 * Declares the typed handle to the web screen's layout: one public WebView fixed by the
 * constructor and one bindable view-model slot. The subclass implements setViewModel to store the
 * model and schedule a rebind, while getViewModel only returns the stored field, which is null
 * until set.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ActivityObvelioWebBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    @Bindable
    protected com.obvelio.loginmodule.ui.web.WebViewModel mViewModel;

    protected ActivityObvelioWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable com.obvelio.loginmodule.ui.web.WebViewModel viewModel);

    @Nullable
    public com.obvelio.loginmodule.ui.web.WebViewModel getViewModel() {
        return mViewModel;
    }
}
