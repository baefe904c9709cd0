/*
 * Abstract base for the login layout bindings that holds one bindable LoginViewModel; subclasses
 * write the protected field in setViewModel and schedule their own rebind, and getViewModel
 * returns it unchanged.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvelio.loginmodule.ui.login.LoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    public LoginViewModel getViewModel() { return mViewModel; }

    /**
     * The local field count is the number of observable slots the subclass registers: the form
     * binding passes 1 and the links binding 0.
     */
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected LoginViewModel mViewModel;

}
