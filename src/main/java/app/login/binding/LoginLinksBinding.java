/*
 * Binds a layout of three clickable text views under a linear root to a LoginViewModel, routing
 * each click through BindingClickListener ids 1 to 3 into handleClick. The views show no model
 * data, so executeBindings only attaches listeners on a full rebind. A model change just records
 * bit 0 and schedules a pass that finds nothing to update. Each click reads mViewModel at click
 * time, which is why replacing the model needs no view update.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.core.BR;
import app.binding.click.BindingClickListener;
import com.obvelio.loginmodule.ui.login.LoginViewModel;

public class LoginLinksBinding extends LoginBaseBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with ids 1 to 3 for mboundView1 to mboundView3, matching the
     * cases in handleClick.
     */
    @Nullable
    private final View.OnClickListener mFirstLinkListener;
    @Nullable
    private final View.OnClickListener mSecondLinkListener;
    @Nullable
    private final View.OnClickListener mThirdLinkListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public LoginLinksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Each case looks up the current model and does nothing when it is null; unknown ids are
     * ignored. Id 1 is mboundView1, id 2 is mboundView2 and id 3 is mboundView3.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFindIdClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFindPasswordClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClicked();
                }
                break;
            }
        }
    }
    /**
     * Bit 0 is set although executeBindings has no work for it; the scheduled pass still runs and
     * clears the flag.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 triggers work: after invalidateAll the flags are 0x2, so the listeners are
        // attached; after setViewModel they are 0x1, and 0x1 & 0x2 = 0, so nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mFirstLinkListener);
            this.mboundView2.setOnClickListener(mSecondLinkListener);
            this.mboundView3.setOnClickListener(mThirdLinkListener);
        }
    }
    /**
     * True while either bit is set, including the initial -1 before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns 0x2 and so drops a pending bit 0, which has no effect on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Accepts only BR.viewModel and returns false for any other id; a value of the wrong type for
     * that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable is registered, since the local field count is 0, so no field change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes 0 observable slots; four views are captured by index (the linear root and the three
     * text views), and each view's tag is cleared.
     */
    private LoginLinksBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mFirstLinkListener = new BindingClickListener(this, 1);
        mSecondLinkListener = new BindingClickListener(this, 2);
        mThirdLinkListener = new BindingClickListener(this, 3);
        invalidateAll();
    }

}
