/*
 * Connects the web layout's WebView to a view model through one word of dirty flags. setViewModel
 * or invalidateAll sets a bit and requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock and, if either bit was set, hands the WebView, the model's URL and
 * the model to WebViewModel.bindWebView. No observable fields are watched, so only a new model or
 * a full invalidation refreshes the WebView.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_obvelio_web.
 */
public class ActivityObvelioWebBindingImpl extends ActivityObvelioWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Starting at -1 sets every bit,
     * so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityObvelioWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 the WebView,
        // which also becomes the public webView field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityObvelioWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the WebView even if no model is ever
        // set; bindWebView then receives null for both the URL and the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the view-model variable id; any other id returns false, telling the caller the
        // value was not taken.
        if (173 == variableId) {
            setViewModel((com.obvelio.loginmodule.ui.web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvelio.loginmodule.ui.web.WebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvelio.loginmodule.ui.web.WebViewModel viewModel = mViewModel;
        // 0x3 covers both bits: after the constructor the flags are 0x2, and after setViewModel
        // alone they are 0x1, and either one rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obvelio.loginmodule.ui.web.WebViewModel.bindWebView(this.mboundView1, viewModel != null ? viewModel.getUrl() : null, viewModel);
        }
    }
}
