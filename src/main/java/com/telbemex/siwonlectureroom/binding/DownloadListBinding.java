/*
 * Binds a download list page: a header area, an included teacher info card, a busy overlay frame
 * and several texts. Seven setters store their values, set one dirty bit each and request a
 * rebind. Through setVariable they are reachable by numeric id. executeBindings then pushes only
 * the changed values, mostly into the included InfoCardBinding, and finally flushes that child
 * binding. The overlay's visibility follows an ObservableBoolean taken from the item. The binding
 * registers that observable as local field 0 so its changes reach onFieldChange. Invalidation and
 * the pending-work check both cover the child as well as this binding.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.player.ui.BindingAdapters;

public class DownloadListBinding  extends ListPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The included layout is looked up among 11 binding slots. It sits inside the root (index
        // 0) and its binding is stored at index 6.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[] {"view_download_teacher_info"},
                        new int[] {6},
                        new int[] {com.telbemex.siwonlectureroom.R.layout.view_download_teacher_info});
        viewIds = new android.util.SparseIntArray();
        // These four views have no binding tags, so they are mapped by id into slots 7 to 10,
        // which the constructor passes to super.
        viewIds.put(com.telbemex.siwonlectureroom.R.id.view_line, 7);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.rv_download_list, 8);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.ll_btn_layout, 9);
        viewIds.put(com.telbemex.siwonlectureroom.R.id.tv_badge_count, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.telbemex.siwonlectureroom.binding.InfoCardBinding teacherInfo;
    @NonNull
    private final android.widget.FrameLayout downloadFrame;

    public DownloadListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable that executeBindings
        // registers with updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.teacherInfo = (com.telbemex.siwonlectureroom.binding.InfoCardBinding) bindings[6];
        // Registering the included binding as contained ties it to this one, so it can be flushed
        // from executeBindings through executeBindingsOn.
        setContainedBinding(this.teacherInfo);
        this.downloadFrame = (android.widget.FrameLayout) bindings[5];
        this.downloadFrame.setTag(null);
        this.headerText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 (0x100) appears in every mask in executeBindings, so this one bit forces
                // every value to be pushed again on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so all of the card's own bindings also run again after a
        // full invalidation.
        teacherInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the included card counts as pending here, even when this binding
        // has no dirty flags.
        if (teacherInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the number its setter passes to notifyPropertyChanged. An unknown id
        // returns false without touching any state.
        if (45 == variableId) {
            setItem((com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel) variable);
        }
        else if (47 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            // The Boolean is unboxed into setSelected's boolean parameter, so id 41 needs a
            // non-null value.
            setSelected((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (118 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 1 (0x2) is part of mask 0x103. Setting a new item re-reads its observable and
            // switches the registration in slot 0 to the new item's observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The card included in this layout gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        teacherInfo.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable registered in executeBindings; no other local field
        // exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsBusy(androidx.databinding.ObservableBoolean ItemIsBusy, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            // Flag 0 (0x1) is part of mask 0x103, so a change to the observable only re-reads its
            // value and updates the overlay frame.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // androidx.databinding.ObservableBoolean item.isBusy
        androidx.databinding.ObservableBoolean itemIsBusy = null;
        // item
        com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel item = mItem;
        // status
        java.lang.String status = mStatus;
        // description
        java.lang.String description = mDescription;
        // title
        java.lang.String title = mTitle;
        // selected
        boolean selected = mSelected;
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;
        // subtitle
        java.lang.String subtitle = mSubtitle;
        // item.isBusy
        boolean itemIsBusy1 = false;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Mask 0x103 covers the observable's value, the item and full invalidation. With a null
        // item, itemIsBusy stays null, slot 0 is registered with null and the boolean stays false.
        if ((dirtyFlags & 0x103L) != 0) {
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // The observable comes from item.getEditEnabled() and is held in itemIsBusy,
                // matching the item.isBusy entry in the flag mapping.
                itemIsBusy = item.getEditEnabled();
            }
            // The registration runs even when itemIsBusy is null, so the previous item's
            // observable is replaced and no longer triggers onFieldChange.
            updateRegistration(0, itemIsBusy);
            if (itemIsBusy != null) {
                // read item.isBusy
                itemIsBusy1 = itemIsBusy.get();
            }
        }

        // The one click listener goes to the root, the overlay frame, four texts and the included
        // card. Mask 0x140 is the listener flag plus full invalidation.
        if ((dirtyFlags & 0x140L) != 0) {
            this.rootLayout.setOnClickListener(ClickListener);
            this.teacherInfo.setClickListener(ClickListener);
            this.downloadFrame.setOnClickListener(ClickListener);
            this.headerText.setOnClickListener(ClickListener);
            this.dateText.setOnClickListener(ClickListener);
            this.statusText.setOnClickListener(ClickListener);
            this.actionText.setOnClickListener(ClickListener);
        }
        // Each of these checks pairs one variable's bit with 0x100. For example, after only
        // setTitle, dirtyFlags is 0x10: 0x10 & 0x110 is nonzero, so only setCardTitle runs and the
        // other card setters are skipped.
        if ((dirtyFlags & 0x110L) != 0) {
            this.teacherInfo.setCardTitle(title);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.teacherInfo.setCardFooter(description);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.teacherInfo.setCardDetail(status);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.teacherInfo.setCardSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.teacherInfo.setSelected(selected);
        }
        // The flag test is the same 0x103 mask used when the value was read, so the overlay is
        // only updated on passes that refreshed itemIsBusy1.
        if ((dirtyFlags & 0x103L) != 0) {
            BindingAdapters.setVisibleGone(this.downloadFrame, itemIsBusy1);
        }
        // The card's setters above only mark it dirty, and this call makes it bind those values in
        // the same pass.
        executeBindingsOn(teacherInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isBusy
        flag 1 (0x2L): item
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): status
        flag 4 (0x10L): title
        flag 5 (0x20L): selected
        flag 6 (0x40L): ClickListener
        flag 7 (0x80L): description
        flag 8 (0x100L): null
    */
}
