/*
 * Binds a search form to a MyClassViewModel2 in both directions. On a rebind, the model's subject
 * and content fields fill two edit texts, its loading field shows or hides a container, the hint
 * string becomes the submit button's text, and one click listener goes on three views. Text
 * watchers added on the first full rebind write edits back into subject, content and hint. Each
 * write-back raises a dirty bit through onFieldChange or a setter, and the pass that follows
 * rewrites the same text. Bits are set under the object lock and cleared in one step by
 * executeBindings.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

public class SearchBindingImpl extends SearchBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views without binding expressions take slots 6–11; the five bound views in slots 1–5
        // are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 6);
        sViewsWithIds.put(R.id.main_toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_text_count, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.loading_progress, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of hint: the button text is written back into the hint variable
            String value = TextViewBindingAdapter.getTextString(buttonSubmit);
            String old = mHint;
            // setHint sets bit 0x20 and requests a rebind; the pass then gives buttonSubmit its
            // own current text.
            setHint(value);
        }
    };

    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.subject.get()
            //         is viewmodel.subject.set((java.lang.String) textValue)
            String textValue = TextViewBindingAdapter.getTextString(editFirst);
            // localize variables for thread safety
            // viewmodel
            MyClassViewModel2 viewmodel = mViewModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // With no view model, or no subject field, the typed text is not stored anywhere.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.subject
                ObservableField<java.lang.String> viewmodelName = null;
                // viewmodel.subject != null
                boolean viewmodelNameJavaLangObjectNull = false;

                viewmodelName = viewmodel.getSubject();
                viewmodelNameJavaLangObjectNull = (viewmodelName) != (null);
                if (viewmodelNameJavaLangObjectNull) {
                    // Setting the subject fires onFieldChange with bit 0x1, and the next pass
                    // writes the same text back into editFirst; TextViewBindingAdapter.setText
                    // leaves a view alone when its text already matches, so the round trip stops
                    // there.
                    viewmodelName.set(((String) (textValue)));
                }
            }
        }
    };
    private InverseBindingListener countListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.content.get()
            //         is viewmodel.content.set((java.lang.String) textValue)
            String textValue = TextViewBindingAdapter.getTextString(editSecond);
            // localize variables for thread safety
            // viewmodel
            MyClassViewModel2 viewmodel = mViewModel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.content
                ObservableField<java.lang.String> viewmodelCount = null;
                // viewmodel.content != null
                boolean viewmodelCountJavaLangObjectNull = false;

                viewmodelCount = viewmodel.getContent();
                viewmodelCountJavaLangObjectNull = (viewmodelCount) != (null);
                if (viewmodelCountJavaLangObjectNull) {
                    // Same round trip for content: bit 0x4 is raised and editSecond gets its own
                    // text back unchanged.
                    viewmodelCount.set(((String) (textValue)));
                }
            }
        }
    };

    // Field id constants
    private static final int FIELD_KEYWORD = 0;
    /**
     * Slot numbers used as cases 0, 1 and 2 in onFieldChange: FIELD_KEYWORD holds subject,
     * FIELD_FLAG holds loading and FIELD_CONTENT holds content; the constructor's count of 3
     * covers them.
     */
    private static final int FIELD_FLAG = 1;
    private static final int FIELD_CONTENT = 2;

    // dirty bits: 0x1 subject, 0x2 loading, 0x4 content, 0x8 viewModel,
    // 0x10 clickListener, 0x20 hint, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // 12 is the root plus slots 1–11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves a listener slot for each observed field.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (FrameLayout) bindings[5]
                , (ImageButton) bindings[1]
                , (View) bindings[10]
                , (ProgressBar) bindings[11]
                , (AppBarLayout) bindings[6]
                , (Toolbar) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        this.buttonSubmit.setTag(null);
        this.editFirst.setTag(null);
        this.editSecond.setTag(null);
        this.layoutContainer.setTag(null);
        this.buttonBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Each id matches the one its setter passes to notifyPropertyChanged; any other id
            // returns false.
            case 161 :
                setViewModel((com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2) variable);
                break;
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 9 :
                setHint((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case numbers match the FIELD_* constants used in executeBindings.
            case 0 :
                return onChangeViewModelSubject((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubject(androidx.databinding.ObservableField<java.lang.String> ViewModelSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Observable fields report a value change with field id 0; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone selects every branch in executeBindings, including the one that attaches
            // the text watchers.
            mDirtyFlags = 0x40L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 viewModel = mViewModel;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // hint
        java.lang.String hint = mHint;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.subject.get()
        java.lang.String viewModelSubjectGet = null;
        // viewModel.loading.get(), unboxed
        boolean viewModelLoadingGet = false;


        // 0x4f is any model-related bit or a full rebind; the inner masks add the field's own bit
        // to the viewModel bit 0x8 and full-rebind bit 0x40. For example, typing in editSecond
        // sets content and so dirtyFlags 0x4: only the 0x4c block reads a value, and only
        // editSecond is rewritten.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // viewModel.subject
                ObservableField<java.lang.String> viewModelSubject = null;
                if (viewModel != null) {
                    // read viewModel.subject
                    viewModelSubject = viewModel.getSubject();
                }
                // Swapping view models moves each registration to the new model's field; a null
                // model unregisters all three.
                updateRegistration(FIELD_KEYWORD, viewModelSubject);

                if (viewModelSubject != null) {
                    // read viewModel.subject.get()
                    viewModelSubjectGet = viewModelSubject.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // viewModel.loading
                ObservableField<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(FIELD_FLAG, viewModelLoading);

                // read viewModel.loading.get()
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // viewModel.content
                ObservableField<java.lang.String> viewModelContent = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(FIELD_CONTENT, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // One listener serves all three views; it receives the clicked view, which tells them
            // apart.
            this.buttonSubmit.setOnClickListener(clickListener);
            this.layoutContainer.setOnClickListener(clickListener);
            this.buttonBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.buttonSubmit, hint);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only on a full rebind and stay on the views through later
            // passes.
            TextViewBindingAdapter.setTextWatcher(this.buttonSubmit, null, null, null, searchTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editFirst, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.editSecond, null, null, null, countListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.editFirst, viewModelSubjectGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.editSecond, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // layoutContainer's visibility flag follows loading, which is also set on the same
            // view that carries the click listener.
            BindingAdapters.setVisibleGone(this.layoutContainer, viewModelLoadingGet);
        }
    }

}
