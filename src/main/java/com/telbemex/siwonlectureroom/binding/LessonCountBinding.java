/*
 * Binds a lesson-list header: text goes into the title view, the enabled flag goes to the icon
 * through BindingAdapters.setIconEnabled, and a click on the header frame passes the count to the
 * view model's onTabSelected. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Count and viewModel set bits that no view update checks,
 * because handleClick reads them only when the click arrives.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class LessonCountBinding extends ItemDetailBinding implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get the fixed slots 4 to 6 of the
        // seven-slot array that mapBindings fills. Slots 0 to 3 hold the bound views the
        // constructor picks out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.tv_lesson_count, 5);
        sViewsWithIds.put(R.id.view_bottom_divider, 6);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The root frame comes from slot 0. It has no expression, so it is kept here only to have its
     * tag cleared.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * flag mapping
     *   flag 0 (0x1L): text
     *   flag 1 (0x2L): count
     *   flag 2 (0x4L): enabled
     *   flag 3 (0x8L): viewModel
     *   flag 4 (0x10L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public LessonCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count, covering indices 0 to 6 across the bound and id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LessonCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
                (View) bindings[6], (View) bindings[4]);
        this.flHeaderLecturePlay.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // handleClick never reads the source id 1 given here, because this binding has only one
        // callback.
        mCallback1 = new app.binding.click.BindingClickListener(this, 1);
        // Replaces the initial -1 flags with just 0x10. Every update in executeBindings tests that
        // bit, so the first pass sets the click listener and pushes both text and enabled to their
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the 0x10 that invalidateAll
            // leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by value. An unknown id leaves every field alone and returns false, so
        // the caller knows this layout has no such variable.
        if (147 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (122 == variableId) {
            // setCount takes an int, so a null here throws NullPointerException on unboxing. A
            // value that is not an Integer throws ClassCastException.
            setCount((java.lang.Integer) variable);
        }
        else if (71 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        // The value is stored before the bit is set under the lock. executeBindings clears the
        // flags under the same lock, so this change is never missed.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        // Count sets bit 0x2, which no check in executeBindings tests. The new value reaches only
        // handleClick.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener ViewModel) {
        // Bit 0x8 is also untested in executeBindings. The view model matters only when the header
        // is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        java.lang.Boolean enabled = mEnabled;

        // 0x14 means enabled changed or this is the first pass. Example: setEnabled(null) sets
        // 0x4, and 0x4 & 0x14 is nonzero, so safeUnbox turns null into false and setIconEnabled
        // receives false. The title check 0x11 fails, so the title stays as it was.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the first pass installs the listener. It is one fixed object, so later passes
            // need not set it again.
            this.flHeaderLecturePlay.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setIconEnabled(android.widget.ImageView, boolean)
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setIconEnabled(this.icon, androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs when the text changed or on the first pass. Null text is passed on as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, text);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // count
        int count = mCount;
        // viewModel
        com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // count is the value last given to setCount, read at click time rather than at the
            // last rebind. With no view model the click does nothing.
            viewModel.onTabSelected(count);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so no field change ever asks for a
        // rebind.
        return false;
    }

}
