/*
 * Keeps the video player controls in step with a PlayerViewModel and a click handler. Three things
 * set a dirty bit and request a rebind: setting either variable, or a change in one of five
 * observable fields read from the view model. executeBindings then snapshots the bits and re-reads
 * only the fields whose bits are set. It re-registers those fields for observation and updates
 * only the views that depend on them. The five fields are local fields 0 to 4, which is why the
 * constructor passes 5 and onFieldChange switches on 0 to 4.
 */
package app.video.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds view_video_player. The view model's fields, as VideoPlayerView uses them: loading is the repeat
 * toggle (its image), buffering the fill-screen toggle (its image), error and title the volume overlay
 * (shown, and its text), controlsVisible the loading spinner (as PlayerBinding shows it).
 */
public class ViewVideoPlayerBindingImpl extends ViewVideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player view, the top bar frame and the controls container are found by id.
        // Slots 4 to 10 hold the tagged views this class binds, and slot 0 holds the root.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.fl_top_bar, 2);
        sViewsWithIds.put(R.id.controls_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * The bits are: 0x1 viewModel, 0x2 handler, 0x4 loading, 0x8 error, 0x10 title, 0x20 full
     * rebind, 0x40 buffering and 0x80 controlsVisible. Each update in executeBindings tests the
     * mask of the bits it depends on.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full rebind re-reads all
                // five fields and reapplies the handler.
                mDirtyFlags = 0x20L;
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
        // 173 and 16 are the ids the two setters report through notifyPropertyChanged; any other
        // id returns false.
        if (173 == variableId) {
            setViewModel((player.viewmodel.PlayerViewModel) variable);
        }
        else if (16 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable player.viewmodel.PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of all five field masks, so a new view model makes every field be
            // re-read and re-registered, which drops the old model's fields. 0x1 is not part of
            // mask 0x22, so the handler is not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            // 0x2 appears only in mask 0x22, so a new handler changes only the five button
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 is what an ObservableField reports when it is set. Any other id
                // returns false and causes no rebind. Local field 0 is loading, as registered in
                // executeBindings.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            // Local fields 3 and 4 (buffering and controlsVisible) use bits 0x40 and 0x80,
            // skipping 0x20, which invalidateAll uses.
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        player.viewmodel.PlayerViewModel viewModel = mViewModel;
        android.view.View.OnClickListener handler = mHandler;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingObs = null;
        java.lang.Boolean viewModelLoading = null;
        // 0x25 = 0x20 | 0x4 | 0x1, so loading is re-read on a full rebind, a loading change or a
        // new view model.
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewModel != null) {
                viewModelLoadingObs = viewModel.getLoading();
            }
            // This runs even when the observable is null, so a cleared view model also stops
            // observation of the old field.
            updateRegistration(0, viewModelLoadingObs);
            if (viewModelLoadingObs != null) {
                viewModelLoading = viewModelLoadingObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorObs = null;
        java.lang.Boolean viewModelError = null;
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                viewModelErrorObs = viewModel.getError();
            }
            updateRegistration(1, viewModelErrorObs);
            if (viewModelErrorObs != null) {
                viewModelError = viewModelErrorObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObs = null;
        java.lang.String viewModelTitle = null;
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelTitleObs = viewModel.getTitle();
            }
            updateRegistration(2, viewModelTitleObs);
            if (viewModelTitleObs != null) {
                viewModelTitle = viewModelTitleObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBufferingObs = null;
        java.lang.Boolean viewModelBuffering = null;
        // 0x61 = 0x40 | 0x20 | 0x1. For example, a buffering change alone (0x40) skips the
        // loading, error and title reads above it.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelBufferingObs = viewModel.getBuffering();
            }
            updateRegistration(3, viewModelBufferingObs);
            if (viewModelBufferingObs != null) {
                viewModelBuffering = viewModelBufferingObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlsVisibleObs = null;
        java.lang.Boolean viewModelControlsVisible = null;
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModel != null) {
                viewModelControlsVisibleObs = viewModel.getControlsVisible();
            }
            updateRegistration(4, viewModelControlsVisibleObs);
            if (viewModelControlsVisibleObs != null) {
                viewModelControlsVisible = viewModelControlsVisibleObs.get();
            }
        }
        // 0x22 = 0x20 | 0x2, so only a full rebind or a new handler reassigns the clicks on
        // mboundView4 through mboundView8.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView6.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView7.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView8.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // safeUnbox turns a null Boolean, such as when there is no view model or the field is
            // unset, into false before the adapter receives it.
            com.telbemex.player.ui.BindingAdapters.setRepeatImage(this.mboundView7, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.telbemex.player.ui.BindingAdapters.setFullscreenImage(this.mboundView8, androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuffering));
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The ProgressBar pbLoading follows controlsVisible; loading drives the repeat image
            // and buffering drives the fullscreen image.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.mboundView9, androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlsVisible));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // error controls two views: ivVolume through the adapter setVisibleGone, and tvError
            // directly, which is VISIBLE when error is true and GONE when it is false or null.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.mboundView6, androidx.databinding.ViewDataBinding.safeUnbox(viewModelError));
            this.mboundView10.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelError)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // title becomes the text of tvError; with no view model the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTitle);
        }
    }
}
