/*
 * Binds a search screen layout to a ReferenceViewModel, a keyword, a query string and one click
 * listener. Setters set a dirty bit and request a rebind. Three ObservableField<Boolean> values
 * from the view model (loading, list visible, detail visible) are registered as watched slots 0 to
 * 2, so their changes set bits 0 to 2 through onFieldChange and also cause a rebind.
 * executeBindings reads and re-registers each observable, switches the visibility of the progress
 * bar, result list, clear layout, title and back button, fills the count and empty texts, and
 * attaches the single listener to four views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class SearchFragmentBinding2 extends SearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take slots 11 to 14, after the bound views in slots 0 to 10.
        sViewsWithIds.put(R.id.cl_top, 11);
        sViewsWithIds.put(R.id.search_bar, 12);
        sViewsWithIds.put(R.id.main_toolbar, 13);
        sViewsWithIds.put(R.id.et_search, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched observables, matching the registration slots 0, 1 and 2
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.filterLayout.setTag(null);
        this.clearLayout.setTag(null);
        this.backButton.setTag(null);
        this.searchButton.setTag(null);
        this.clearButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask tested in executeBindings, so it alone refreshes
                // every view and re-registers all three observables.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false, and the instance is cast without a check, so each id must
        // arrive with the matching type.
        if (134 == variableId) {
            setItem((com.telbemex.siwonlectureroom.viewmodel.ReferenceViewModel) variable);
        }
        else if (165 == variableId) {
            setKeyword((String) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (142 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.ReferenceViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 appears in the loading, detail and list masks, so a new item makes the
            // binding re-read and re-register all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            // Bit 0x10 reruns only the count text step.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x20 reruns only the step that attaches the listener to four views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        this.mQuery = Query;
        synchronized(this) {
            // Bit 0x40 reruns only the empty text step.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for loading, 1 for detail
        // visible and 2 for list visible. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeItemIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFieldChangeItemIsDetailListShowing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFieldChangeItemIsListShowing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onFieldChangeItemIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsLoading, int fieldId) {
        // Only a whole-value change sets bit 0. Returning true makes the base class request a
        // rebind, which reruns the steps under mask 0x89.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeItemIsDetailListShowing(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsDetailListShowing, int fieldId) {
        // Sets bit 1, which reruns the back button step under mask 0x8a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeItemIsListShowing(androidx.databinding.ObservableField<java.lang.Boolean> ItemIsListShowing, int fieldId) {
        // Sets bit 2, which reruns the clear layout and title steps under mask 0x8c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsLoading = null;
        boolean boolItemGetLoad = false;
        boolean boolItemGetLoadNot = false;
        com.telbemex.siwonlectureroom.viewmodel.ReferenceViewModel item = mItem;
        boolean itemIsDetailListShowingBoolean = false;
        java.lang.String keyword = mKeyword;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsDetailListShowing = null;
        java.lang.String countTextTotalCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> itemIsListShowing = null;
        boolean boolItemGetListVisibleNot = false;
        boolean itemIsListShowingBoolean = false;
        java.lang.String queryEmpty = mQuery;

        // Runs when loading changed, the item changed or everything was invalidated (0x1 | 0x8 |
        // 0x80).
        if ((dirtyFlags & 0x89L) != 0) {



                // With a null item, itemIsLoading stays null. Registering null drops any earlier
                // watch in slot 0, and boolItemGetLoad stays false, so the progress bar gets false
                // and the result list gets true.
                if (item != null) {
                    // read item.isLoading
                    itemIsLoading = item.getLoading();
                }
                updateRegistration(0, itemIsLoading);


                if (itemIsLoading != null) {
                    // read item.isLoading.get()
                    boolItemGetLoad = safeUnbox(itemIsLoading.get());
                }


                // read !item.isLoading.get()
                boolItemGetLoadNot = !boolItemGetLoad;
        }
        if ((dirtyFlags & 0x8aL) != 0) {



                // The same local first holds the detail-visible value and is then negated. For
                // example, if the detail list is showing, the value is true and the back button
                // gets false. If the item is null, the back button gets true.
                if (item != null) {
                    // read item.isDetailListShowing
                    itemIsDetailListShowing = item.getDetailVisible();
                }
                updateRegistration(1, itemIsDetailListShowing);


                if (itemIsDetailListShowing != null) {
                    // read item.isDetailListShowing.get()
                    itemIsDetailListShowingBoolean = safeUnbox(itemIsDetailListShowing.get());
                }


                // read !item.isDetailListShowing.get()
                itemIsDetailListShowingBoolean = !itemIsDetailListShowingBoolean;
        }
        if ((dirtyFlags & 0x8cL) != 0) {



                // itemIsListShowingBoolean goes to the title as it is, and its negation goes to
                // the clear layout. So when the list shows, the title gets true and the clear
                // layout gets false.
                if (item != null) {
                    // read item.isListShowing
                    itemIsListShowing = item.getListVisible();
                }
                updateRegistration(2, itemIsListShowing);


                if (itemIsListShowing != null) {
                    // read item.isListShowing.get()
                    itemIsListShowingBoolean = safeUnbox(itemIsListShowing.get());
                }


                // read !item.isListShowing.get()
                boolItemGetListVisibleNot = !itemIsListShowingBoolean;
        }
        // The keyword is formatted into the preference_total_count resource, so that string must
        // take one argument.
        if ((dirtyFlags & 0x90L) != 0) {



                // read @string/preference_total_count
                countTextTotalCount = this.countText.getResources().getString(R.string.preference_total_count, keyword);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // clearLayout and titleText always receive opposite values from the same list-visible
            // read.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.clearLayout, boolItemGetListVisibleNot);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.titleText, itemIsListShowingBoolean);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.backButton, itemIsDetailListShowingBoolean);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The progress bar and the result list always receive opposite values from the same
            // loading read.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, boolItemGetLoad);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.resultList, boolItemGetLoadNot);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The query string is shown as given in emptyText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, queryEmpty);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextTotalCount);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // One listener serves all four views, so it must tell them apart by the view it
            // receives. A null listener is set on all four views as well.
            this.filterLayout.setOnClickListener(clickListener);
            this.backButton.setOnClickListener(clickListener);
            this.searchButton.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isLoading
        flag 1 (0x2L): item.isDetailListShowing
        flag 2 (0x4L): item.isListShowing
        flag 3 (0x8L): item
        flag 4 (0x10L): keyword
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): query
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
