/*
 * Keeps the mission screen's views in step with its bound values and with three observables of the
 * view model: the date text and the has-previous and has-next flags. Setters and observable
 * callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, re-reads and re-registers only the observables whose mask matches, then updates the
 * matching views. Clicks on the arrows and the three bottom texts call straight into the view
 * model captured at bind time.
 */
package app.tortator.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds activity_today_word_mission.
 */
public class WordBindingImpl extends WordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_mission_info, 4);
        // The pager and the mission list carry no binding expression, so they are found by id into
        // slots 4 and 7. Every other slot comes from a tagged view.
        sViewsWithIds.put(R.id.rv_mission_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * The three texts in slots 8, 9 and 10 exist only here, for their click listeners, and the
     * parent class does not expose them.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * Bits: 0x1 title, 0x2 handler, 0x4 view model, 0x8 fragment manager, 0x10 date text changed,
     * 0x20 has-previous changed, 0x40 has-next changed, 0x80 everything.
     */
    private long mDirtyFlags = -1L;

    public WordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched fields, one per observable: slot 0 is the date text, slot 1 has-previous
        // and slot 2 has-next.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is inside every mask in executeBindings, so assigning it rather than
                // OR-ing loses nothing.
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
        // An unknown id returns false, and a value of the wrong type throws ClassCastException
        // from the cast.
        if (164 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else if (173 == variableId) {
            setViewModel((app.viewmodel.WordViewModel) variable);
        }
        else if (53 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.WordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each watched slot maps to its own bit. Only a change reported with field id 0, which
        // set() on these observable types sends, counts; any other id or slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a bit for the
            // next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener handler = mHandler;
        app.viewmodel.WordViewModel viewModel = mViewModel;
        androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTextObs = null;
        java.lang.String viewModelDateText = null;
        // 0x94 covers a date change, a new view model or a full update. Registering the current
        // observable, even null, moves the watch off an old view model. With no view model the
        // date text becomes null.
        if ((dirtyFlags & 0x94L) != 0) {
            if (viewModel != null) {
                viewModelDateTextObs = viewModel.getDateText();
            }
            updateRegistration(0, viewModelDateTextObs);
            if (viewModelDateTextObs != null) {
                viewModelDateText = viewModelDateTextObs.get();
            }
        }
        androidx.databinding.ObservableBoolean viewModelHasPreviousObs = null;
        boolean viewModelHasPrevious = false;
        // 0xa4 and 0xc4 follow the same pattern for the two flags, and each reads false when there
        // is no view model or observable.
        if ((dirtyFlags & 0xa4L) != 0) {
            if (viewModel != null) {
                viewModelHasPreviousObs = viewModel.getHasPrevious();
            }
            updateRegistration(1, viewModelHasPreviousObs);
            if (viewModelHasPreviousObs != null) {
                viewModelHasPrevious = viewModelHasPreviousObs.get();
            }
        }
        androidx.databinding.ObservableBoolean viewModelHasNextObs = null;
        boolean viewModelHasNext = false;
        if ((dirtyFlags & 0xc4L) != 0) {
            if (viewModel != null) {
                viewModelHasNextObs = viewModel.getHasNext();
            }
            updateRegistration(2, viewModelHasNextObs);
            if (viewModelHasNextObs != null) {
                viewModelHasNext = viewModelHasNextObs.get();
            }
        }
        // Example: a later hasNext.set(true) reaches onFieldChange for slot 2 and sets 0x40. Of
        // the masks below only 0xc4 contains 0x40, so only the next arrow's visibility changes.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView1.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateText);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // A false flag, including the default false with no view model, hides the arrow with
            // GONE, so it takes no space.
            this.mboundView5.setVisibility((viewModelHasPrevious) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView6.setVisibility((viewModelHasNext) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // With a null view model the arrows lose their click listeners. Otherwise each tap
            // calls movePrevious or moveNext on the view model held when this pass ran.
            this.mboundView5.setOnClickListener(viewModel == null ? null : v -> viewModel.movePrevious());
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView6.setOnClickListener(viewModel == null ? null : v -> viewModel.moveNext());
            // start (or continue), start over and the history, told to the screen with the day's words
            this.mboundView8.setOnClickListener(viewModel == null ? null : v -> viewModel.getController().onWordShown(viewModel.getWordData().get()));
            // Like the lambda before it, this one reads the word from getWordData() at tap time
            // rather than when attached, so the controller gets whatever word the view model holds
            // then.
            this.mboundView9.setOnClickListener(viewModel == null ? null : v -> viewModel.getController().onWordAnswered(viewModel.getWordData().get()));
            // This one passes nothing and calls onStart2 on the controller.
            this.mboundView10.setOnClickListener(viewModel == null ? null : v -> viewModel.getController().onStart2());
        }
    }
}
