/*
 * Binds a nine-view login form (a scroll root, two text inputs and six clickable text views) to a
 * LoginViewModel. setViewModel, invalidateAll and the observable callback record work as bits in
 * mDirtyFlags under the instance lock. executeBindings later snapshots and clears those bits and
 * updates only the views each bit covers. Text input reaches the view model through two reusable
 * watcher objects, the toggle's selected state follows the model's ObservableBoolean, and clicks
 * reach handleClick through BindingClickListener ids 1 to 6. The constructor ends with
 * invalidateAll so that the first pass attaches every listener.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.core.BR;
import app.binding.click.BindingClickListener;
import com.obvelio.loginmodule.ui.login.LoginViewModel;

public class LoginFormBinding extends LoginBaseBinding implements BindingClickListener.ClickHandler {

    /**
     * Forwards each text change in the first input to onIdChanged on the model it was last given;
     * withViewModel returns null for a null model, so no watcher is installed, and returns this
     * otherwise, so the same instance is reused across rebinds.
     */
    public static class FirstFieldWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;
        public FirstFieldWatcher withViewModel(LoginViewModel item) {
            this.value = item;
            return (item == null) ? null : this;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onIdChanged(s, start, before, count);
        }

    }
    /**
     * Same pattern as FirstFieldWatcher, but for the second input and onPasswordChanged.
     */
    public static class SecondFieldWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;
        public SecondFieldWatcher withViewModel(LoginViewModel item) {
            this.value = item;
            return (item == null) ? null : this;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onPasswordChanged(s, start, before, count);
        }

    }

    /**
     * Cached between passes: created lazily in executeBindings and then re-pointed at the current
     * model rather than reallocated on each rebind.
     */
    private FirstFieldWatcher mViewModelOnIdChanged;
    private SecondFieldWatcher mViewModelOnPasswordChanged;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with ids 1 to 6, matching the cases in handleClick, and
     * attached to mboundView3 through mboundView8 only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mSimpleLoginListener;
    @Nullable
    private final View.OnClickListener mFirstFormActionListener;
    @Nullable
    private final View.OnClickListener mSecondFormActionListener;
    @Nullable
    private final View.OnClickListener mThirdFormActionListener;
    @Nullable
    private final View.OnClickListener mFourthFormActionListener;
    @Nullable
    private final View.OnClickListener mFifthFormActionListener;
    /**
     * Indexed as in the bindings array: 0 is the root, 1 and 2 are the text inputs, 3 is the
     * simple-login toggle, and 4 to 8 are the action views.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    // bit 0: checked state changed, bit 1: view model changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Maps 9 views from the inflated root array, then hands them to the private constructor, which
     * casts each one by index.
     */
    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each case reads mViewModel once and skips the call when it is null, so a click before
     * setViewModel, or after the model is cleared, does nothing; ids outside 1 to 6 are ignored.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        switch(viewId) {
            // Id 1 is the listener on mboundView3, the simple-login toggle.
            case 1: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleSimpleLogin();
                }
                break;
            }
            // Id 2 is mboundView4; ids 3 to 6 below map to mboundView5 through mboundView8 in the
            // same order.
            case 2: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClicked();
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


                    viewModel.onKakaoLoginClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNaverLoginClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFacebookLoginClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGoogleLoginClicked();
                }
                break;
            }
        }
    }
    /**
     * Marks bit 1 so that the next pass rebuilds the text watchers and re-reads the checked state,
     * but does not reattach the click listeners.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a bit set by another thread during this pass stays
        // pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        boolean simpleLoginChecked = false;
        // Any of the three bits forces a fresh read of simpleLoginChecked. Example: after
        // invalidateAll the flags are 0x4, and 0x4 & 0x7 = 0x4, so the checked state, watchers and
        // listeners are all refreshed; a later ObservableBoolean change gives 0x1, which refreshes
        // only the selected state.
        long checkedDirtyFlags = dirtyFlags & 0x7L;
        FirstFieldWatcher idWatcher;
        SecondFieldWatcher passwordWatcher;
        if (checkedDirtyFlags != 0) {
            // read viewModel.simpleLoginChecked
            ObservableBoolean viewModelSimpleLoginChecked;
            if (viewModel != null) {
                viewModelSimpleLoginChecked = viewModel.getSimpleLoginChecked();
            } else {
                viewModelSimpleLoginChecked = null;
            }
            // Uses slot 0, the single slot reserved by the constructor's local field count of 1,
            // so changes to this ObservableBoolean arrive in onFieldChange; null is passed when
            // there is no model.
            updateRegistration(0, viewModelSimpleLoginChecked);
            if (viewModelSimpleLoginChecked != null) {
                simpleLoginChecked = viewModelSimpleLoginChecked.get();
            }
            // Watchers are rebound only on a model change or a full rebind, and only with a
            // non-null model. A pure checked-state change (0x1) leaves both locals null, but they
            // are not applied, because the same 0x6 test guards setTextWatcher below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::onIdChanged
                FirstFieldWatcher firstWatcher = mViewModelOnIdChanged;
                if (firstWatcher == null) {
                    firstWatcher = new FirstFieldWatcher();
                    mViewModelOnIdChanged = firstWatcher;
                }
                idWatcher = firstWatcher.withViewModel(viewModel);
                // read viewModel::onPasswordChanged
                SecondFieldWatcher secondWatcher = mViewModelOnPasswordChanged;
                if (secondWatcher == null) {
                    secondWatcher = new SecondFieldWatcher();
                    mViewModelOnPasswordChanged = secondWatcher;
                }
                passwordWatcher = secondWatcher.withViewModel(viewModel);
            } else {
                passwordWatcher = null;
                idWatcher = null;
            }
        } else {
            passwordWatcher = null;
            idWatcher = null;
        }
        // With a null model both watchers passed here are null, so typing is forwarded to no
        // model.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, idWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, passwordWatcher, null, null);
        }
        if (checkedDirtyFlags != 0) {

            // A null model or a null ObservableBoolean leaves simpleLoginChecked false, so the
            // toggle shows as unselected.
            this.mboundView3.setSelected(simpleLoginChecked);
        }
        // The listeners are final and never change, so they are attached only on a full rebind,
        // which the constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mSimpleLoginListener);
            this.mboundView4.setOnClickListener(mFirstFormActionListener);
            this.mboundView5.setOnClickListener(mSecondFormActionListener);
            this.mboundView6.setOnClickListener(mThirdFormActionListener);
            this.mboundView7.setOnClickListener(mFourthFormActionListener);
            this.mboundView8.setOnClickListener(mFifthFormActionListener);
        }
    }
    /**
     * True while any bit is set, including the initial -1 before the constructor's invalidateAll
     * replaces it with 0x4.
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
     * Assigns rather than ORs: 0x4 passes both the 0x7 and 0x6 tests in executeBindings, so the
     * full-rebind bit covers every refresh that the dropped bits would have caused.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Only slot 0, the ObservableBoolean registered in executeBindings, is observed; any other
     * slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true after marking bit 0 tells the base class that a rebind is needed.
     */
    private boolean onSelectedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all (what ObservableBoolean.set notifies) marks bit 0 and
            // returns true. Any other field id is ignored and causes no rebind.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true only for BR.viewModel; a non-LoginViewModel value for that id fails the cast
     * with ClassCastException, and null is accepted and clears the model.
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
     * Passes 1 as the local field count for the single observable slot used in executeBindings;
     * each view is captured by index and then has its tag cleared.
     */
    private LoginFormBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 1
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mSimpleLoginListener = new BindingClickListener(this, 1);
        mFirstFormActionListener = new BindingClickListener(this, 2);
        mSecondFormActionListener = new BindingClickListener(this, 3);
        mThirdFormActionListener = new BindingClickListener(this, 4);
        mFourthFormActionListener = new BindingClickListener(this, 5);
        mFifthFormActionListener = new BindingClickListener(this, 6);
        invalidateAll();
    }

}
