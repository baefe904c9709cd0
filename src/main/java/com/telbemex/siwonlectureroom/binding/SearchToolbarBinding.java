/*
 * Binds a search view model and a click listener onto a toolbar with search, menu and clear
 * buttons. The bits are 0x1 when the observed keywordVisible field changes, 0x2 for the view
 * model, 0x4 for the listener and 0x8 for a full pass. executeBindings registers the view model's
 * keywordVisible field in local slot 0. When that field changes, onFieldChange sets 0x1 and
 * returns true, which leads to another pass. The search and menu buttons then receive opposite
 * flags from that one Boolean.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel;

public class SearchToolbarBinding extends SearchBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar and the search text field are reached by id in slots 4 and 5; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.main_toolbar, 4);
        sViewsWithIds.put(R.id.et_search, 5);
    }
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public SearchToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the keywordVisible field that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        this.menuButton.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks, 0xb and 0xc, so a full pass rereads the view model and
                // reattaches the listener.
                mDirtyFlags = 0x8L;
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
        // Ids 141 and 14 select the view model and the listener. Any other id returns false.
        if (141 == variableId) {
            setSearchViewModel((ContentsSearchViewModel) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable ContentsSearchViewModel SearchViewModel) {
        // A new view model sets 0x2, so the next pass reads its keywordVisible field and moves the
        // slot-0 registration onto it.
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener's bit 0x4 is tested through the mask 0xc.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onSelectedFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> SearchViewModelKeywordVisible, int fieldId) {
        // Only field id 0, the id sent when the whole observable changes, as ObservableField.set
        // does, marks the binding dirty. Returning true asks the library for a new pass.
        if (fieldId == 0) {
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
        com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel searchViewModel = mSearchViewModel;
        boolean searchViewModelKeywordVisibleGetValue = false;
        boolean searchViewModelKeywordHidden = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.databinding.ObservableField<java.lang.Boolean> searchViewModelKeywordVisible = null;

        // 0xb is field 0x1 OR view model 0x2 OR full 0x8.
        if ((dirtyFlags & 0xbL) != 0) {
            if (searchViewModel != null) {
                // read searchViewModel.keywordVisible
                searchViewModelKeywordVisible = searchViewModel.getKeywordVisible();
            }
            // Registering a null field, as happens with a null view model, drops the observation
            // of any earlier field, so a replaced view model stops driving the buttons.
            updateRegistration(0, searchViewModelKeywordVisible);

            // read searchViewModel.keywordVisible.get()
            searchViewModelKeywordVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((searchViewModelKeywordVisible != null) ? searchViewModelKeywordVisible.get() : null);
            searchViewModelKeywordHidden = !searchViewModelKeywordVisibleGetValue;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same listener goes to all three buttons, so it has to tell them apart by the
            // clicked view.
            this.clearButton.setOnClickListener(clickListener);
            this.searchButton.setOnClickListener(clickListener);
            this.menuButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The search button receives the visible flag and the menu button its inverse, so the
            // two buttons always receive opposite flags.
            BindingAdapters.setVisibleGone(this.searchButton, searchViewModelKeywordVisibleGetValue);
            BindingAdapters.setVisibleGone(this.menuButton, searchViewModelKeywordHidden);
        }
    }
}
