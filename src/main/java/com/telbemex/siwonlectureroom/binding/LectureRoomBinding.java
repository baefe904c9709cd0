/*
 * Connects a drawer-based screen layout to a view model, a click listener, a title string,
 * semantic data, a navigation handler and enabled and loading flags, and passes several of these
 * into five included child bindings. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind, while the view model's observable fields report changes through
 * onFieldChange, which sets their own bits. executeBindings takes and clears the flags under the
 * lock, rereads only the inputs whose bits are set, pushes them into views and children, and then
 * runs the children's pending bindings. The full-rebind bit 0x10000 appears in every mask, so a
 * pass after invalidateAll refreshes everything.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.telbemex.player.ui.BindingAdapters;

/**
 * View and variable fields such as emptyClickView, title and viewModel are inherited from
 * MainScreenBinding; this class fills them from the mapped slot array and keeps them current.
 */
public class LectureRoomBinding extends MainScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot table holds 33 entries, the same count passed to mapBindings. Each setIncludes
        // call names a parent slot and the layout included inside it: for example the view at slot
        // 0, which the constructor casts to DrawerLayout, includes view_right_main_menu in slot
        // 17, later cast to MainDrawerBinding; slots 13 to 17 are all filled this way.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"view_right_main_menu"},
            new int[] {17},
            new int[] {com.telbemex.siwonlectureroom.R.layout.view_right_main_menu});
        sIncludes.setIncludes(1, 
            new String[] {"view_main_appbar"},
            new int[] {13},
            new int[] {com.telbemex.siwonlectureroom.R.layout.view_main_appbar});
        sIncludes.setIncludes(3, 
            new String[] {"menu_lesson_info"},
            new int[] {14},
            new int[] {com.telbemex.siwonlectureroom.R.layout.menu_lesson_info});
        sIncludes.setIncludes(4, 
            new String[] {"menu_skip_interval"},
            new int[] {15},
            new int[] {com.telbemex.siwonlectureroom.R.layout.menu_skip_interval});
        sIncludes.setIncludes(5, 
            new String[] {"menu_play_speed"},
            new int[] {16},
            new int[] {com.telbemex.siwonlectureroom.R.layout.menu_play_speed});
        // Views with an id but no binding expression are placed in slots 18 to 32 through this id
        // table, so the constructor can hand them to the superclass as typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.fragment_container, 18);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.ll_video_view, 19);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.video_view, 20);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.rl_player_menu_layout, 21);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.note_view, 22);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.rl_note_cover, 23);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.btn_show_note, 24);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.rl_player_menu, 25);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.empty_click_view, 26);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.bottom_navigation, 27);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.fl_fullscreen_video, 28);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.guidelineHorizontal, 29);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.guidelineVertical, 30);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.guidelineBottom, 31);
        sViewsWithIds.put(com.telbemex.siwonlectureroom.R.id.guidelineMarginEnd, 32);
    }
    /**
     * One bit per input, as listed in the flag mapping at the end of the class; all bits start
     * set, and the constructor's invalidateAll then replaces them with 0x10000. Every read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public LectureRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns the 33-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LectureRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching cases 0 to 8 in onFieldChange.
        // Slot indices map to fields by position, so a layout change must keep each index and its
        // cast in step.
        super(bindingComponent, root, 9
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[27]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.telbemex.siwonlectureroom.binding.ToolbarBinding) bindings[13]
            , (com.telbemex.siwonlectureroom.binding.DrawerHeaderBinding) bindings[14]
            , (com.telbemex.siwonlectureroom.binding.LoadingIndicatorBinding) bindings[15]
            , (com.telbemex.siwonlectureroom.binding.AbstractSpeedBinding) bindings[16]
            , (com.telbemex.siwonlectureroom.binding.MainDrawerBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.telbemex.player.ui.VideoPlayerView) bindings[20]
            );
        // mapBindings finds bound views through their tags, so once the slots are assigned, the
        // tags are cleared on each view that carries a binding expression.
        this.emptyClickView.setTag(null);
        this.mainLayout.setTag(null);
        this.llVideoView.setTag(null);
        this.rlNoteCover.setTag(null);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.rlPlayerMenu.setTag(null);
        this.rootLayout.setTag(null);
        this.videoFrame.setTag(null);
        this.contentFrame.setTag(null);
        this.overlayFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll must come last because
        // executeBindings reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        playerControls.invalidateAll();
        layoutMenuMain.invalidateAll();
        loadingIndicator.invalidateAll();
        emptyState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerControls.hasPendingBindings()) {
            return true;
        }
        if (layoutMenuMain.hasPendingBindings()) {
            return true;
        }
        if (loadingIndicator.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (171 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (101 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (143 == variableId) {
            setSemantic((com.telbemex.siwonlectureroom.data.network.dto.Sementic) variable);
        }
        else if (144 == variableId) {
            setNavigationHandler((com.telbemex.siwonlectureroom.ui.listener.SementicListener) variable);
        }
        else if (76 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter in this group follows the same order: store the value, set its own bit under the
     * lock, notify listeners with the id that setVariable maps to it, then request a rebind. The
     * bits run from 0x200 for title to 0x8000 for loading.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSemantic(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Sementic Semantic) {
        this.semantic = Semantic;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setNavigationHandler(@Nullable com.telbemex.siwonlectureroom.ui.listener.SementicListener NavigationHandler) {
        this.navigationHandler = NavigationHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    /**
     * enabled only drives the visibility of mainLayout, through mask 0x4000 in executeBindings.
     */
    @Override
    public void setEnabled(boolean enable) {
        this.enabled = enable;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * loading is only forwarded to errorState through setExpanded, under mask 0x8000.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerControls.setLifecycleOwner(lifecycleOwner);
        layoutMenuMain.setLifecycleOwner(lifecycleOwner);
        loadingIndicator.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSkipIntervalBinding((LoadingIndicatorBinding) object, fieldId);
            case 1:
                return onChangeLessonInfoBinding((DrawerHeaderBinding) object, fieldId);
            case 2:
                return onChangePlaySpeedBinding((AbstractSpeedBinding) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelOpenAppBar((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeRightMenuBinding((MainDrawerBinding) object, fieldId);
            case 6:
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelReady((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeAppBarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Here and in the handlers below, only fieldId 0, a change of the whole observed object, marks
     * the bit. A change to any other field returns false and leaves the flags untouched.
     */
    private boolean onChangeAppBarBinding(ToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLessonInfoBinding(DrawerHeaderBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSkipIntervalBinding(LoadingIndicatorBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaySpeedBinding(AbstractSpeedBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRightMenuBinding(MainDrawerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelReady(ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOpenAppBar(ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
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
        // Inputs are copied to locals once, so one pass uses a single set of values even if a
        // setter replaces a field meanwhile.
        java.lang.String title = this.title;
        com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.data.network.dto.Sementic semantic = this.semantic;
        com.telbemex.siwonlectureroom.ui.listener.SementicListener navigationHandler = this.navigationHandler;
        boolean enabled = this.enabled;
        boolean loading = this.loading;
        java.lang.String subTitle = null;
        java.lang.String title1 = null;
        boolean expandedViewModelOpenAppBar = false;
        boolean viewModelReady = false;

        // 0x104d8 joins the full-rebind bit, viewModel (0x400) and the four observable fields
        // (0x8, 0x10, 0x40, 0x80). When none of these is set, the view model is not read at all.
        if ((dirtyFlags & 0x104d8L) != 0) {
            // 0x10408 covers full rebind, view model and subtitle (0x8). Example: when only
            // subtitle changed, dirtyFlags is 0x8, so only this read and the subtitleText update run.
            if ((dirtyFlags & 0x10408L) != 0) {
                ObservableField<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Registering slot 3 with the current field makes a later change to it arrive at
                // onFieldChange case 3. Passing null when there is no view model drops the old
                // registration, so the field of a replaced view model no longer triggers rebinds.
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    subTitle = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x10410L) != 0) {
                ObservableField<java.lang.Boolean> viewModelOpenAppBar = null;
                if (viewModel != null) {
                    // read viewModel.openAppBar
                    viewModelOpenAppBar = viewModel.getOpenAppBar();
                }
                updateRegistration(4, viewModelOpenAppBar);

                // read viewModel.openAppBar.get()
                expandedViewModelOpenAppBar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenAppBar != null ? viewModelOpenAppBar.get() : null);
            }
            if ((dirtyFlags & 0x10440L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(6, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    title1 = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x10480L) != 0) {
                ObservableField<java.lang.Boolean> expandedViewModelReady = null;
                if (viewModel != null) {
                    // read viewModel.ready
                    expandedViewModelReady = viewModel.getReady();
                }
                updateRegistration(7, expandedViewModelReady);

                // read viewModel.ready.get()
                viewModelReady = androidx.databinding.ViewDataBinding.safeUnbox(expandedViewModelReady != null ? expandedViewModelReady.get() : null);
            }
        }
        // One listener is shared by emptyClickView, logoImage, closeImage and two included
        // bindings; a null listener is passed on as null.
        if ((dirtyFlags & 0x10800L) != 0) {
            this.emptyClickView.setOnClickListener(clickListener);
            this.logoImage.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
            this.playerControls.setClickListener(clickListener);
            this.errorState.setClickListener(clickListener);
        }
        // openAppBar decides visibility for three views together, and all three get the same
        // value.
        if ((dirtyFlags & 0x10410L) != 0) {
            BindingAdapters.setVisibleGone(this.emptyClickView, expandedViewModelOpenAppBar);
            BindingAdapters.setVisibleGone(this.llVideoView, expandedViewModelOpenAppBar);
            BindingAdapters.setVisibleGone(this.rlNoteCover, expandedViewModelOpenAppBar);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            BindingAdapters.setVisibleGone(this.mainLayout, enabled);
        }
        if ((dirtyFlags & 0x10480L) != 0) {
            // Only closeImage follows ready; logoImage gets the listener but no enabled
            // state.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setEnabledState(this.closeImage, viewModelReady);
        }
        // The whole view model goes to playerControls and, as its profile, to errorState whenever
        // the view model reference changes or a full rebind runs.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.playerControls.setViewModel(viewModel);
            this.errorState.setProfile(viewModel);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.errorState.setExpanded(loading);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.errorState.setSemantic(semantic);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.errorState.setDrawerItem(navigationHandler);
        }
        // errorState's nickname comes from the title variable (bit 0x200), while titleText below
        // shows the view model's title field (bit 0x40). For example, setTitle alone sets only
        // 0x200, so only this branch runs and titleText keeps its text.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.errorState.setNickname(title);
        }
        if ((dirtyFlags & 0x10440L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title1);
        }
        if ((dirtyFlags & 0x10408L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subTitle);
        }
        // Included bindings run last so the values just handed to them are applied in this same
        // pass.
        executeBindingsOn(playerControls);
        executeBindingsOn(layoutMenuMain);
        executeBindingsOn(loadingIndicator);
        executeBindingsOn(emptyState);
        executeBindingsOn(errorState);
    }
    /* flag mapping
        flag 0 (0x1L): loadingIndicator
        flag 1 (0x2L): layoutMenuMain
        flag 2 (0x4L): emptyState
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.openAppBar
        flag 5 (0x20L): errorState
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.ready
        flag 8 (0x100L): playerControls
        flag 9 (0x200L): title
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): clickListener
        flag 12 (0x1000L): semantic
        flag 13 (0x2000L): navigationHandler
        flag 14 (0x4000L): enabled
        flag 15 (0x8000L): loading
        flag 16 (0x10000L): null
    flag mapping end*/
}
