/*
 * Drives the login screen's bindings from a single view model. Setting the view model marks one
 * dirty bit and schedules a rebind. executeBindings then hands the view model to the form and
 * links includes and, on a full invalidation, attaches a click listener to the close text view;
 * handleClick then calls onExitClicked. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each cascade to both includes.
 */
package com.obvelio.loginmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.click.BindingClickListener;
import app.login.binding.LoginFormBinding;
import app.login.binding.LoginLinksBinding;
import com.obvelio.loginmodule.ui.login.LoginViewModel;

/**
 * Binds activity_obvelio_login: it hands the view model to the included form and links, and its close view to
 * the view model's exit.
 */
public class ActivityObvelioLoginBindingImpl extends ActivityObvelioLoginBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: 0 is the root LinearLayout, 1 and 2 are the form and links
        // includes registered on the root, and 3 is the close TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_obvelio_login_form", "layout_obvelio_login_links"},
            new int[] {1, 2},
            new int[] {com.telbemex.siwonlectureroom.R.layout.layout_obvelio_login_form,
                com.telbemex.siwonlectureroom.R.layout.layout_obvelio_login_links});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 means the view model changed and 0x2 means everything must be rebound; the initial
     * all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityObvelioLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityObvelioLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoginFormBinding) bindings[1]
            , (LoginLinksBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Click id 1 is passed along, but handleClick never reads it, so any click reaching this
        // handler triggers the exit.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; that is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        loginForm.invalidateAll();
        loginLinks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return loginForm.hasPendingBindings() || loginLinks.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (app.login.core.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.login.core.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginForm.setLifecycleOwner(lifecycleOwner);
        loginLinks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int clickId, View view) {
        LoginViewModel viewModel = mViewModel;
        // With no view model set, the click is ignored.
        if (viewModel != null) {
            viewModel.onExitClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Dirty bits are read and cleared under the lock, so a setter that runs after this
            // snapshot re-marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginForm.setViewModel(viewModel);
            this.loginLinks.setViewModel(viewModel);
        }
        // The listener is attached only on a full invalidation, since mCallback1 never changes
        // after construction; a view-model-only change (0x1) skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // The includes run their own pending bindings after receiving the view model, so they bind
        // against the current one.
        executeBindingsOn(loginForm);
        executeBindingsOn(loginLinks);
    }
}
