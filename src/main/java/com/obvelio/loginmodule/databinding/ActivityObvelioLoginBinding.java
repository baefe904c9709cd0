/*
 * Declares the login screen's binding surface: two included child bindings, one for the form and
 * one for the links, plus a nullable view model slot. Subclasses fill that slot through
 * setViewModel, and getViewModel reads it back.
 */
package com.obvelio.loginmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.login.binding.LoginFormBinding;
import app.login.binding.LoginLinksBinding;
import com.obvelio.loginmodule.ui.login.LoginViewModel;

/**
 * The login screen: the included login form and links, and the view model they share.
 */
public abstract class ActivityObvelioLoginBinding extends ViewDataBinding {
    @NonNull
    public final LoginFormBinding loginForm;
    @NonNull
    public final LoginLinksBinding loginLinks;

    /**
     * Holds whatever the last setViewModel call stored; it is null until a subclass stores one.
     */
    @Bindable
    @Nullable
    protected LoginViewModel mViewModel;

    protected ActivityObvelioLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoginFormBinding loginForm,
        LoginLinksBinding loginLinks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginForm = loginForm;
        // Marks each include as contained in this binding, which the library uses to route the
        // child's rebind requests through this parent.
        setContainedBinding(this.loginForm);
        this.loginLinks = loginLinks;
        setContainedBinding(this.loginLinks);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
