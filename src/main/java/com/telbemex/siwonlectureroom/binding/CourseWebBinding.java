/*
 * Backs a course web page layout with a title text, a date text and a WebView. It forwards taps on
 * the two texts to a PopupDialog view model through a shared click handler. Each of the two final
 * BindingClickListener objects carries a source id that handleClick switches on. handleClick reads
 * mViewModel at click time. Because of that, executeBindings only attaches the listeners on a full
 * invalidation, and setting a new view model needs no listener rebinding.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.click.BindingClickListener;
import ui.dialog.PopupDialog;

public class CourseWebBinding extends WebContentBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // The WebView has no binding tag, so it is mapped by id into slot 3, which the constructor
        // passes to super as the WebView.
        viewIds.put(com.telbemex.siwonlectureroom.R.id.wv_course, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener prevListener;
    @Nullable
    private final android.view.View.OnClickListener nextListener;

    public CourseWebBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CourseWebBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        prevListener = new BindingClickListener(this, 1);
        // The ids 1 and 2 given to these listeners are the sourceId values in handleClick: 1 calls
        // confirm and 2 calls closeDialog.
        nextListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is needed, because it is the only flag executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The number matches the one setViewModel passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (31 == variableId) {
            setViewModel((PopupDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopupDialog ViewModel) {
        // Setting flag 0 requests a rebind, but executeBindings does nothing for it. The new value
        // reaches the user on the next click, through handleClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is copied into a local so that the null check and the call use the same
        // reference. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                PopupDialog ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.confirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                PopupDialog ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.closeDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are final and never change, so they only need attaching after
        // invalidateAll. The title text gets nextListener (source 2, closeDialog) and the date
        // text gets prevListener (source 1, confirm).
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(nextListener);
            this.dateText.setOnClickListener(prevListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    */
}
