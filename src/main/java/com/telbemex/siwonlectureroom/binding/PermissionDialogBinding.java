/*
 * Binds a permission dialog layout. On the first bind and on each invalidateAll, it fills the
 * title and three permission descriptions from string and color resources, and it hooks the close
 * icon and a button to shared click callbacks. BindingClickListener objects carry a source id back
 * to handleClick. handleClick reads the current FullScreenDialog item at click time and calls
 * either closeDialog or confirm. Setting the item only records it and bumps a dirty bit; no view
 * text depends on the item.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;

import ui.dialog.FullScreenDialog;
import text.span.UiHelpers;

public class PermissionDialogBinding extends ItemBaseBinding implements BindingClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 7 to 15 of the bindings array. Slots 0 to 6 hold the tag-located
        // views: the root, the close icon, the title and the four views bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.tv_info, 9);
        sViewsWithIds.put(R.id.cl_phone_state, 10);
        sViewsWithIds.put(R.id.iv_phone_state, 11);
        sViewsWithIds.put(R.id.cl_write_external_storage, 12);
        sViewsWithIds.put(R.id.iv_write_external_storage, 13);
        sViewsWithIds.put(R.id.cl_camera, 14);
        sViewsWithIds.put(R.id.iv_camera, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Dirty flags
    private long dirtyFlags = -1;

    public PermissionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, indexes 0 to 15, covering both tag-located and id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PermissionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // These tags were used only to find the views, so they are cleared after the views are
        // stored.
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what causes the static
                // texts and click listeners to be applied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id returns false.
        if (31 == variableId) {
            setItem((FullScreenDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FullScreenDialog Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new item changes no view. Clicks
            // still reach the new item because handleClick reads mItem each time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs only after invalidateAll, which includes construction. A later setItem leaves the
        // flags at 0x1 and skips all of this.
        if ((dirtyFlags & 0x2L) != 0) {
            // The close icon uses source id 1, which handleClick routes to closeDialog.
            this.ivClose.setOnClickListener(mCallback1);
            // Each description's text is the return value of UiHelpers.highlight. Its arguments
            // are the message string, a second string resource, a color resolved against that same
            // view's resources, and false.
            TextViewBindingAdapter.setText(this.mboundView3,
                    UiHelpers.highlight(mboundView3.getResources().getString(R.string.permission_phone_state_msg),
                    mboundView3.getResources().getString(R.string.permission_phone_state_title),
                    getColorFromResource(mboundView3, R.color.color_111111), false));
            TextViewBindingAdapter.setText(this.mboundView4,
                    UiHelpers.highlight(mboundView4.getResources().getString(R.string.permission_write_external_storage_msg),
                    mboundView4.getResources().getString(R.string.permission_write_external_storage),
                    getColorFromResource(mboundView4, R.color.color_111111), false));
            TextViewBindingAdapter.setText(this.mboundView5,
                    UiHelpers.highlight(mboundView5.getResources().getString(R.string.permission_camera_msg),
                    mboundView5.getResources().getString(R.string.permission_camera),
                    getColorFromResource(mboundView5, R.color.color_111111), false));
            // This button uses source id 2, which handleClick routes to confirm.
            this.mboundView6.setOnClickListener(mCallback2);
            // Built the same way as the descriptions, but with a different color resource for the
            // title.
            TextViewBindingAdapter.setText(this.tvTitle,
                    UiHelpers.highlight(tvTitle.getResources().getString(R.string.permission_title),
                    tvTitle.getResources().getString(R.string.permission_title_accent),
                    getColorFromResource(tvTitle, R.color.color_2082ef), false));
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FullScreenDialog item = mItem;
        // Reading mItem once into a local means the null check and the call use the same
        // reference, even if setItem runs on another thread.
        boolean itemJavaLangObjectNull = false;

        // A null item makes either click a no-op. Source ids other than 1 and 2 fall through
        // without action.
        switch(sourceId) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.closeDialog();
                }
                break;
            }
            case 2: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.confirm();
                }
                break;
            }
        }
    }
}
