/*
 * Binds the search screen layout to a ContentsSearchViewModel and a click listener, using a bit
 * mask of dirty flags so that only the affected views are updated. Setters and observable-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then swaps the mask to
 * zero under the lock and reads four ObservableField<Boolean> values from the view model,
 * registering them as local fields 0 to 3. Each value goes to a view and its negation to a partner
 * view. The included search bar binding gets the same click listener and view model and is rebound
 * at the end of each pass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchFragmentBinding extends BaseSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots; the layout at slot 0 includes view_search_top_bar, which becomes the
    // child binding in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"view_search_top_bar"},
            new int[] {9},
            new int[] {com.telbemex.siwonlectureroom.R.layout.view_search_top_bar});
    // Views found by id rather than by binding tag; the line view lands in slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.line, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.TextView hasMoreText;

  public SearchFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated view tree once and fills an array of 11 slots; the private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 5 as the local field count, covering the indices 0 to 4 handled in onFieldChange; the
    // slot order here must match the parameter order of the base constructor.
    super(bindingComponent, root, 5
        , (android.widget.FrameLayout) bindings[6]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.telbemex.siwonlectureroom.binding.SearchBarBinding) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tag on each mapped view now that it has been captured in a field.
    this.frame.setTag(null);
    this.container.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hasMoreText = (android.widget.TextView) bindings[4];
    this.hasMoreText.setTag(null);
    this.listView.setTag(null);
    this.secondList.setTag(null);
    this.emptyText.setTag(null);
    this.countText.setTag(null);
    // Tags the root view with this binding so the binding can be found from the view later.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is bit 7, and every mask tested in executeBindings (0xaf, 0xa1, 0xa2, 0xa4, 0xa8,
      // 0xc0, 0xa0) includes it, so a full invalidate reruns every branch.
      mDirtyFlags = 0x80L;
    }
    // The child is invalidated too, so a full rebind also reaches the search bar.
    topBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (141 == variableId) {
      setViewModel((com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel) variable);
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
  public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x20 is part of 0xa1, 0xa2, 0xa4, 0xa8 and 0xa0, so a new view model makes all four
      // observables be read and registered again, and the search bar receives it.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x40 only feeds the 0xc0 check, so a new listener re-applies click handlers without
      // recomputing visibility.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Hands the same owner to the search bar so both bindings observe under one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    topBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps a local field index to the observable that changed; indices 0 to 3 follow the
    // updateRegistration calls in executeBindings, and 4 is the search bar.
    switch (localFieldId) {
      case 0 :
        return onChangeIsEmpty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeIsRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeHasMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeTopBar((com.telbemex.siwonlectureroom.binding.SearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsEmpty(androidx.databinding.ObservableField<java.lang.Boolean> IsEmpty, int fieldId) {
    // Only a change with field id 0 sets bit 0x1; any other property id returns false, so no
    // rebind is requested for it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> IsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> IsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasMore(androidx.databinding.ObservableField<java.lang.Boolean> HasMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopBar(com.telbemex.siwonlectureroom.binding.SearchBarBinding TopBar, int fieldId) {
    // The search bar's change notice with field id 0 sets bit 0x10 in this binding's mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under the lock, so a change arriving during the pass sets fresh
    // bits and leads to another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep a setter running during the pass from changing the values halfway through.
    com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel viewModel = mViewModel;
    android.view.View.OnClickListener clickListener = mClickListener;
    // These defaults of false stand whenever the view model or a field value is null; for example,
    // with no view model, frame gets false and container gets true.
    boolean viewModelIsEmptyGet = false;
    boolean viewModelIsLoadingGet = false;
    boolean viewModelIsLoadingGetNot = false;
    boolean viewModelIsRefreshingGet = false;
    boolean viewModelIsRefreshingGetNot = false;
    boolean viewModelHasMoreGet = false;
    boolean viewModelHasMoreGetNot = false;

    // 0xaf is the four observable bits plus the view-model and full-invalidate bits; when only the
    // listener bit 0x40 is set, no fields are read.
    if ((dirtyFlags & 0xafL) != 0) {
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmpty = null;
            if (viewModel != null) {
                // read viewModel.emptyVisible
                viewModelIsEmpty = viewModel.getEmptyVisible();
            }
            // Registering on every read moves observation from the previous view model's field to
            // the current one; a null field leaves slot 0 observing nothing.
            updateRegistration(0, viewModelIsEmpty);
            // read viewModel.emptyVisible.get()
            viewModelIsEmptyGet = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.get() : null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                // read viewModel.loadingVisible
                viewModelIsLoading = viewModel.getLoadingVisible();
            }
            updateRegistration(1, viewModelIsLoading);
            // read viewModel.loadingVisible.get()
            viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
            viewModelIsLoadingGetNot = !viewModelIsLoadingGet;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefreshing = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelIsRefreshing = viewModel.getLoading();
            }
            updateRegistration(2, viewModelIsRefreshing);
            // read viewModel.loading.get()
            viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            viewModelIsRefreshingGetNot = !viewModelIsRefreshingGet;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasMore = null;
            if (viewModel != null) {
                // read viewModel.resultVisible
                viewModelHasMore = viewModel.getResultVisible();
            }
            updateRegistration(3, viewModelHasMore);
            // read viewModel.resultVisible.get()
            viewModelHasMoreGet = ViewDataBinding.safeUnbox(viewModelHasMore != null ? viewModelHasMore.get() : null);
            viewModelHasMoreGetNot = !viewModelHasMoreGet;
        }
    }
    if ((dirtyFlags & 0xa2L) != 0) {
            // frame receives loadingVisible and container its negation, so the two always get
            // opposite values.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.frame, viewModelIsLoadingGet);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.container, viewModelIsLoadingGetNot);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
            // progressBar receives loading and listView its negation.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, viewModelIsRefreshingGet);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.listView, viewModelIsRefreshingGetNot);
    }
    if ((dirtyFlags & 0xa8L) != 0) {
            // hasMoreText receives resultVisible, while secondList and countText both get its
            // negation and so always change together.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.hasMoreText, viewModelHasMoreGet);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.secondList, viewModelHasMoreGetNot);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.countText, viewModelHasMoreGetNot);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
            // The same listener, null included, is passed to the search bar binding and set on
            // emptyText and countText.
            this.topBar.setClickListener(clickListener);
            this.emptyText.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
            // The search bar receives the current view model whenever bit 0x20 or 0x80 is set,
            // including null.
            this.topBar.setSearchViewModel(viewModel);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
            // emptyText visibility follows emptyVisible alone, with no complementary view.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.emptyText, viewModelIsEmptyGet);
    }
    // Runs the search bar's own bindings after its values were set above, so it applies them in
    // this same pass.
    executeBindingsOn(topBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.emptyVisible
      flag 1 (0x2L): viewModel.loadingVisible
      flag 2 (0x4L): viewModel.loading
      flag 3 (0x8L): viewModel.resultVisible
      flag 4 (0x10L): topBar
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): clickListener
      flag 7 (0x80L): null
    flag mapping end*/
}
